/*
 * Maps numeric ad error codes to fixed message strings and passes the chosen text to showMessage.
 * handleError supplies a placeholder message and defers to handleErrorWithMessage. That method
 * sorts a code into one of four branches: codes above 20000 go to the exact-match switch in
 * showErrorForCode, the open ranges 600–615 and 100–110 get shared messages, and any other code is
 * shown with the caller's message. log forwards to logWithTag under a fixed tag. The class holds
 * only constants and static methods, so there is no mutable state and no call order to respect.
 */
package cn.vellavex.util;

import android.content.Context;

/*
Handles ad helper error codes and associated error message strings
 */
public class AdErrorUtil {
    /*
    Helper constant codes
     */
    public static final int NO_FILL_CODE = 20001;
    /**
     * These values must stay distinct because showErrorForCode uses each one as a case label, and
     * two equal labels would not compile. Every one of them exceeds 20000, so
     * handleErrorWithMessage always routes them to that switch.
     */
    public static final int AD_DATA_EMPTY = 40003;
    public static final int AD_SLOT_ID_EMPTY = 40004;
    public static final int AD_SLOT_SIZE_EMPTY = 40005;
    public static final int AD_SLOT_ID_INVALID = 40006;
    public static final int AD_COUNT_ERROR = 40007;
    public static final int IMAGE_SIZE_ERROR = 40008;
    public static final int MEDIA_ID_INVALID = 40009;
    public static final int NON_SPLASH_REQUEST = 40013;
    public static final int SLOT_APP_MISMATCH = 40016;
    public static final int PACKAGE_NAME_MISMATCH = 40018;
    public static final int REQUEST_TYPE_MISMATCH = 40019;
    public static final int DAILY_LIMIT_EXCEEDED = 40020;
    public static final int SIGNATURE_MISMATCH = 40021;
    public static final int RENDER_TYPE_MISMATCH = 40022;
    public static final int SDK_VERSION_LOW = 40024;
    public static final int RENDER_ERROR = 40025;
    public static final int OVERSEAS_IP_ERROR = 40026;
    public static final int TEMPLATE_REQUEST_CODE = 40029;
    public static final int NEW_INTERSTITIAL_SDK_LOW = 40042;

    /**
     * These codes are also above 20000, so they take the switch path rather than the range checks,
     * even though they sit outside the 40xxx block.
     */
    public static final int SERVER_ERROR = 50001;
    public static final int REWARD_VERIFY_ERROR = 60007;

    // Message string range, bounds excluded: (TEMPLATE_ERROR_MIN, TEMPLATE_ERROR_MAX)
    public static final int TEMPLATE_ERROR_MIN = 100;
    public static final int TEMPLATE_ERROR_MAX = 110;
    // Message string range, bounds excluded: (RESPONSE_ERROR_MIN, RESPONSE_ERROR_MAX)
    public static final int RESPONSE_ERROR_MIN = 600;
    public static final int RESPONSE_ERROR_MAX = 615;
    /**
     * log passes this tag to logWithTag.
     */
    public static final String LOG_TAG = "CsjToast";

    /*
    Helper log message string constants
     */
    public static final String NO_FILL_MESSAGE = "没有合适的广告返回而导致的请求没有填充,偶现属于正常情况";
    /**
     * A code is paired with its message only in showErrorForCode's switch. A new code needs both a
     * constant here and a case there, or it gets the default bare-code text.
     */
    public static final String AD_DATA_EMPTY_MESSAGE = "广告数据为空,没有合适的广告";
    public static final String AD_SLOT_ID_EMPTY_MESSAGE = "广告位不能为空";
    public static final String AD_SLOT_SIZE_EMPTY_MESSAGE = "广告位尺寸不能为空";
    public static final String AD_SLOT_ID_INVALID_MESSAGE = "广告位ID不合法,长度不对或传了空字符串。新创建代码位需要等2~3分钟才可生效";
    public static final String AD_COUNT_ERROR_MESSAGE = "广告数量错误";
    public static final String IMAGE_SIZE_ERROR_MESSAGE = "图片尺寸错误";
    public static final String MEDIA_ID_INVALID_MESSAGE = "媒体ID不合法,检查设置的应用ID";
    public static final String NON_SPLASH_REQUEST_MESSAGE = "非开屏广告请求方法,使用了开屏代码位ID";
    public static final String SLOT_APP_MISMATCH_MESSAGE = "代码位ID与应用ID不匹配或应用ID缺失";
    public static final String PACKAGE_NAME_MISMATCH_MESSAGE = "平台上录入的包名与项目里的包名不一致";
    public static final String REQUEST_TYPE_MISMATCH_MESSAGE = "广告请求方法与代码位类型不匹配";
    public static final String DAILY_LIMIT_MESSAGE = "开放注册新上线广告位超出日请求量限制";
    public static final String SIGNATURE_MISMATCH_MESSAGE = "apk签名SHA1值与媒体平台录入的SHA1不一致";
    public static final String RENDER_TYPE_MISMATCH_MESSAGE = "广告请求方法与代码位渲染方式不一致";
    public static final String SDK_VERSION_LOW_MESSAGE = "SDK版本过低不返回广告";
    public static final String RENDER_EXCEPTION_MESSAGE = "渲染异常";
    public static final String OVERSEAS_IP_MESSAGE = "海外ip请求中国服务器导致";
    public static final String TEMPLATE_REQUEST_MESSAGE = "模板渲染类型广告的请求方法或请求参数不正确";
    public static final String NEW_INTERSTITIAL_SDK_MESSAGE = "新插屏广告使用SDK版本过低,升级SDK版本到3550及以上版本";

    public static final String SERVER_ERROR_MESSAGE = "服务器错误,出现频率过大请反馈给穿山甲对接人员";
    public static final String REWARD_VERIFY_MESSAGE = "激励视频验证服务器异常或处理失败";

    /**
     * Used for the 101–109 branch of handleErrorWithMessage.
     */
    public static final String TEMPLATE_RENDER_MESSAGE = "模板、渲染相关异常";
    public static final String RESPONSE_PARSE_MESSAGE = "广告返回、读写、解析失败";

    /**
     * Any change to how logging is done belongs in logWithTag, since this method only adds the
     * fixed tag.
     */
    public static void log(String msg) {
        logWithTag(LOG_TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        //do nothing
    }
    public static void showToast(Context context, String msg) {
        //do nothing
    }

    /*
    Show error msg, determing content based only on the error code
     */
    public static void handleError(Context ctx, int code) {
        // The literal "none" appears in output only when the code reaches the final branch; for
        // code 600 the text ends in "msg: none".
        handleErrorWithMessage(ctx, code,"none");
    }

    /*
    Passes an error message for the code to showMessage
    1. Codes above 20000 get their code-specific message
    2. Codes strictly between RESPONSE_ERROR_MIN and RESPONSE_ERROR_MAX get the response message
    3. Codes strictly between TEMPLATE_ERROR_MIN and TEMPLATE_ERROR_MAX get the template message
    4. Otherwise, the code and the given message are shown
     */

    public static void handleErrorWithMessage(Context ctx, int code, String message) {
        // This test runs first, so the caller's message is dropped for every code above 20000. An
        // unnamed code such as 30000 still comes here and gets showErrorForCode's bare-code
        // default. Exactly 20000 fails the test and goes on to the later branches.
        if (code > 20000) {
            showErrorForCode(ctx, code);
        } else if (code<RESPONSE_ERROR_MAX && code>RESPONSE_ERROR_MIN) {
            // Reached for 601–614. The literal has the same text as RESPONSE_PARSE_MESSAGE but
            // does not reference it, so editing that constant alone leaves this output unchanged.
            showMessage(ctx, "广告返回、读写、解析失败");
        } else if (code<TEMPLATE_ERROR_MAX && code>TEMPLATE_ERROR_MIN) {
            // Reached for 101–109; the two ranges are disjoint, so the order of these two checks
            // does not matter.
            showMessage(ctx, TEMPLATE_RENDER_MESSAGE);
        } else {
            // Zero, negatives, the range bounds 100, 110, 600 and 615, and every gap value up to
            // 20000 end here. Because of string concatenation, a null message prints as "null".
            showMessage(ctx, "错误码： " + code + ", msg: " + message);
        }
    }

    /**
     * Every branch of handleErrorWithMessage and showErrorForCode funnels its text into this one
     * method, so it alone decides how messages reach the user.
     */
    public static void showMessage(Context context, String msg) {
        //do nothing
    }
    /*
    Shows the message that belongs to a known error code, or the bare code otherwise
     */
    public static void showErrorForCode(Context context, int code) {
        // Matches exact values only, so a code between named ones, such as 40010, takes the
        // default.
        switch (code) {
            case NO_FILL_CODE:
                showMessage(context,NO_FILL_MESSAGE);
                break;
            case AD_DATA_EMPTY:
                showMessage(context,AD_DATA_EMPTY_MESSAGE);
                break;
            case AD_SLOT_ID_EMPTY:
                showMessage(context,AD_SLOT_ID_EMPTY_MESSAGE);
                break;
            case AD_SLOT_SIZE_EMPTY:
                showMessage(context,AD_SLOT_SIZE_EMPTY_MESSAGE);
                break;
            case AD_SLOT_ID_INVALID:
                showMessage(context,AD_SLOT_ID_INVALID_MESSAGE);
                break;
            case AD_COUNT_ERROR:
                showMessage(context,AD_COUNT_ERROR_MESSAGE);
                break;
            case IMAGE_SIZE_ERROR:
                showMessage(context,IMAGE_SIZE_ERROR_MESSAGE);
                break;
            case MEDIA_ID_INVALID:
                showMessage(context,MEDIA_ID_INVALID_MESSAGE);
                break;
            case NON_SPLASH_REQUEST:
                showMessage(context,NON_SPLASH_REQUEST_MESSAGE);
                break;
            case SLOT_APP_MISMATCH:
                showMessage(context,SLOT_APP_MISMATCH_MESSAGE);
                break;
            case PACKAGE_NAME_MISMATCH:
                showMessage(context,PACKAGE_NAME_MISMATCH_MESSAGE);
                break;
            case REQUEST_TYPE_MISMATCH:
                showMessage(context,REQUEST_TYPE_MISMATCH_MESSAGE);
                break;
            case DAILY_LIMIT_EXCEEDED:
                showMessage(context,DAILY_LIMIT_MESSAGE);
                break;
            case SIGNATURE_MISMATCH:
                showMessage(context,SIGNATURE_MISMATCH_MESSAGE);
                break;
            case RENDER_TYPE_MISMATCH:
                showMessage(context,RENDER_TYPE_MISMATCH_MESSAGE);
                break;
            case SDK_VERSION_LOW:
                showMessage(context,SDK_VERSION_LOW_MESSAGE);
                break;
            case RENDER_ERROR:
                showMessage(context,RENDER_EXCEPTION_MESSAGE);
                break;
            case OVERSEAS_IP_ERROR:
                showMessage(context,OVERSEAS_IP_MESSAGE);
                break;
            case TEMPLATE_REQUEST_CODE:
                showMessage(context,TEMPLATE_REQUEST_MESSAGE);
                break;
            case NEW_INTERSTITIAL_SDK_LOW:
                showMessage(context,NEW_INTERSTITIAL_SDK_MESSAGE);
                break;
            case SERVER_ERROR:
                showMessage(context,SERVER_ERROR_MESSAGE);
                break;
            case REWARD_VERIFY_ERROR:
                showMessage(context,REWARD_VERIFY_MESSAGE);
                break;
            default:
                // Unlike the last branch of handleErrorWithMessage, this shows only the code, with
                // no caller message.
                showMessage(context, "错误码： " + code);
                break;
        }
    }
}
