/*
 * Holds one url string, which the class exposes only through toString.
 */
package cn.vellavex.ttlib.http.model;

/**
 * One URL-intercept rule of the ad/config server for the app's web pages.
 */
public class UrlInterceptModel {

    private String url;

    @Override
    public String toString() {
        return "UrlInterceptModel{url='" + url + "'}";
    }
}
