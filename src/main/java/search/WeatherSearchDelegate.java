/*
 * The contract an implementation fulfils for WeatherSearcher: the current query, a result
 * listener, an asynchronous search, and release through destroy.
 */
package search;

import app.weather.WeatherSearchQuery;
import app.weather.WeatherSearcher;

/**
 * What {@link WeatherSearcher} forwards its calls to.
 */
public interface WeatherSearchDelegate {

    WeatherSearchQuery getQuery();

    void destroy();

    void setOnResultListener(WeatherSearcher.WeatherResultListener listener);

    /**
     * Asynchronous: the answer arrives at the listener set with setOnResultListener.
     */
    void searchWeather(WeatherSearchQuery query);
}
