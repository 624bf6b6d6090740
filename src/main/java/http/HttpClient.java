/*
 * Calls two GET endpoints of the geo server through Retrofit, with Gson and RxJava 2. Each request
 * method builds a service, subscribes on the io scheduler and observes on the Android main thread.
 * It then hands the stream to the given ApiObserver, whose onNext receives the parsed model.
 */
package http;

import app.geo.model.CoordinateModel;
import app.geo.model.WeatherModel;
import com.sollalor.network.base.BaseNetworkApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import observer.ApiObserver;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The geo server: reverse geocoding and weather. Each request carries the caller's encrypted token;
 * the answer is delivered on the main thread.
 */
public class HttpClient {

    public static final String BASE_URL = "http://geo.example/";

    /**
     * Query parameter names are fixed by the annotations, and Retrofit leaves null arguments out
     * of the URL.
     */
    interface GeoService {
        @GET("geo/regeocode")
        Observable<CoordinateModel> regeocode(@Query("token") String token, @Query("location") String location,
                                              @Query("radius") String radius);

        @GET("geo/weather")
        Observable<WeatherModel> weather(@Query("token") String token, @Query("sign") String sign,
                                         @Query("extensions") String extensions);
    }

    /**
     * A new Retrofit instance is built for every request. The base address is passed through
     * BaseNetworkApi.serverUrl, and Retrofit requires the result to end with a slash.
     */
    private static GeoService service() {
        return new Retrofit.Builder()
                .baseUrl(BaseNetworkApi.serverUrl(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GeoService.class);
    }

    /**
     * lngLat: "longitude,latitude"; radius: the search radius in metres.
     */
    public static void requestRegeocode(String token, String lngLat, String radius, ApiObserver<CoordinateModel> observer) {
        // The request starts only on subscribe, and the observer's callbacks then run on the main
        // thread.
        service().regeocode(token, lngLat, radius)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void requestWeather(String token, String sign, String extensions, ApiObserver<WeatherModel> observer) {
        service().weather(token, sign, extensions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
