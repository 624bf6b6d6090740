/*
 * Wraps weather searches by forwarding the query, listener and destroy calls to a
 * WeatherSearchImpl created in the constructor. Results come back through WeatherResultListener,
 * which has separate callbacks for live weather and forecasts, each carrying a return code.
 */
package app.weather;

import android.content.Context;

import search.WeatherSearchDelegate;

import core.WeatherSearchImpl;

import com.amap.api.services.core.AMapException;

/**
 * 天气查询入口类。
 */
public class WeatherSearcher {
    public WeatherSearchDelegate delegate = null;

    /**
     * 实例化天气数据搜索类
     *
     * @param context 上下文对象
     * @exception AMapException 初始化异常
     */
    public WeatherSearcher(Context context) throws AMapException {
        // Only AMapException is rethrown; any other failure is printed and swallowed, leaving
        // delegate null, so every method below then does nothing and getQuery returns null.
        try {
            delegate = new WeatherSearchImpl(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof AMapException) {
                throw (AMapException) e;
            }
        }
    }

    /**
     * 返回用户设置的查询参数
     *
     * @return WeatherSearchQuery对象
     */
    public WeatherSearchQuery getQuery() {
        if (delegate != null) {
            return delegate.getQuery();
        }
        return null;
    }


    /**
     * 销毁查询对象
     */
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    /**
     * 设置天气查询的监听事件
     *
     * @param listener 天气查询监听器
     */
    public void setOnResultListener(WeatherResultListener listener) {
        if (delegate != null) {
            delegate.setOnResultListener(listener);
        }
    }


    /**
     * 开始天气查询
     *
     * @param query 天气查询条件
     */
    public void searchWeather(WeatherSearchQuery query) {
        if (delegate != null) {
            delegate.searchWeather(query);
        }
    }


    /**
     * 天气结果监听器。
     */

    public interface WeatherResultListener {

        /**
         * 实时天气数据返回结果监听
         *
         * @param liveResult 实时天气数据的返回结果
         * @param rCode      返回码
         */
        void onLiveResult(LiveResult liveResult, int rCode);


        /**
         * 天气预报数据返回结果监听
         *
         * @param forecastResult 天气预报数据的返回结果
         * @param rCode          返回码
         */
        void onForecastResult(ForecastResult forecastResult, int rCode);

    }
}
