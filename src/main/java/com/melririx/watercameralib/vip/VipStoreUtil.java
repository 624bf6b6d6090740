package com.melririx.watercameralib.vip;

import android.content.Context;

import account.VipChecker;

public class VipStoreUtil {

    private static final String TAG = "VipStoreUtil";

    /**
     * Asks VipChecker on every call; nothing is cached here.
     */
    public static boolean getVipStatus(Context context){
        boolean isvip = VipChecker.isVip(context);
        return isvip;
    }
}
