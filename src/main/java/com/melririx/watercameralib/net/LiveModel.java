/*
 * Offers getters only. The private fields have no setter or constructor, so they stay null unless
 * filled by reflection.
 */
package com.melririx.watercameralib.net;

/**
 * One live weather entry of BaseWeatherModel: the weather's name and the temperature in °C, as
 * text.
 */
public class LiveModel {

    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
