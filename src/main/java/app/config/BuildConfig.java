package app.config;

    public final class BuildConfig {
         public static final boolean DEBUG = false;
         public static final String APPLICATION_ID = "com.melririx.modelmain";
         public static final String BUILD_TYPE = "release";
         public static final String FLAVOR = "xiaomi";

         public static final String DEFAULT_TEXT = "";
         public static final String DEFAULT_TEXT_ALT = "";
         public static final String WX_APP_ID = "YOUR_WX_APP_ID";
         public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
        public static final String WATERMARK_PACKAGE = "com.nanjingjrsy.watermark";
         public static final boolean ENABLE_FEATURE = true;
         public static final int TIMEOUT_MS = 300;
         public static final String VERSION_NAME = "3.0.0";
     }
