/*
 * Shared constants: small integer codes, punctuation strings, two version strings, a package name,
 * a server address and the key names used for local storage and tokens, plus a few mutable static
 * fields. The final int and String fields set from literals are compile-time constants, so the
 * compiler copies their values into the code that uses them, and changing a value means
 * recompiling those callers. The non-final fields at the end are the only state here, shared by
 * every user of the class in the process.
 */
package app.date;

/**
 * 常量配置
 */
public class SocializeConstants {

	// 数字0
	public static final int ZERO = 0;
	// 数字-1
	public static final int MINUS_ONE = -1;
	// 数字1
	public static final int ONE = 1;
	// "("
	public static final String OPEN_PAREN = "(";
	// 数字0
	public static final int ZERO_CODE = 0;
	// platform "Android"
	public static final String PLATFORM_ANDROID = "Android";
	// 数字5
	public static final int CODE_5 = 5;
	// 数字6
	public static final int CODE_6 = 6;
	// 数字11
	public static final int CODE_11 = 11;
	// 数字13
	public static final int CODE_13 = 13;
	// 数字18
	public static final int CODE_18 = 18;
	// 数字16
	public static final int CODE_16 = 16;
	// 数字17
	public static final int CODE_17 = 17;
	// 数字10
	public static final int CODE_10 = 10;
	// 数字1
	public static final int CODE_1 = 1;
	// 数字4
	public static final int CODE_4 = 4;
	// 数字2
	public static final int CODE_2 = 2;
	// 数字7
	public static final int CODE_7 = 7;
	// 数字3
	public static final int CODE_3 = 3;
	// 数字12
	public static final int CODE_12 = 12;
	// 数字8
	public static final int CODE_8 = 8;
	// 数字9
	public static final int CODE_9 = 9;
	// 数字14
	public static final int CODE_14 = 14;
	// 数字15
	public static final int CODE_15 = 15;
	// 版本号
	public static final String VERSION_2_0 = "2.0";
	// 版本号
	public static final String VERSION_5_0_2 = "5.0.2";
	// 包名
	public static final String PACKAGE_NAME = "com.umeng.socialize";
	// 数字1998
	public static final int CODE_1998 = 1998;

	/** Umeng 服务器地址 **/
	public static final String SOCIAL_URL = "http://www.umeng.com/social";

	/**
	 * 本地化使用 路径或者 Key 定义
	 */
	public static final String SOCIALIZE_NAME = "umeng_socialize"; // 名字
	/**
	 * Carries the same umeng_socialize prefix as SOCIALIZE_NAME, so every localisation key in this
	 * group has that prefix.
	 */
	public static final String SOCIALIZE_QQ = "umeng_socialize_qq";
	public static final String SOCIALIZE_KEY = "umeng_socialize_key"; // 这类是公共Key
	/**
	 * Token 相关的 Key 定义
	 */
	public static final String TOKEN_EXPIRE_IN_KEY = "umeng_socialize_token_expire_in";
	/**
	 * The refresh-token key and REFRESH_TOKEN_EXPIRES_KEY below go together, like
	 * TOKEN_EXPIRE_IN_KEY above: one names the stored value and the other its expiry.
	 */
	public static final String REFRESH_TOKEN_KEY = "umeng_socialize_refresh_token";
	public static final String SOCIALIZE_SECRET = "umeng_socialize_secret";
	public static final String REFRESH_TOKEN_EXPIRES_KEY = "umeng_socialize_refresh_token_expires";

	/**
	 * 缓存Key。
	 */
	public static final String IMAGE_URI_CACHE = "image_uri_cache";

	/**
	 * 下载Key.
	 */
	public static final String DOWNLOAD_PATH = "/download/.um";

	/**
	 * 通用Key
	 */
	public static final String USER_ID_KEY = "user_id";
	/**
	 * The int values here sit among the string keys, but their position has no effect; each is
	 * read on its own by name.
	 */
	public static final int SIZE_16 = 16;
	public static final String ID_KEY = "id";
	public static final int SIZE_32 = 32;
	public static final int FLAG_ONE = 1;
	public static final String DATA_KEY = "data";
	public static final int LIMIT_15 = 15;

	/**
	 * These one-character strings, with OPEN_PAREN above, are for building text piece by piece, so
	 * callers don't repeat the literals.
	 */
	public static final String CLOSE_PAREN = ")";
	public static final String DASH = "-";
	public static final String PLUS = "+";
	public static final int SIZE_240 = 240;

	// 后缀
	public static final String SUFFIX_S = "-3-s";
	/**
	 * SUFFIX_S and SUFFIX_F differ only in their last letter, so code that appends one of them can
	 * be told apart by that final character.
	 */
	public static final String SUFFIX_F = "-3-f";
	public static final String SEND_RESULT_KEY = "send_result";
	public static final String PARAM_KEY = "param";
	public static final String SHAKE_KEY = "shake";

	/**
	 * These three keys use the umeng_social prefix, without "ize", so they can't match the
	 * umeng_socialize names above.
	 */
	public static final String SOCIAL_OAUTH_KEY = "umeng_social_oauth";
	public static final String SOCIAL_SHAKE_KEY = "umeng_social_shake";
	public static final String SOCIAL_METHOD_KEY = "umeng_social_method";

	// default id
	public static final String WX_APPID_KEY = "wx_appid";
	/**
	 * Config key names are paired where a value needs one: each appid or id key goes with a secret
	 * key.
	 */
	public static final String WX_SECRET_KEY = "wx_secret";
	public static final String DEFAULT_ID_KEY = "deault_id";
	public static final String QZONE_ID_KEY = "qzone_id";
	public static final String QZONE_SECRET_KEY = "qzone_secret";
	public static final String SINA_EXPIRES_IN = "sina_expires_in";

	/**
	 * Not final and starts empty: any assignment replaces the value for every reader in the
	 * process, and the class adds no synchronization for access from several threads.
	 */
	public static String cacheKey = "";
	public static String cacheValue = "";

	/**
	 * The B fields start with the same values as their unsuffixed partners but are separate
	 * variables, so assigning one leaves the other as it was.
	 */
	public static boolean enabledFlag = true;
	public static boolean enabledFlagB = true;
	public static boolean disabledFlag = false;
	public static boolean disabledFlagB = false;

	/**
	 * Starts as null, unlike the empty cache strings above, so readers must handle null until
	 * something assigns it.
	 */
	public static String cachePath = null;
	
}
