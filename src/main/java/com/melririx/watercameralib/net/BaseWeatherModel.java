/*
 * Response model returned by the getWeather call, holding a status, an info code, a message, one
 * forecast and a list of live readings, with plain getters and setters.
 */
package com.melririx.watercameralib.net;

import java.util.List;

public class BaseWeatherModel {

    private int status;
    private int infocode;
    private String info;
    private CastModel forecast;
    private List<LiveModel> lives;

    public CastModel getForecast() {
        return forecast;
    }

    public String getInfo() {
        return info;
    }

    public int getInfocode() {
        return infocode;
    }

    public List<LiveModel> getLives() {
        return lives;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // Both checks must pass: status 1 and infocode 10000. For example, status 1 with infocode
        // 10001 reports false.
        return status == 1 && infocode == 10000;
    }

    public void setForecast(CastModel forecast) {
        this.forecast = forecast;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfocode(int infocode) {
        this.infocode = infocode;
    }

    public void setLives(List<LiveModel> lives) {
        this.lives = lives;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand: info is wrapped in quotes, while lives and forecast print
        // through String.valueOf, so a null one shows as null and a null info shows as "null"
        // inside quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"status\":").append(status)
                .append(",\"infocode\":").append(infocode)
                .append(",\"info\":\"").append(info).append("\"")
                .append(",\"lives\":").append(lives)
                .append(",\"forecast\":").append(forecast);
        sb.append("}");
        return sb.toString();
    }
}
