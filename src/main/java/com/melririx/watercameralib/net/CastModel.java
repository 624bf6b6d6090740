/*
 * Plain data holder for one forecast entry, reached through BaseWeatherModel.getForecast. Every
 * field is a String, temperatures and wind power included, so callers must parse any numbers
 * themselves. Most fields come in day and night pairs, and each field has a matching getter and
 * setter with no checks.
 */
package com.melririx.watercameralib.net;

public class CastModel {

    /**
     * Date and week are kept exactly as given, with no parsing or validation here.
     */
    private String date;
    private String week;
    private String dayweather;
    private String nightweather;
    /**
     * Temperatures are text, so comparing or averaging them needs a numeric parse first.
     */
    private String daytemp;
    private String nighttemp;
    private String daywind;
    private String nightwind;
    private String daypower;
    private String nightpower;

    public String getDate() {
        return date;
    }

    public String getDaypower() {
        return daypower;
    }

    public String getDaytemp() {
        return daytemp;
    }

    public String getDayweather() {
        return dayweather;
    }

    public String getDaywind() {
        return daywind;
    }

    public String getNightpower() {
        return nightpower;
    }

    public String getNighttemp() {
        return nighttemp;
    }

    public String getNightweather() {
        return nightweather;
    }

    public String getNightwind() {
        return nightwind;
    }

    public String getWeek() {
        return week;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDaypower(String daypower) {
        this.daypower = daypower;
    }

    public void setDaytemp(String daytemp) {
        this.daytemp = daytemp;
    }

    public void setDayweather(String dayweather) {
        this.dayweather = dayweather;
    }

    public void setDaywind(String daywind) {
        this.daywind = daywind;
    }

    public void setNightpower(String nightpower) {
        this.nightpower = nightpower;
    }

    public void setNighttemp(String nighttemp) {
        this.nighttemp = nighttemp;
    }

    public void setNightweather(String nightweather) {
        this.nightweather = nightweather;
    }

    public void setNightwind(String nightwind) {
        this.nightwind = nightwind;
    }

    public void setWeek(String week) {
        this.week = week;
    }

}
