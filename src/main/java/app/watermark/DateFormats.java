/*
 * Names date, time and coordinate-format options as string constants; the date and time ones are
 * pattern text built from the letters y, M, d, H, m and s.
 */
package app.watermark;

public class DateFormats {

    /**
     * Date Format
     */
    public final static String DATE_FORMAT_DASH = "yyyy-MM-dd";
    public final static String DATE_FORMAT_DOT = "yyyy.MM.dd";
    public final static String DATE_FORMAT_SLASH = "yyyy/MM/dd";
    public final static String DATE_FORMAT_CHINESE_YMD = "yyyy年MM月dd日";
    public final static String DATE_FORMAT_CHINESE_MD = "MM月dd日";


    /**
     * Time Format
     */
    public final static String TIME_FORMAT_HM = "HH:mm";
    public final static String TIME_FORMAT_HMS = "HH:mm:ss";

    /**
     * LatLang Format
     */
    public final static String LATLANG_FORMAT_1 = "latlang_format_1";
    /**
     * The LATLANG values are identifier strings, not pattern text.
     */
    public final static String LATLANG_FORMAT_2 = "latlang_format_2";
    public final static String LATLANG_FORMAT_3 = "latlang_format_3";


}
