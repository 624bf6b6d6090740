/*
 * Adapts the search SDK's WeatherSearch to the app's WeatherSearchDelegate. searchWeather
 * remembers the app query, copies its city and type into an SDK query and starts the asynchronous
 * search. The one SDK listener set in the constructor wraps each answer with the remembered query
 * and forwards it to the current listener. destroy only drops that listener, so answers that
 * arrive later are discarded.
 */
package core;

import android.content.Context;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

import app.weather.ForecastResult;
import app.weather.LiveResult;
import app.weather.WeatherSearchQuery;
import app.weather.WeatherSearcher;
import search.WeatherSearchDelegate;

/**
 * Runs the weather search through the search SDK's WeatherSearch and hands its answers on as
 * LiveResult / ForecastResult for the query that was asked.
 */
public class WeatherSearchImpl implements WeatherSearchDelegate {
    public final WeatherSearch search;
    public WeatherSearchQuery query;
    public WeatherSearcher.WeatherResultListener listener;

    public WeatherSearchImpl(Context context) {
        search = new WeatherSearch(context);
        // Registered once, it reads listener and query when each answer arrives, so after two
        // quick searches both answers carry the later query. A null SDK result is forwarded as
        // null together with its rCode.
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
                if (listener != null) {
                    listener.onLiveResult(result == null ? null : LiveResult.create(query, result.getLiveResult()), rCode);
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
                if (listener != null) {
                    listener.onForecastResult(result == null ? null : ForecastResult.create(query, result.getForecastResult()), rCode);
                }
            }
        });
    }

    @Override
    public WeatherSearchQuery getQuery() {
        return query;
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void setOnResultListener(WeatherSearcher.WeatherResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void searchWeather(WeatherSearchQuery query) {
        // query must be non-null, since its city and type are read next.
        this.query = query;
        search.setQuery(new com.amap.api.services.weather.WeatherSearchQuery(query.getCity(), query.getType()));
        search.searchWeatherAsyn();
    }
}
