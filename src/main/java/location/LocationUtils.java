/*
 * Finds the device's location and either reports it directly or sends its coordinates to a
 * reverse-geocoding request, and also offers blocking Geocoder helpers that turn latitude and
 * longitude into address text. getLocation and getLocationFromStored check services and
 * permissions, store identity values and the callback on the instance, pick a cached fix, register
 * locationListener on three providers and then call displayLocationInfo, which unregisters the
 * listener once a fix exists and routes the result to LocationCallback. init must run before
 * getLocationFromStored, and a location call must run before the Geocoder helpers that read the
 * static activity.
 */
package location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.geo.model.CoordinateModel;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import http.HttpClient;

import observer.ApiObserver;

import common.Encryptor;
import common.TimeUtil;

public class LocationUtils {
    public static final String TAG = "LocationUtils";
    public static LocationUtils INSTANCE = null;
    /**
     * Static, although the location methods assign it through this; getFeatureName,
     * getAddressString, getAddress and getAddressLine use it as the Geocoder context, so
     * getLocation or getLocationFromStored must have run first.
     */
    public static Activity activity;
    public static String appName;
    /**
     * Set by init and read by getLocationFromStored, together with versionCode2.
     */
    public static String packageName2;
    public static String channel;

    /**
     * 定位半径范围
     */
    public String range = "100";

    public static int versionCode2;
    public static String appKey;
    /**
     * Makes init take effect once: later calls leave the first values in place.
     */
    public static boolean initialized = false;
    public String packageName;
    public String versionCode;
    public LocationCallback callback;
    /**
     * When true a non-null fix is sent to the server and reported through onSuccess; when false it
     * goes straight to onLocation.
     */
    public boolean useServer = true;
    /**
     * Registered on the GPS, network and passive providers; each new fix goes through
     * displayLocationInfo, and a disabled provider passes null, which takes the empty-coordinate
     * server path.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            displayLocationInfo(location);
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            displayLocationInfo(null);
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
    /**
     * Non-null only between a location call and the first non-null fix; displayLocationInfo clears
     * it after removing updates, so the removal runs once per request.
     */
    public LocationManager locationManager;

    public LocationUtils() {

    }

    /**
     * 获得第一个区域、标识 返回。
     */
    public static String getFirstItemName(CoordinateModel model) {
        // There are no guards: a missing regeocode or an empty AOI list throws here instead of
        // returning a value.
        CoordinateModel.RegeocodeBean regeocode = model.getRegeocode();
        List<CoordinateModel.RegeocodeBean.AoisBean> aois = regeocode.getAois();
        CoordinateModel.RegeocodeBean.AoisBean aoisBean = aois.get(0);
        return aoisBean.getName();
    }

    public static String getFullAddress(CoordinateModel model) {
        try {
            // Parts are joined without separators, e.g. province "P", city "C", district "D" and
            // first AOI "A" give "PCDA"; any exception, such as from an empty AOI list, yields an
            // empty string.
            CoordinateModel.RegeocodeBean regeocode = model.getRegeocode();
            CoordinateModel.RegeocodeBean.AddressComponentBean addressComponent = regeocode.getAddressComponent();
            String s = addressComponent.getProvince()
                    + addressComponent.getCity()
                    + addressComponent.getDistrict()
                    + regeocode.getAois().get(0).getName();
            return s;
        } catch (Exception e) {
            return "";
        }
    }

    public static void init(String appName, String packageName, String channel, int versionCode, String appKey) {
        // Only the first call stores its values; once initialized is true the arguments are
        // ignored.
        if (!initialized) {
            LocationUtils.appName = appName;
            packageName2 = packageName;
            LocationUtils.channel = channel;
            versionCode2 = versionCode;
            LocationUtils.appKey = appKey;
            initialized = true;
        }
    }

    /**
     * 检测定位服务是否已打开
     *
     * @return true为已打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: GPS off with network on still returns true.
        return gps || network;
    }

    /**
     * 判断是否获得权限
     *
     * @return true为无权限
     */
    public static boolean hasPermission(Context context, String permission) {
        int checkSelfPermission = ContextCompat.checkSelfPermission(context, permission);
        return checkSelfPermission == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Single exit for every location result, called by both location methods and by
     * locationListener; it uses the packageName, versionCode, range and callback set on this
     * instance.
     */
    public final void displayLocationInfo(Location location) {
        if (location != null) {
            // Because the location methods call this right after registering updates, a cached fix
            // cancels those updates at once; live updates stay active only when no cached fix was
            // found.
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
                locationManager = null;
            }
            if (useServer) {
                // Sends the fix as longitude then latitude, e.g. longitude 120.5 and latitude
                // 30.25 give "120.5,30.25", together with range and an encrypted
                // "packageName,versionCode,currentTime" string.
                HttpClient.requestRegeocode(Encryptor.encrypt(packageName + "," + versionCode + "," + TimeUtil.currentTime(), "KEY_PLACEHOLDER_"), location.getLongitude() + "," + location.getLatitude(), range, new ApiObserver<CoordinateModel>() {
                    @Override
                    public void onNext(CoordinateModel model) {
                        LocationUtils.this.callback.onSuccess(location, model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error before the caller's onError runs.
                        super.onError(e);
                        LocationUtils.this.callback.onError(e);
                    }
                });
            } else {
                callback.onLocation(location);
            }
        } else {
            // Without a fix the request goes out with an empty coordinate string whatever
            // useServer is, and onSuccess receives a null location; updates that are still
            // registered can later trigger a second callback.
            HttpClient.requestRegeocode(Encryptor.encrypt(packageName + "," + versionCode + "," + TimeUtil.currentTime(), "KEY_PLACEHOLDER_"), "",  range, new ApiObserver<CoordinateModel>() {
                @Override
                public void onNext(CoordinateModel model) {
                    LocationUtils.this.callback.onSuccess(location, model);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LocationUtils.this.callback.onError(e);
                }
            });
        }
    }

    /**
     * 使用 init 中保存的包名和版本号获取定位信息
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = 19)
    public void getLocationFromStored(Activity activity, LocationCallback callback) {
        // Any exception, including from the system service, is passed to onError.
        try {
            // Checked before permissions, so with both providers off the caller gets this error
            // even without permission.
            if (!isLocationEnabled(activity)) {
                callback.onError(new Exception("定位服务未开启！"));
                return;
            }
            // hasPermission returns true for a denied permission, so the error fires only when
            // both are denied; coarse access alone is enough to continue.
            if (hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                callback.onError(new Exception("无权限"));
            } else {
                this.activity = activity;
                // Identity comes from init; versionCode2 becomes text, e.g. 12 gives "12", and
                // without init the values are null and "0".
                this.packageName = packageName2;
                this.versionCode = versionCode2 + "";
                this.callback = callback;

                //连接到系统地理位置服务
                locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);//设置定位精度
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);//省电模式
                // Prefers the cached network fix, then tries each enabled provider in the order
                // returned and keeps the first non-null one; location stays null if none has a
                // cached fix.
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    List<String> providers = locationManager.getProviders(true);
                    for (String provider : providers) {
                        location = locationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            break;
                        }
                    }
                }
                try {
                    // Asks for updates at most every 60 * 1000 = 60000 ms with no minimum
                    // distance; an exception is swallowed so the cached fix is still delivered,
                    // but it also skips the registrations after the failing line.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 0, locationListener);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 0, locationListener);
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60 * 1000, 0, locationListener);
                } catch (Exception e) {
                }

                // Runs even when location is null, which triggers the empty-coordinate server
                // request.
                displayLocationInfo(location);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    // 从 Address 的文本中解析 feature 名称
    public static String getFeatureName(double lat, double lng) {
        String areaName = "";
        Geocoder gc = new Geocoder(activity, Locale.getDefault());
        List<Address> locationList = null;
        try {
            // Blocking reverse-geocode lookup limited to one result.
            locationList = gc.getFromLocation(lat, lng, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);//得到Address实例
                String s = address.toString();//地址,国家,省, 市,区等 String
                // If the quote marker or the closing quote is missing, substring throws
                // StringIndexOutOfBoundsException, which the IOException handler does not catch.
                int start = s.indexOf("1:\"") + 3;
                areaName = s.substring(start, s.indexOf("\"", start));
                // Only the text after "feature=" up to the next comma is returned, e.g.
                // "...feature=Park,admin=..." gives "Park".
                start = s.indexOf("feature=") + "feature=".length();
                String substring = s.substring(start, s.indexOf(",", start));
                return substring;
            }
        } catch (IOException e) {
            // An IOException or an empty result list falls through to the failure text.
            e.printStackTrace();
        }
        return "获取失败";
    }

    public static String getAddressString(double lat, double lng) {
        // Returns the whole Address.toString() of the first match, or the failure text when the
        // lookup fails or finds nothing.
        Geocoder gc = new Geocoder(activity, Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(lat, lng, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);//得到Address实例
                String s = address.toString();//地址,国家,省, 市,区等 String
                return s;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "获取失败";
    }

    public static Address getAddress(double lat, double lng) {
        // Returns null rather than failure text when the lookup throws IOException or finds
        // nothing.
        Geocoder gc = new Geocoder(activity, Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(lat, lng, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);//得到Address实例
                return address;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAddressLine(double lat, double lng) {
        Geocoder gc = new Geocoder(activity, Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(lat, lng, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);//得到Address实例
                String addressLine = address.getAddressLine(0);
                return addressLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "获取失败";
    }

    public static String getAddressLineFor(Activity activity, double lat, double lng) {
        // Same as getAddressLine but takes its context as an argument, so it does not depend on a
        // location call having set the static activity.
        Geocoder gc = new Geocoder(activity, Locale.getDefault());
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(lat, lng, 1);
            if (locationList.size() > 0) {
                Address address = locationList.get(0);//得到Address实例
                String addressLine = address.getAddressLine(0);
                return addressLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "获取失败";
    }


    public static LocationUtils getInstance() {
        // Creates the shared instance lazily on first call; later calls return the same object.
        if (INSTANCE == null) {
            INSTANCE = new LocationUtils();
        }
        return INSTANCE;
    }

    /**
     * 获取定位信息
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = 19)
    public void getLocation(Activity activity, String packageName, String versionCode, LocationCallback callback) {
        // Same steps as getLocationFromStored, except that packageName and versionCode come from
        // the arguments instead of init.
        try {
            if (!isLocationEnabled(activity)) {
                callback.onError(new Exception("定位服务未开启！"));
                return;
            }
            if (hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                callback.onError(new Exception("无权限"));
            } else {
                // Also sets the static activity read by the Geocoder helpers.
                this.activity = activity;
                this.packageName = packageName;
                this.versionCode = versionCode;
                this.callback = callback;

                //连接到系统地理位置服务
                locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);//设置定位精度
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);//省电模式

                String network = LocationManager.NETWORK_PROVIDER;
                Location location = locationManager.getLastKnownLocation(network);
                if (location == null) {
                    List<String> providers = locationManager.getProviders(true);
                    for (String provider : providers) {
                        location = locationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            break;
                        }
                    }
                }
                try {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 0, locationListener);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 0, locationListener);
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60 * 1000, 0, locationListener);
                } catch (Exception e) {
                }

                displayLocationInfo(location);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public String getRange() {
        return range;
    }

    public boolean isUseServer() {
        return useServer;
    }

    /**
     * Sets the flag on this object but returns the shared instance, so chaining from
     * getInstance(), e.g. getInstance().setRange("500").setUseServer(false), keeps acting on one
     * object.
     */
    public LocationUtils setUseServer(boolean useServer) {
        this.useServer = useServer;
        return getInstance();
    }

    public LocationUtils setRange(String range) {
        this.range = range;
        return getInstance();
    }

    /**
     * onSuccess follows a server reply, with a location that may be null; onLocation is used only
     * when useServer is false and a fix exists; onError covers service, permission, request and
     * other exceptions.
     */
    public interface LocationCallback {
        void onSuccess(Location location, CoordinateModel model);

        void onError(Throwable e);
        void onLocation(Location location);


    }
}
