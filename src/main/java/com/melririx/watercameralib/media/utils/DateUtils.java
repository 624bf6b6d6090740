package com.melririx.watercameralib.media.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static SimpleDateFormat yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy年MM月dd日");


    public static String getNowDate() {
        return yyyy_MM_dd.format(new Date()).toString();
    }

    public static String getNowTime() {
        return yyyy_MM_dd_HH_mm_ss.format(new Date()).toString();
    }

    public static String getNowYMD() {
        // The long millis value is boxed to a Number, which DateFormat formats as a time.
        return yyyyMMdd.format(System.currentTimeMillis());
    }

}
