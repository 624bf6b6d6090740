/*
 * Builds an OkHttp logging interceptor at BODY level whose logger drops every line, so traffic
 * passes through it but nothing is written out.
 */
package com.melririx.watercameralib.net;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    public static String TAG="InterceptorUtil";
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public static HttpLoggingInterceptor LogInterceptor(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> {
            // log messages are discarded
        });

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }
}
