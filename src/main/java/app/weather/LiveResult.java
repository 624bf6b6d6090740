package app.weather;

import com.amap.api.services.weather.LocalWeatherLive;

/**
 * 实时天气结果类。
 */

public class LiveResult {
    /**
     * Fields are public and mutable, so the getters return whatever was last assigned, not
     * necessarily the constructor values.
     */
    public WeatherSearchQuery query;
    public LocalWeatherLive live;

    /**
     * 根据输入参数创建LiveResult实例
     *
     * @param query 天气查询条件
     * @param live  天气回答结果
     */
    public LiveResult(WeatherSearchQuery query, LocalWeatherLive live) {
        this.query = query;
        this.live = live;
    }

    /**
     * 创建一个天气结果实例。
     *
     * @param query 查询条件
     * @param live  查询结果
     * @return LiveResult实体
     */
    public static LiveResult create(WeatherSearchQuery query, LocalWeatherLive live) {
        // This is equivalent to the constructor and adds no checks.
        return new LiveResult(query, live);
    }

    /**
     * 返回查询结果
     *
     * @return LocalWeatherLive对象
     */
    public LocalWeatherLive getLive() {
        return this.live;
    }


    /**
     * 返回查询条件
     *
     * @return WeatherSearchQuery对象
     */
    public WeatherSearchQuery getQuery() {
        return this.query;
    }
}
