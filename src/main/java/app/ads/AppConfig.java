/*
 * Compile-time constants for the debug switch, package name, API base address and build type.
 */
package app.ads;

public final class AppConfig {
    // Build switches
    public static final boolean DEBUG = false;
    public static final String APP_PACKAGE = "cn.vellavex.ttlib";
    public static final String BASE_URL = "http://api.example:8080";         // 接口地址前缀
    public static final String BUILD_TYPE  = "release";     // 打包方式
}
