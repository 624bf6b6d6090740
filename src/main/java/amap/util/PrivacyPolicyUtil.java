/*
 * Passes the privacy-consent and privacy-display flags on to several SDK components.
 * setPrivacyAgreed informs only LogPrivacy. updatePrivacyAgree2 forwards the caller's flag to
 * PrivacyConfig, SdkPrivacyManager and SdkPrivacyStore, in that order.
 */
package amap.util;

import android.content.Context;

import map.overlay.PrivacyConfig;
import privacy.LogPrivacy;
import sdk.SdkPrivacyManager;
import core.SdkPrivacyStore;

/**
 * 隐私政策工具类
 */
public class PrivacyPolicyUtil {

    public static final String TAG = "AmapPolicyUtil";

    /**
     * 同意/取消隐私政策
     *
     * @param isAgreed 是否同意
     */
    public static void setPrivacyAgreed(boolean isAgreed) {
        LogPrivacy.updatePrivacyAgree(isAgreed);
    }

    /**
     * 同意/取消隐私政策
     *
     * @param context Context
     * @param isAgreed 是否同意
     */
    public static void updatePrivacyAgree2(Context context, boolean isAgreed) {
        new StringBuilder().append("updatePrivacyAgree(), agree = ").append(isAgreed);
        // All three components receive the same flag; if one of these calls throws, the later ones
        // are not made.
        PrivacyConfig.updatePrivacyAgree(context, isAgreed);

        SdkPrivacyManager.updatePrivacyAgree(context, isAgreed);

        SdkPrivacyStore.updatePrivacyAgree(context, isAgreed);
    }

    /**
     * 更新隐私政策展示状态，始终传入 true
     *
     * @param context Context
     * @param isShow 仅拼入调试信息
     * @param isContained 仅拼入调试信息
     */
    public static void updatePrivacyShow2(Context context, boolean isShow, boolean isContained) {
        new StringBuilder().append("updatePrivacyShow(), a = ").append(isShow).append(", b = ").append(isContained);

        // The isShow and isContained arguments are ignored here, and each component receives true
        // for both values.
        PrivacyConfig.updatePrivacyShow(context, true, true);

        SdkPrivacyManager.updatePrivacyShow(context, true, true);

        SdkPrivacyStore.updatePrivacyShow(context, true, true);
    }
}
