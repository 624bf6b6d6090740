package map.overlay;

import android.content.Context;

/**
 * Stand-in for the 3D map SDK's privacy-consent switch (the served map SDK 6.9.2 has none): keeps
 * what the app last told it, as the SDK does before it agrees to work. The location and search SDK
 * stand-ins (sdk.SdkPrivacyManager, core.SdkPrivacyStore) keep the same consent through this class.
 */
public class PrivacyConfig {
    public static volatile boolean privacyShown, privacyContained, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContain) {
        privacyShown = isShow;
        privacyContained = isContain;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
