// Stand-in for QQ Connect's (not served) callback interface: a sign-in service, answered plainly by this stand-in.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
