/*
 * Keeps in process-wide static fields what the online customer-service page is built from. init
 * stores the three user values and reads the package name, app label, version name and secure
 * Android ID from the system. baseUrl and appKey are not set by init and must be assigned
 * separately.
 */
package config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * What the online customer-service page puts into its address: the user, this device and this
 * app. baseUrl and appKey are the page's own settings.
 */
public class OnlineConfig {
    public static String baseUrl;
    public static String appKey;
    public static String userId;
    public static String nickname;
    public static String avatar;
    public static String deviceId;
    public static String packageName;
    public static String appName;
    public static String appVersion;

    public static void init(Context context, String avatar, String nickname, String userId) {
        OnlineConfig.avatar = avatar;
        OnlineConfig.nickname = nickname;
        OnlineConfig.userId = userId;
        packageName = context.getPackageName();
        appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version instead of an exception.
            appVersion = "";
        }
    }
}
