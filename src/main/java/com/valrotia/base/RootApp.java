/*
 * Holds app-wide static state. init fills the three context fields with one Application. The root
 * checks look at the system build tags and at known su locations. setWordFree and setVipFree write
 * the server's switches into UserSettings, and isPolicyAgreed reads a flag back from it. All state
 * lives in static fields and UserSettings, so every caller sees the same values.
 */
package com.valrotia.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.valrotia.base.util.UserSettings;

import java.io.File;

/**
 * 应用级静态状态：Application 上下文（instance/context/appContext 是同一个对象的不同名字），
 * root 检测，服务端下发的免费开关，以及隐私协议是否已同意。
 */
public class RootApp {
    /**
     * These fields stay null until init runs.
     */
    public static Application instance;
    public static Context context;
    public static Context appContext;

    /**
     * Checked in order, and the first path that exists ends the search.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/system/app/Superuser.apk"
    };

    /**
     * 由 BaseApplication.onCreate 调用
     */
    public static void init(Application application) {
        instance = application;
        context = application;
        appContext = application;
    }

    /**
     * 设备是否已 root：系统用测试签名构建，或存在 su 程序
     */
    public static boolean isDeviceRooted() {
        // Some builds have no tags, so null is handled before the string is searched.
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to the same check, so all three root questions always give the same answer.
     */
    public static boolean isEnvironmentRooted() {
        return isDeviceRooted();
    }

    /**
     * Delegates to the same check, so isRestricted always matches isDeviceRooted.
     */
    public static boolean isRestricted() {
        return isDeviceRooted();
    }

    /**
     * 服务端的 wordFree 开关：水印功能是否免会员
     */
    public static void setWordFree(boolean free) {
        // One switch sets all four watermark flags to the same value, so they never differ after a
        // call.
        UserSettings.INSTANCE.setWordVipFreeOpen(free);
        UserSettings.INSTANCE.setWordVipFreeFloat(free);
        UserSettings.INSTANCE.setWordVipFreeCamera(free);
        UserSettings.INSTANCE.setWordVipFreeSave(free);
    }

    /**
     * 服务端的 vipFree 开关：会员专属功能是否免费
     */
    public static void setVipFree(boolean free) {
        // Both member flags always move together.
        UserSettings.INSTANCE.setVipFreeOpen(free);
        UserSettings.INSTANCE.setVipFreeEmpty(free);
    }

    /**
     * 用户是否已在启动页同意隐私政策
     */
    public static boolean isPolicyAgreed() {
        return UserSettings.INSTANCE.isFirstLaunch();
    }
}
