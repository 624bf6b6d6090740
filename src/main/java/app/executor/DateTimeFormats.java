/*
 * Holds shared date and time patterns and small helpers that format with them. Callers pass one of
 * the public SimpleDateFormat fields into formatDate or formatMillis. getWeekdayFromString parses
 * with the dot pattern and maps the day of week to a Chinese weekday name. All formatting uses the
 * device's default locale and time zone, because none is given when the formats are built.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeFormats {

    /**
     * These instances are created once and shared by every caller. They are handed in as the
     * format argument of formatDate and formatMillis, and the dot pattern is also the parser for
     * getWeekdayFromString.
     */
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy.MM");
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    public static SimpleDateFormat dotMonthDayFormat = new SimpleDateFormat("MM.dd");
    public static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat hourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");
    public static SimpleDateFormat dotDateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * Always gives two decimals with DecimalFormat's default half-even rounding; for example,
     * 3.14159f becomes "3.14" and 2f becomes "2.00".
     */
    public static String formatDecimal(float decimal) {
        return new DecimalFormat("0.00").format(decimal);
    }

    public static String formatDate(@NonNull Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * The value is epoch milliseconds, so the printed day and time depend on the default time zone
     * of the shared format.
     */
    public static String formatMillis(long millis, SimpleDateFormat format) {
        Date date = new Date(millis);
        return format.format(date);
    }

    public static String getWeekdayFromString(String date) {

        Calendar calendar = Calendar.getInstance();

        try {
            // Input must match "yyyy.MM.dd". A string in another pattern, such as one with dashes,
            // throws ParseException, which ends in the empty-string return.
            calendar.setTime(dotDateFormat.parse(date));
            // Calendar numbers the days of the week from 1 for Sunday to 7 for Saturday, so case 1
            // is Sunday and case 2 is Monday.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    return "星期日";

                case 2:
                    return "星期一";

                case 3:
                    return "星期二";

                case 4:
                    return "星期三";

                case 5:
                    return "星期四";

                case 6:
                    return "星期五";

                case 7:
                    return "星期六";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing fails, so callers get "" instead of an exception.
        return "";
    }
}
