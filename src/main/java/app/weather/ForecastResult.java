package app.weather;

import com.amap.api.services.weather.LocalWeatherForecast;

/**
 * 天气预报结果类。
 */

public class ForecastResult {
    /**
     * Fields are public and mutable, so the getters return whatever was last assigned, not
     * necessarily the values passed at creation.
     */
    public WeatherSearchQuery query;
    public LocalWeatherForecast forecast;

    /**
     * 根据输入参数创建ForecastResult实例
     *
     * @param query    查询条件
     * @param forecast 查询结果
     */
    public ForecastResult(WeatherSearchQuery query, LocalWeatherForecast forecast) {
        this.query = query;
        this.forecast = forecast;
    }

    /**
     * 创建一个天气结果实例。
     *
     * @param query    查询条件
     * @param forecast 查询结果
     * @return ForecastResult对象
     */
    public static ForecastResult create(WeatherSearchQuery query, LocalWeatherForecast forecast) {
        // This is equivalent to the constructor and adds no checks.
        return new ForecastResult(query, forecast);
    }

    /**
     * 返回查询结果
     *
     * @return LocalWeatherForecast对象
     */
    public LocalWeatherForecast getForecast() {
        return this.forecast;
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
