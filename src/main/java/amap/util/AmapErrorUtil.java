/*
 * Turns SDK result codes into user-facing messages and lays out a boxed error report.
 * throwForErrorCode maps a code to its message by throwing an AMapException inside its own try
 * block and catching it at once. That message then goes to a long toast and to printErrorBox, and
 * the exception never leaves the method. printErrorBox and printWrappedLine send every line
 * through println, so what is actually written is decided there alone. The two toast helpers show
 * long toasts through the application context.
 */
package amap.util;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * 错误信息工具类
 */
public class AmapErrorUtil {

    public static final String ERROR_TAG = "AMAP_ERROR";
    public static final String PIPE_CHAR = "|";
    // 日志宽度
    public static final int LINE_WIDTH = 80;
    public static final String EQUALS_CHAR = "=";
    /**
     * Filled once by the static block below with LINE_WIDTH copies of EQUALS_CHAR, which is 80 '='
     * characters. It is public and not final, so any code can reassign it, and every later box
     * border would change with it.
     */
    public static String SEPARATOR_LINE;

    static {
        StringBuilder builder = new StringBuilder();
        // Runs exactly LINE_WIDTH times, so the border width follows that constant and stays equal
        // to the width of a wrapped line.
        for (int i = 0; i < LINE_WIDTH; i++) {
            builder.append(EQUALS_CHAR);
        }
        SEPARATOR_LINE = builder.toString();
    }

    /**
     * 错误信息打印日志
     *
     * @param message 异常信息
     * @param code 错误码
     */
    public static void printErrorBox(String message, int code) {
        // The box is a fixed sequence: border, centred title, border, the caller's message as
        // given, the code, a blank spacer, three hint lines and a closing border. The message is
        // not passed through printWrappedLine, so long text goes to println whole rather than
        // split into 80-character framed lines.
        println(SEPARATOR_LINE);
        println("                                   错误信息                                     ");
        println(SEPARATOR_LINE);
        println(message);
        println("错误码: " + code);
        println("                                                                               ");
        println("如果需要更多信息，请根据错误码到以下地址进行查询");
        println("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        println("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        println(SEPARATOR_LINE);
    }

    public static void println(String message) {
        // 不输出任何内容
    }

    /**
     * Frames text between PIPE_CHAR borders so each output line is exactly LINE_WIDTH characters:
     * up to 78 characters of content plus two pipes. A null message throws NullPointerException,
     * because length() is read before anything else.
     */
    public static void printWrappedLine(String message) {
        // Only text strictly shorter than 78 characters is padded. For example, a 10-character
        // message gets 68 spaces, giving 1 + 10 + 68 + 1 = 80 characters.
        if (message.length() < LINE_WIDTH - 2) {
            StringBuilder builder = new StringBuilder();
            builder.append(PIPE_CHAR).append(message);
            for (int i = 0; i < (LINE_WIDTH - 2) - message.length(); i++) {
                builder.append(" ");
            }
            builder.append(PIPE_CHAR);
            println(builder.toString());
        } else {
            // Text of 78 characters or more has its first 78 characters printed as one full line,
            // and the rest is wrapped by recursion, one call per 78-character chunk. A
            // 100-character message prints 78 characters, then the remaining 22 padded with 56
            // spaces. A message of exactly 78 characters, or any multiple of 78, ends with an
            // empty suffix, which still prints one line of 78 spaces between pipes.
            String prefix = message.substring(0, LINE_WIDTH - 2);
            println(PIPE_CHAR + prefix + PIPE_CHAR);
            String suffix = message.substring(LINE_WIDTH - 2);
            printWrappedLine(suffix);
        }
    }

    /**
     * 显示长Toast
     *
     * @param context Context
     * @param messageResId 错误文本资源
     */
    public static void showResourceToast(Context context, int messageResId) {
        // The toast is shown through the application context, so it is tied to the application
        // rather than to the passed component. The context must not be null, since
        // getApplicationContext is called on it first.
        Context applicationContext = context.getApplicationContext();
        Toast.makeText(applicationContext, messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示长Toast
     *
     * @param context Context
     * @param message 错误文本
     */
    public static void showToast(Context context, String message) {
        // Uses the same application-context handling as showResourceToast, but takes literal text
        // instead of a string resource id.
        Context applicationContext = context.getApplicationContext();
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 错误码转异常
     *
     * @param context Context
     * @param rCode 错误码
     */
    public static void throwForErrorCode(Context context, int rCode) {
        // Each recognised code throws an AMapException carrying its message, and the catch below
        // turns it into a toast plus an error box. Every branch throws and all codes are distinct,
        // so the four separate if statements at the top and the else-if chain after them together
        // let at most one branch match.
        try {
            if (rCode == 2100) {
                throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
            }
            if (rCode == 2101) {
                throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
            }
            if (rCode == 4000) {
                throw new AMapException("短串分享认证失败");
            }
            if (rCode == 4001) {
                throw new AMapException("短串请求失败");
            }
            if (rCode == 1001) {
                AMapException exception = new AMapException("用户签名未通过");
                throw exception;
            } else if (rCode == 1002) {
                AMapException exception = new AMapException("用户key不正确或过期");
                throw exception;
            } else if (rCode == 1003) {
                AMapException exception = new AMapException("请求服务不存在");
                throw exception;
            } else if (rCode == 1004) {
                AMapException exception = new AMapException("访问已超出日访问量");
                throw exception;
            } else if (rCode == 1005) {
                AMapException exception = new AMapException("用户访问过于频繁");
                throw exception;
            } else if (rCode == 1006) {
                AMapException exception = new AMapException("用户IP无效");
                throw exception;
            } else if (rCode == 1007) {
                AMapException exception = new AMapException("用户域名无效");
                throw exception;
            } else if (rCode == 1008) {
                AMapException exception = new AMapException("用户MD5安全码未通过");
                throw exception;
            } else if (rCode == 1009) {
                AMapException exception = new AMapException("请求key与绑定平台不符");
                throw exception;
            } else if (rCode == 1010) {
                AMapException exception = new AMapException("IP访问超限");
                throw exception;
            } else if (rCode == 1011) {
                AMapException exception = new AMapException("服务不支持https请求");
                throw exception;
            } else if (rCode == 1012) {
                AMapException exception = new AMapException("权限不足，服务请求被拒绝");
                throw exception;
            } else if (rCode == 1013) {
                AMapException exception = new AMapException("开发者删除了key，key被删除后无法正常使用");
                throw exception;
            } else if (rCode == 1806) {
                AMapException exception = new AMapException("http或socket连接失败 - ConnectionException");
                throw exception;
            } else if (rCode == 1100) {
                AMapException exception = new AMapException("请求服务响应错误");
                throw exception;
            } else if (rCode == 1101) {
                AMapException exception = new AMapException("引擎返回数据异常");
                throw exception;
            } else if (rCode == 1102) {
                AMapException exception = new AMapException("服务端请求链接超时");
                throw exception;
            } else if (rCode == 1103) {
                AMapException exception = new AMapException("读取服务结果超时");
                throw exception;
            } else if (rCode == 1200) {
                AMapException exception = new AMapException("请求参数非法");
                throw exception;
            } else if (rCode == 1201) {
                AMapException exception = new AMapException("缺少必填参数");
                throw exception;
            } else if (rCode == 1202) {
                AMapException exception = new AMapException("请求协议非法");
                throw exception;
            } else if (rCode == 1203) {
                AMapException exception = new AMapException("其他未知错误");
                throw exception;
            } else if (rCode == 1800) {
                AMapException exception = new AMapException("没有对应的错误");
                throw exception;
            } else if (rCode == 1801) {
                AMapException exception = new AMapException("协议解析错误 - ProtocolException");
                throw exception;
            } else if (rCode == 1802) {
                AMapException exception = new AMapException("socket 连接超时 - SocketTimeoutException");
                throw exception;
            } else if (rCode == 1803) {
                AMapException exception = new AMapException("url异常 - MalformedURLException");
                throw exception;
            } else if (rCode == 1804) {
                AMapException exception = new AMapException("未知主机 - UnKnowHostException");
                throw exception;
            } else if (rCode == 1900) {
                AMapException exception = new AMapException("未知错误");
                throw exception;
            } else if (rCode == 1901) {
                AMapException exception = new AMapException("无效的参数 - IllegalArgumentException");
                throw exception;
            } else if (rCode == 1902) {
                AMapException exception = new AMapException("IO 操作异常 - IOException");
                throw exception;
            } else if (rCode == 1903) {
                AMapException exception = new AMapException("空指针异常 - NullPointException");
                throw exception;
            } else if (rCode == 2000) {
                AMapException exception = new AMapException("tableID格式不正确不存在");
                throw exception;
            } else if (rCode == 2001) {
                AMapException exception = new AMapException("ID不存在");
                throw exception;
            } else if (rCode == 2002) {
                AMapException exception = new AMapException("服务器维护中");
                throw exception;
            } else if (rCode == 2003) {
                AMapException exception = new AMapException("key对应的tableID不存在");
                throw exception;
            } else if (rCode == 2200) {
                AMapException exception = new AMapException("已开启自动上传");
                throw exception;
            } else if (rCode == 2201) {
                AMapException exception = new AMapException("USERID非法");
                throw exception;
            } else if (rCode == 2202) {
                AMapException exception = new AMapException("NearbyInfo对象为空");
                throw exception;
            } else if (rCode == 2203) {
                AMapException exception = new AMapException("两次单次上传的间隔低于7秒");
                throw exception;
            } else if (rCode == 2204) {
                AMapException exception = new AMapException("Point为空，或与前次上传的相同");
                throw exception;
            } else if (rCode == 3000) {
                AMapException exception = new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
                throw exception;
            } else if (rCode == 3001) {
                AMapException exception = new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                throw exception;
            } else if (rCode == 3002) {
                AMapException exception = new AMapException("路线计算失败，通常是由于道路连通关系导致");
                throw exception;
            } else if (rCode == 3003) {
                AMapException exception = new AMapException("起点终点距离过长");
                throw exception;
            }
            // Reached only for codes not listed above, such as 1000 or 9999. It shows "查询失败："
            // followed by the code, using the passed context directly rather than its application
            // context, then prints a box titled 查询失败.
            Toast.makeText(context, "查询失败：" + rCode, Toast.LENGTH_LONG).show();
            printErrorBox("查询失败", rCode);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            printErrorBox(e.getMessage(), rCode);
        }
    }
}
