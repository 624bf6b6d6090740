/*
 * Declares the app's HTTP endpoints for Retrofit with RxJava. Each method returns an Observable of
 * BaseModel wrapping the payload type, and the request is made when that Observable is subscribed.
 * Only postInfoView sends a request body.
 */
package api.service;

import b0.PolicyModel;
import bean.FreeTimeModel;
import bean.InfoViewRequest;

import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.ttlib.http.model.UrlInterceptModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ApiService {

    /**
     * These paths start with a slash, which Retrofit resolves from the host root, dropping any
     * path in the base URL.
     */
    String ADVERT_LIST_PATH = "/LR_WaterMark/AppData/GetAllAdList";
    String INFO_VIEW_PATH = "/LR_WaterMark/AppData/InfoView";
    String WEB_VIEW_PATH = "/Browser/AppApi/GetWebViewH5";
    String APP_SET_PATH = "/Browser/AdApi/GetAppSet";

    @POST("/Api/AppApi/Agreement")
    Observable<BaseModel<PolicyModel>> getAgreement();

    @POST(INFO_VIEW_PATH)
    Observable<BaseModel<Object>> postInfoView(@Body InfoViewRequest infoViewModel);

    @GET(ADVERT_LIST_PATH)
    Observable<BaseModel<List<AdvertModel>>> getAllAdList();

    // 相对路径，按 baseUrl 解析
    @GET("Browser/AppApi/GetWebViewH5")
    Observable<BaseModel<List<UrlInterceptModel>>> getWebViewH5();

    @POST(APP_SET_PATH)
    Observable<BaseModel<FreeTimeModel>> getAppSet();

}
