package com.melririx.watercameralib.net;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * retrofit2 注册访问规则
 */

public interface APIFunctions {

    /**
     * 得到天气情况
     * @param city
     * @param key
     * @return
     */
    @GET("/v3/weather/weatherInfo")
    Observable<BaseWeatherModel> getWeather(@Query("city") String city, @Query("key") String key);
}
