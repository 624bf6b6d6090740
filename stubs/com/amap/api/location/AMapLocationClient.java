package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the AMap location SDK's client (not served). It is a device: the position comes from
 * the setting {@code amap.location} ("latitude,longitude[,altitude]", a system property). When the
 * option asks for the address, the fix is reverse-geocoded by the server stand-in ({@code GET
 * /v3/geocode/regeo} on the base that {@code network.server} names), as the SDK does on its own
 * servers. Fixes are delivered on the main thread, every interval until stopped, or once.
 */
public class AMapLocationClient {
    public static final String LOCATION_SETTING = "amap.location";
    /** The one setting that points the app's servers at the server stand-in (BaseNetworkApi.SERVER_PROPERTY). */
    public static final String SERVER_SETTING = "network.server";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable tick = this::locateInBackground;

    /**
     * The context is ignored here, whereas the SDK needs it to reach the device's positioning
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locateInBackground() {
        new Thread(() -> {
            AMapLocation location = locate();
            main.post(() -> {
                if (!started) return;
                if (listener != null) listener.onLocationChanged(location);
                if (option.onceLocation) started = false;
                else main.postDelayed(tick, option.interval);
            });
        }, "AMapLocationClient").start();
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("gps");
        String set = System.getProperty(LOCATION_SETTING, "");
        String[] parts = set.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            if (parts.length > 2) location.setAltitude(Double.parseDouble(parts[2].trim()));
        } catch (RuntimeException e) {
            // An empty or malformed setting, such as "30.5" with no longitude, lands here and
            // gives a fix with only this error set, with no time and no address.
            location.setError(12, "no position: set " + LOCATION_SETTING + " to \"latitude,longitude\"");
            return location;
        }
        location.setTime(System.currentTimeMillis());
        if (option.needAddress) {
            try {
                regeocode(location);
            } catch (Exception e) {
                location.setError(4, "reverse geocoding failed: " + e);
            }
        }
        return location;
    }

    private static void regeocode(AMapLocation location) throws Exception {
        String base = System.getProperty(SERVER_SETTING, "https://restapi.amap.com");
        URL url = new URL(base + "/v3/geocode/regeo?location=" + location.getLongitude() + "," + location.getLatitude());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        } finally {
            connection.disconnect();
        }
        JSONObject json = new JSONObject(body.toString("UTF-8"));
        if (!"1".equals(json.optString("status"))) {
            throw new IllegalStateException(json.optString("info"));
        }
        JSONObject regeocode = json.getJSONObject("regeocode");
        JSONObject component = regeocode.getJSONObject("addressComponent");
        JSONObject streetNumber = component.optJSONObject("streetNumber");
        location.setAddressParts(component.optString("adcode"), regeocode.optString("formatted_address"),
                component.optString("city"), component.optString("citycode"), component.optString("district"),
                streetNumber == null ? "" : streetNumber.optString("street"));
    }
}
