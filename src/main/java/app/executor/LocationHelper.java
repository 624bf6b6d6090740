/*
 * Obtains the device location and formats coordinate strings. requestLocation picks an enabled
 * provider and checks permission. It delivers any last known fix to the stored LocationCallback,
 * then registers locationListener, which forwards each later fix to the same callback until
 * stopLocationUpdates is called. The static formatters split "lat&&lon" text, round to four
 * decimals and render decimal or degree-minute forms.
 */
package app.executor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.valrotia.base.RootApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class LocationHelper {

    /**
     * The single shared instance keeps the Context passed on the first getInstance call; later
     * calls ignore their argument.
     */
    public static LocationHelper instance;

    public LocationManager locationManager;
    public Context context;
    /**
     * Set by requestLocation and read by locationListener whenever a fix arrives, so a later
     * request redirects all updates to the new callback.
     */
    public LocationCallback listener;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * onLastKnownLocation fires at most once per request with the cached fix. onLocationUpdated
     * fires for each new fix from the registered listener.
     */
    public interface LocationCallback {
        void onLocationUpdated(Location location);

        void onLastKnownLocation(Location location);
    }

    public static String formatLatLngString(String data) {
        if (!data.contains("&&")) {
            return "";
        }
        String latitude = data.split("&&")[0];
        // No locale symbols are given, so the decimal separator follows the device locale, unlike
        // formatLatLngWithFormat.
        DecimalFormat lat_fmt = new DecimalFormat("#.0000");
        String lat_fmtValue = lat_fmt.format(Double.parseDouble(latitude));

        String longitude = data.split("&&")[1];
        DecimalFormat lon_fmt = new DecimalFormat("#.0000");
        String lon_fmtValue = lon_fmt.format(Double.parseDouble(longitude));

        return lat_fmtValue + "°N" + " " + lon_fmtValue + "°E";
    }

    public static String formatLatLngWithFormat(String data, String format) {
        // A null input throws here. Input without "&&" yields "".
        if (!data.contains("&&")) {
            return "";
        }
        String latitude = data.split("&&")[0];
        // US symbols keep '.' as the decimal point so Double.parseDouble can read the rounded text
        // back for the degree-minute forms.
        DecimalFormat lat_fmt = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
        String lat_fmtValue = lat_fmt.format(Double.parseDouble(latitude));

        String longitude = data.split("&&")[1];
        DecimalFormat lon_fmt = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
        String lon_fmtValue = lon_fmt.format(Double.parseDouble(longitude));

        String temp;
        // "A" gives decimal degrees, "B" gives degree-minute with °N/°E, and any other key gives
        // the Chinese-labelled degree-minute form. Rounding happens first, so 31.99999 becomes
        // "32.0000" and then "32°0′".
        if (format.equals("A")) {
            temp = lat_fmtValue + "°N" + " " + lon_fmtValue + "°E";

        } else if (format.equals("B")) {
            temp = toDegreeMinute(Double.parseDouble(lat_fmtValue)) + "°N" + " " + toDegreeMinute(Double.parseDouble(lon_fmtValue)) + "°E";
        } else {
            temp = "北纬" + toDegreeMinute(Double.parseDouble(lat_fmtValue)) + " 东经" + toDegreeMinute(Double.parseDouble(lon_fmtValue));
        }
        return temp;
    }

    public static String formatLatitude(String data) {
        DecimalFormat lat_fmt = new DecimalFormat("#.0000");
        return lat_fmt.format(Double.parseDouble(data)) + "°N";
    }

    public static String formatLongitude(String data) {
        DecimalFormat lon_fmt = new DecimalFormat("#.0000");
        return lon_fmt.format(Double.parseDouble(data)) + "°E";
    }

    public LocationListener locationListener = new LocationListener() {
        /**
         * 当坐标改变时触发此函数
         */
        @Override
        public void onLocationChanged(Location location) {
            // The callback field is read at call time. A null callback means fixes are dropped.
            if (listener != null) {
                listener.onLocationUpdated(location);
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

        }
    };

    /**
     * Minutes are truncated, not rounded; 121.4737 gives degree 121, fraction 0.4737, and 0.4737 ×
     * 60 = 28.422, which becomes 28, so the output is "121°28′".
     */
    public static String toDegreeMinute(double d) {
        int degree = (int) d;
        double temp = d - degree;
        int minute = (int) (temp * 60);

        return degree + "°" + minute + "′";
    }

    /**
     * 权限集合,全部授权方法
     */
    public static boolean hasPermissions(String... permissions) {
        // Asking for no permissions counts as all granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        //逐个判断权限是否已被授予
        for (int i = 0; i < permissions.length; i++) {
            // Uses the application context from RootApp, not the Context stored in this object,
            // and stops at the first denied permission.
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(RootApp.appContext, permissions[i])) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    public String requestLocation(LocationCallback listener) {
        this.listener = listener;
        // locationManager is assigned before any early return, so stopLocationUpdates can be
        // called after any requestLocation call.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> list = locationManager.getProviders(true);

        String locationProvider = null;
        // Only enabled providers are listed, and GPS is preferred over network when both are
        // enabled.
        if (list.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            //手机没有开启位置服务,跳转到位置设置页
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // With neither provider enabled, the location settings screen is opened and no
            // callback is ever made.
            context.startActivity(intent);
            return null;
        }
        // Only coarse location permission is checked. Without it, the method returns silently and
        // no fix or update is delivered.
        boolean hasPermission = hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasPermission) {
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null && listener != null) {
                listener.onLastKnownLocation(location);
            }
            //三秒更新一次地理位置，位置必须改变至少1米才会触发locationListener
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        }

        // Returns null on every path, so callers get results only through the callback.
        return null;
    }

    public void stopLocationUpdates() {
        // Unregisters the same listener object that requestLocation registered. It throws if
        // requestLocation was never called, because locationManager is still null.
        locationManager.removeUpdates(locationListener);
    }

}
