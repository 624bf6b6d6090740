// Stand-in for QQ Connect's (not served) user-info call: a sign-in service, answered plainly from the token.
// The account has no QQ profile here, so the nickname is "QQ用户" with the openid's last four characters and
// there is no avatar.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // The SDK asks QQ's servers with the token, but here only the token's local state is
        // checked.
        if (token == null || !token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "未登录", "no valid token")));
            return;
        }
        String openid = token.getOpenId();
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("msg", "");
            answer.put("nickname", "QQ用户" + openid.substring(Math.max(0, openid.length() - 4)));
            answer.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(answer));
    }
}
