// Stand-in for QQ Connect's (not served) constants: the request codes its sign-in pages answer with.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;
}
