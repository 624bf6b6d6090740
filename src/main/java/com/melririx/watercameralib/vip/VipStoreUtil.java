package com.melririx.watercameralib.vip;

import android.content.Context;

import com.valrotia.base.util.UserSettings;

public class VipStoreUtil {

    private static final String TAG = "VipStoreUtil";

    /**
     * Reads the stored VIP status on every call; nothing is cached here.
     */
    public static boolean getVipStatus(Context context){
        boolean isvip = UserSettings.INSTANCE.isVip2();
        return isvip;
    }
}
