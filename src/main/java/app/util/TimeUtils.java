/*
 * Wall-clock time as epoch milliseconds, which can jump when the device clock is changed.
 */
package app.util;

/**
 * 时间工具
 */
public class TimeUtils {
    /** 当前时间，毫秒 */
    public static long now() {
        return System.currentTimeMillis();
    }
}
