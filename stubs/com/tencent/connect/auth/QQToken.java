// Stand-in for QQ Connect's (not served) token holder: app id, openid, access token and its expiry.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn is the expiry as text, in seconds from now or as a time stamp; both are kept as given. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            this.expireTimeMillis = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            this.expireTimeMillis = 0;
        }
    }

    public boolean isSessionValid() {
        // Expiry is not checked here, unlike QQ Connect, whose token also counts as invalid once
        // its expire time has passed.
        return accessToken != null && openId != null;
    }
}
