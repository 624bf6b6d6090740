/*
 * Each request builds a fresh Retrofit client with a Gson converter and an RxJava2 call adapter.
 * It then subscribes on the io scheduler and delivers results and errors to the observer on the
 * main thread. The base URL is read from AdvertStore.baseUrl at every call and passed through
 * BaseNetworkApi.serverUrl, so a changed value takes effect on the next request. The public
 * methods differ only in which ApiService call they wrap and in the shape of the BaseModel they
 * expect.
 */
package api;

import api.service.ApiService;

import b0.PolicyModel;

import bean.FreeTimeModel;
import bean.InfoViewRequest;

import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.ttlib.http.model.UrlInterceptModel;

import com.sollalor.network.base.BaseNetworkApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import store.AdvertStore;

/**
 * The ad/config server's requests (on AdvertStore.baseUrl); each answer reaches its observer on
 * the main thread.
 */
public class AdvertService {

    /**
     * A new client per call is what lets a changed baseUrl apply without restarting anything.
     */
    private static ApiService service() {
        return new Retrofit.Builder()
                .baseUrl(BaseNetworkApi.serverUrl(AdvertStore.baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Network work happens on io; onNext, onError and onComplete all arrive on the main thread, so
     * observers may touch views.
     */
    private static <T> void request(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getAdverts(Observer<BaseModel<List<AdvertModel>>> observer) {
        request(service().getAllAdList(), observer);
    }

    public static void getFreeTime(Observer<BaseModel<FreeTimeModel>> observer) {
        request(service().getAppSet(), observer);
    }

    public static void getWebViewH5(Observer<BaseModel<List<UrlInterceptModel>>> observer) {
        request(service().getWebViewH5(), observer);
    }

    /**
     * Reports a view of advert aid of channel cid.
     */
    public static void report(String cid, String aid, Observer<BaseModel<Object>> observer) {
        // The body is built from cid first and aid second, in InfoViewRequest's argument order.
        request(service().postInfoView(new InfoViewRequest(cid, aid)), observer);
    }

    /**
     * The agreement's state and time stamp.
     */
    public static void requestPolicy(Observer<BaseModel<PolicyModel>> observer) {
        request(service().getAgreement(), observer);
    }
}
