/*
 * The fields have no getters. toString joins them with spaces and prints "null" for any missing
 * field.
 */
package app.geo.model;

/**
 * The geo server's weather answer for a place.
 */
public class WeatherModel {

    private String city;
    private String weather;
    private String temperature;

    @Override
    public String toString() {
        return city + " " + weather + " " + temperature;
    }
}
