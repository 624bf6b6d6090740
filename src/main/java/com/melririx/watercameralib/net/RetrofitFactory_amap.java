/*
 * Holds one lazily created Retrofit instance for the map REST host, set up with Gson conversion,
 * RxJava2 call adapters and the interceptor from InterceptorUtil, and hands out service proxies
 * from it through create.
 */
package com.melririx.watercameralib.net;

import java.util.concurrent.TimeUnit;

import com.sollalor.network.base.BaseNetworkApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory_amap
{


    public static final String amap_url = "https://restapi.amap.com";
    private static RetrofitFactory_amap mRetrofitFactory = null;
    private Retrofit mRetrofit;

    private RetrofitFactory_amap() {

        // The timeouts are 5 s to connect, 10 s per read and 60 s per write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseNetworkApi.serverUrl(amap_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }



    public static RetrofitFactory_amap getInstence()
    {

        // The first check skips the lock once the instance exists; the second, made inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (mRetrofitFactory == null)
        {
            synchronized (RetrofitFactory_amap.class)
            {
                if (mRetrofitFactory == null)
                {
                    mRetrofitFactory = new RetrofitFactory_amap();
                }
            }
        }
        return mRetrofitFactory;

    }
    public <T> T create(Class<T> service){
        return mRetrofit.create(service);
    }


}
