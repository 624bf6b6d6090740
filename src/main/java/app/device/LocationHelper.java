/*
 * Reports device location through a callback by registering one LocationListener with the system
 * location service. getInstance hands out one shared helper built from the first context passed.
 * startWithCallback stores the callback and calls requestUpdates, which checks fine-location
 * permission, rebuilds the listener through initListener and registers it with the first enabled
 * provider. The LocationManager is a static field shared by every instance; it is fetched lazily
 * and dropped by stop, so the next request fetches it again.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class LocationHelper {

    public static final String TAG = "LocationManager";

    public final Context context;

    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully built
     * helper.
     */
    public static volatile LocationHelper instance;
    public LocationCallback callback;
    public static LocationManager locationManager;
    public LocationListener listener;

    /**
     * The anonymous listener uses this to read the callback at event time, so a callback set after
     * the listener was built is still reached.
     */
    public static LocationCallback getCallback(LocationHelper helper) {
        return helper.callback;
    }

    /**
     * The context only matters on the first call. Later calls return the existing helper and
     * ignore their argument.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 判断位置服务是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        // True when either the GPS or the network provider is enabled. The passive provider is not
        // counted here, unlike in requestUpdates.
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    @SuppressLint("MissingPermission")
    public final void initListener() {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // Unregisters the previous listener before replacing it, so repeated requests do not leave
        // two listeners registered. The new listener is only created here; requestUpdates
        // registers it.
        if (listener != null) {
            locationManager.removeUpdates(listener);
            listener = null;
        }
        //位置监听变化
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    double longitude = location.getLongitude();  //经度
                    double latitude = location.getLatitude();    //纬度
                    double altitude = location.getAltitude();    //海拔
                    // Fixes with a longitude or latitude of exactly 0 are dropped, e.g. (0.0,
                    // 31.2) is never reported.
                    if (longitude != 0 && latitude != 0) {
                        if (getCallback(LocationHelper.this) != null) {
                            getCallback(LocationHelper.this).onLocation(longitude, latitude, altitude);
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                //当位置提供者被禁用时，执行
                if (getCallback(LocationHelper.this) != null) {
                    // Reports error code 400, with the provider name as the message.
                    getCallback(LocationHelper.this).onError(400, provider);
                }
            }
        };
    }

    public LocationHelper(Context context) {
        this.context = context;
    }

    public void startWithCallback(LocationCallback callback) {
        this.callback = callback;
        requestUpdates();
    }

    @SuppressLint("MissingPermission")
    public void stop() {
        // The callback is kept, so a later direct call to requestUpdates reports to the same
        // receiver.
        if (locationManager != null) {
            if (this.listener != null) {
                locationManager.removeUpdates(listener);
                this.listener = null;
            }
            locationManager = null;
        }
    }

    @SuppressLint("MissingPermission")
    public final void requestUpdates() {
        // Only ACCESS_FINE_LOCATION is checked. Without it the callback gets code 200 and nothing
        // is registered.
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permission) {
            if (callback != null) {
                callback.onError(200, "定位权限被拒绝");
            }
            return;
        }
        initListener();
        /**
         * 1.首先判断当前设备网络定位是否可用
         * 2.然后判断当前设备GPS定位是否可用
         * 3.最后判断当前设备被动定位是否可用
         */
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Only the first enabled provider is registered, with updates every 3000 ms and no
            // minimum distance. Without a looper argument, updates arrive on the calling thread's
            // Looper, so call this from a thread that has one, such as the main thread.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,  //提供者
                    3000,           //监听的时间间隔 3s
                    0,            //检测监听所需的距离（m）0m走
                    listener);        //位置监听器
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    3000,
                    0,
                    listener);
        } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    3000,
                    0,
                    listener);
        } else {
            // No provider is enabled, so error code 0 is reported and the listener initListener
            // just built is never registered.
            if (callback != null) {
                callback.onError(0, "系统GPS定位不能正常使用,请检查位置功能是否开启");
            }
        }
    }

    /**
     * Error codes used in this file: 200 for denied permission, 400 for a disabled provider, 0 for
     * no usable provider.
     */
    public interface LocationCallback {
        void onLocation(double longitude, double latitude, double altitude);

        void onError(int errCode, String errMsg);
    }
}
