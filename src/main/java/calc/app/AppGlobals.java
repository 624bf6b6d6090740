/*
 * Holds process-wide static state for the calculator app: the application context and object,
 * sound and display mode values, an activity stack and a persisted tag string. init must run
 * first, since it sets the context and application that the other methods read, loads the tag and
 * copies the screen density values into the DisplayUtil singleton. loadTag and saveTag use the
 * same preferences file and key, so a saved tag is what the next load returns.
 */
package calc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Stack;

import app.platform.DisplayUtil;

public class AppGlobals {
    public static final String APP_CLASS_NAME = "CalcApplication";

    public static int soundMode;

    public static int displayMode;


    public static Context appContext;
    public static Application application;

    public static Stack<Activity> activityStack = new Stack<>();

    public static String appTitle;
    public static String SOUND_PREF_KEY = "sp_cal_sound";

    public static String TAG_PREF_KEY = "sp_cal_tag";
    public static String tag;

    public static final String SECRET_SALT = "YOUR_SECRET_SALT";
    public static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";
    public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";

    /**
     * Reads the tag from the private preferences file named by the value of SOUND_PREF_KEY, under
     * TAG_PREF_KEY. A missing entry yields "0". appContext must already be set by init.
     */
    public static void loadTag() {
        SharedPreferences tagPref =
                appContext.getSharedPreferences(SOUND_PREF_KEY, Context.MODE_PRIVATE);
        tag = tagPref.getString(TAG_PREF_KEY, null);
        if (null == tag) {
            tag = "0";
        }
    }

    /**
     * Uses commit, so the value is written before the in-memory tag changes. Because this is an
     * instance method, it needs an AppGlobals object.
     */
    public void saveTag(String s) {
        SharedPreferences tagPref =
                appContext.getSharedPreferences(SOUND_PREF_KEY, Context.MODE_PRIVATE);
        tagPref.edit().putString(TAG_PREF_KEY, s).commit();
        tag = s;
    }

    /**
     * Any failure, including an application not yet set by init, is swallowed and yields an empty
     * string.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            String pkName = getApplication().getPackageName();
            versionName = getApplication().getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Falls back to 100 when the lookup throws for any reason.
     */
    public static int getVersionCode() {
        int VersionCode = 100;
        try {
            String pkName = getApplication().getPackageName();
            VersionCode = getApplication().getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
        }
        return VersionCode;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The context is stored first because loadTag reads appContext.
     */
    public static void init(Context c, Application application) {
        appContext = c;
        AppGlobals.application = application;
        loadTag();
        DisplayUtil.getInstance().density = c.getResources().getDisplayMetrics().density;
        DisplayUtil.getInstance().scaledDensity = c.getResources().getDisplayMetrics().scaledDensity;
    }
}
