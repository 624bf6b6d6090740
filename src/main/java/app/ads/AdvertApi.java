/*
 * Fetches advert lists, free-time data and web-view URL intercept rules from AdvertService, and
 * reports advert events, forwarding each response or error message to an optional AdvertCallback.
 * Every request is bound to the given LifecycleOwner through a RootObserver, and the callback runs
 * from that observer's onNext or onError. Free-time data and intercept rules are also persisted
 * through AdvertStore, so other code can read the last stored values without a new request.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.ttlib.http.model.UrlInterceptModel;
import cn.vellavex.ttlib.http.retrofit.observer.RootObserver;
import cn.vellavex.util.LogUtil;

import java.util.List;

import bean.FreeTimeModel;
import api.AdvertService;
import callback.AdvertCallback;
import store.AdvertStore;

/**
 * 广告
 */
public class AdvertApi {

    /**
     * Hands the whole BaseModel to the callback without checking isSuccess, so the callback must
     * inspect the status itself.
     */
    public static void fetchAdvert(LifecycleOwner lifecycleOwner, AdvertCallback callback) {
        AdvertService.getAdverts(new RootObserver<BaseModel<List<AdvertModel>>>(lifecycleOwner) {
            @Override
            public void onNext(@NonNull BaseModel<List<AdvertModel>> gAActionModelBaseModel) {
                if (callback != null) {
                    callback.onSuccess(gAActionModelBaseModel);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
                // Only this request passes the error on to RootObserver after notifying the
                // callback; the other three requests handle errors entirely in their own onError.
                super.onError(e);
            }
        });
    }

    public static void fetchFreeTime(LifecycleOwner lifecycleOwner, AdvertCallback callback) {
        AdvertService.getFreeTime(new RootObserver<BaseModel<FreeTimeModel>>(lifecycleOwner) {

            @Override
            public void onNext(BaseModel<FreeTimeModel> o) {
                LogUtil.info("---advmodel---", "getFreeTime, data:" + o.toString());
                // A response that is not successful, or a successful one with null data, produces
                // no callback call at all, so a caller waiting on onSuccess or onError gets
                // neither.
                if (o.isSuccess()) {
                    FreeTimeModel freeTimeModel = o.getData();
                    LogUtil.info("---advmodel---", "getFreeTime, freeTimeModel:" + o);
                    if (freeTimeModel != null) {
                        if (callback != null) {
                            // The callback receives the unwrapped FreeTimeModel, unlike the other
                            // requests, and runs before the model is saved, so it cannot read the
                            // new value back from AdvertStore.
                            callback.onSuccess(freeTimeModel);
                        }
                        AdvertStore.saveFreeTime(freeTimeModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.info("---advmodel---", "getFreeTime, error:" + e.getMessage());
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }


    public static void fetchWebViewUrls(LifecycleOwner lifecycleOwner, AdvertCallback callback) {
        AdvertService.getWebViewH5(new RootObserver<BaseModel<List<UrlInterceptModel>>>(lifecycleOwner) {
            @Override
            public void onNext(BaseModel<List<UrlInterceptModel>> o) {
                LogUtil.info("---advmodel---", "getWebViewH5, data:" + o.toString());
                // The callback gets the full response even when it failed; only a successful
                // response with a non-null list is stored.
                if (callback != null) {
                    callback.onSuccess(o);
                }
                if (o.isSuccess()) {
                    List<UrlInterceptModel> list = o.getData();
                    if (list != null) {
                        AdvertStore.saveUrlIntercepts(list);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.info("---advmodel---", "getWebViewH5, error:" + e.getMessage());
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * cid and aid are passed unchanged to the report call; the response body is typed as Object
     * and is only logged and forwarded.
     */
    public static void reportAdvert(String cid, String aid, LifecycleOwner lifecycleOwner, AdvertCallback callback) {
        AdvertService.report(cid, aid, new RootObserver<BaseModel<Object>>(lifecycleOwner) {
            @Override
            public void onNext(BaseModel<Object> gAActionModelBaseModel) {
                LogUtil.debug("---advmodel---", "data:" + gAActionModelBaseModel.toString());
                if (callback != null) {
                    callback.onSuccess(gAActionModelBaseModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.debug("---advmodel---", "error:" + e.getMessage());
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }




}
