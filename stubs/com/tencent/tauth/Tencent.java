// Stand-in for QQ Connect's (not served) entry class: a sign-in service, answered plainly. There is no QQ app
// here, so login() signs the device's own QQ account in at once: its openid is made once per install and kept
// in this stand-in's preferences, the access token is new at each login. The answer reaches the listener on
// the main thread, as QQ's does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final long TOKEN_LIFETIME_SECONDS = 90L * 24 * 3600;
    private static boolean permissionGranted;

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.token = new QQToken(appId);
    }

    /** The host app tells the SDK whether the user agreed to its privacy policy. */
    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        // Each call makes a new instance with its own token, whereas QQ Connect reuses one
        // instance while the app id stays the same.
        return new Tencent(appId, context);
    }

    /** Signs in and answers the listener with {openid, access_token, expires_in, expires_time, ret}. */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!permissionGranted) {
            main.post(() -> listener.onError(new UiError(-1, "未同意隐私协议", "setIsPermissionGranted")));
            return -1;
        }
        // scope and qrcode are ignored and activity is not used, because no sign-in page opens.
        SharedPreferences prefs = context.getSharedPreferences("qq_connect_standin", Context.MODE_PRIVATE);
        String openid = prefs.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", openid).apply();
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", openid);
            answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("expires_in", TOKEN_LIFETIME_SECONDS);
            answer.put("expires_time", System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(answer));
        return 0;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Sign-in here answers its listener directly, so no activity result is left for the SDK to take. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
