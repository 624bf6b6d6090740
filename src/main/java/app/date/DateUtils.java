/*
 * These helpers handle the app's date text in yyyy年MM月dd日 and times in HH:mm. They format dates,
 * parse with a fallback, and return day or hour-minute differences as display strings. Parse
 * failures never throw: they are printed, and the method returns an empty string or the current
 * time instead.
 */
package app.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * These fields are public and mutable; daysBetween and hoursMinutesBetween use their own
     * literal patterns, not these fields.
     */
    public static String dateFormat = "yyyy年MM月dd日";
    public static String timeFormat = "HH:mm";

    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 获取天数
     * */
    public static String daysBetween(String date1, String date2, boolean flag) {
        //用来存储日期之差
        String dayString = "";
        // Whole days from date1 to date2, truncated toward zero. With flag the count is inclusive:
        // a gap of 0 days gives "1", 1 day gives "2", and -1 day gives "-2". Returns "" if either
        // string fails to parse.
        try {
            //按日期格式解析字符串
            DateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
            // In UTC every day is exactly 86,400,000 ms. In a zone with a daylight-saving shift, a
            // one-day gap could be 82,800,000 ms and truncate to 0 days.
            sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = sdf2.parse(date1);
            Date d2 = sdf2.parse(date2);
            //通过getTime()获取日期的毫秒形式，并相减
            long diff = d2.getTime() - d1.getTime();
            //得到天数
            long days = diff / (1000 * 60 * 60 * 24);

            if (flag) {
                // Adds one day away from zero, so both end dates are counted.
                dayString = days >= 0 ? String.valueOf((int) days + 1) : String.valueOf((int) days - 1);

            } else {
                // Without flag the signed count is returned unchanged, so a reversed pair gives a
                // negative number.
                dayString = Long.toString(days);
            }

        } catch (ParseException e) {
            // dayString is still "" here, and that is what is returned.
            e.printStackTrace();
        }

        return dayString;
    }

    /**
     *解析日期
     * @param source 源日期字符串
     * @param dateFormat 日期格式
     */
    public static Date parseDate(String source, String dateFormat){
        // Falls back to the current time when source cannot be parsed.
        Date date = new Date();
        // This parses in the default time zone and locale.
        SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat);
        try {
            // DateFormat.parse reads from the start of the text and may ignore trailing
            // characters.
            date = sdf2.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取小时
     * */
    public static String hoursMinutesBetween(String date1, String date2) {
        //日期规范化
        DateFormat sdf2 = new SimpleDateFormat("HH:mm");
        Date d1;
        Date d2;

        // Both times are parsed as HH:mm on the same base day. For example, "09:30" to "11:45"
        // gives a diff of 8,100,000 ms, which becomes "2时15分钟". Reversing the inputs gives the
        // same text because of Math.abs. Returns "" on parse failure.
        try {
            // Each time is parsed onto the same base day in the default time zone, so only the
            // clock difference remains.
            d1 = sdf2.parse(date1);
            d2 = sdf2.parse(date2);
            //通过getTime()获取日期的毫秒形式，并相减
            long diff = d2.getTime() - d1.getTime();

            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60));
            long minutes = (diff / (1000 * 60));
            long seconds = (diff / 1000);

            hours = diff / (1000 * 60 * 60);
            // Minutes left over after the whole hours. They share the sign of hours, so the
            // absolute values give the right magnitude.
            minutes = ((diff / (1000 * 60)) - hours * 60);

            StringBuilder sb = new StringBuilder();

            sb.append(Math.abs(hours));
            sb.append("时");
            sb.append(Math.abs(minutes));
            sb.append("分钟");

            return sb.toString();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

}
