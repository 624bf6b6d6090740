/*
 * Process-wide static values: a base URL that can be reassigned, the free-time model and
 * URL-intercept list last handed in, and customer-service data built from the app set AdvertHelper
 * holds.
 */
package store;

import app.ads.AppConfig;

import bean.FreeTimeModel;

import cn.vellavex.ttlib.http.model.UrlInterceptModel;

import com.melririx.modelmain.bean.AdvertAppSet;
import com.melririx.modelmain.util.AdvertHelper;

import java.util.ArrayList;
import java.util.List;

import model.OnlineData;

/**
 * The ad/config server's address and what the app last fetched from it.
 */
public class AdvertStore {

    /**
     * The ad/config server's base URL; the app sets it at start.
     */
    public static String baseUrl = AppConfig.BASE_URL;

    private static FreeTimeModel freeTime;
    /**
     * Starts as an empty list; saveUrlIntercepts replaces the reference with the caller's list.
     */
    private static List<UrlInterceptModel> urlIntercepts = new ArrayList<>();

    public static void saveFreeTime(FreeTimeModel model) {
        freeTime = model;
    }

    public static void saveUrlIntercepts(List<UrlInterceptModel> list) {
        urlIntercepts = list;
    }

    /**
     * Whether buying VIP needs the member agreement ticked; no setting of the server turns it off.
     */
    public static boolean isAgreementCheckRequired() {
        return true;
    }

    /**
     * The customer-service settings of the app set that AdvertHelper keeps (null before it is
     * fetched), for the online customer-service page.
     */
    public static OnlineData getOnlineData() {
        // Read fresh on every call, so the result follows the latest app set AdvertHelper holds.
        // The id and image values are turned into text with String.valueOf.
        AdvertAppSet set = AdvertHelper.INSTANCE.getAdvertAppSet();
        return set == null ? null : new OnlineData(String.valueOf(set.getCustom_id()), set.getCustom_nickname(),
                String.valueOf(set.getCustom_img()), set.getCustom_avatar());
    }
}
