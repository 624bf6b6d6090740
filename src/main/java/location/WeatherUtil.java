/*
 * Requests weather data through HttpClient and hands the result to a caller-supplied
 * WeatherCallback; getInstance lazily creates one shared instance.
 */
package location;

import android.annotation.SuppressLint;

import androidx.annotation.RequiresApi;

import app.geo.model.WeatherModel;

import http.HttpClient;

import observer.ApiObserver;

import common.Encryptor;
import common.TimeUtil;

public class WeatherUtil {

    public static final String TAG = "WeatherUtil";

    public static WeatherUtil INSTANCE = null;

    public WeatherCallback callback;

    public WeatherUtil() {
    }

    public static WeatherUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WeatherUtil();
        }
        return INSTANCE;
    }

    //获取天气
    @SuppressLint("MissingPermission")
    @RequiresApi(api = 19)
    public void fetchWeather(String adcode, String mardown, String sign, String extensions, WeatherCallback callback) {
        // The first argument encrypts "adcode,mardown,currentTime", e.g. adcode 330100 gives
        // "330100,<mardown>,<time>" before encryption; sign and extensions pass through unchanged,
        // and the callback argument, not the field, receives the result after the base observer
        // handles any error.
        HttpClient.requestWeather(Encryptor.encrypt(adcode + "," + mardown + "," + TimeUtil.currentTime(), "KEY_PLACEHOLDER_"), sign, extensions, new ApiObserver<WeatherModel>() {
            @Override
            public void onNext(WeatherModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }


    public interface WeatherCallback {
        void onSuccess(WeatherModel model);

        void onError(Throwable e);
    }


}
