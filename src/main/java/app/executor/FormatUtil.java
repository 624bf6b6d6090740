/*
 * Formats text for display. It builds labelled strings with Chinese prefixes and fallbacks for
 * empty values, parses and formats dates through a new SimpleDateFormat on each call, and converts
 * a "lat&&lon" coordinate string into one of three layouts. The degree-minute layouts rely on
 * LocationHelper.toDegreeMinute.
 */
package app.executor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    public static final String TAG = "FormatUtils";

    public static String formatDateLabel(String o) {
        return String.format("日期： %s", o);
    }

    public static String joinThree(@NonNull String temp1, @NonNull String temp2, @NonNull String temp3) {
        return String.format("%s %s %s", temp1, temp2, temp3);
    }

    public static String joinTwo(@NonNull String temp1, @NonNull String temp2) {
        return String.format("%s %s", temp1, temp2);
    }

    /**
     * Parses "yyyy-MM-dd". On any exception, including a malformed or null string, it logs the
     * error and returns the current time, so callers cannot tell a failed parse from today.
     */
    public static Date parseDate(String dateStr) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            return format.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Date();

    }

    /**
     * Builds a new formatter on each call, so nothing is shared between callers. A malformed
     * pattern throws IllegalArgumentException from the constructor.
     */
    public static String formatDateByPattern(@NonNull Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        return sdf.format(date);
    }

    /**
     * The argument is epoch milliseconds. The day of month is read in the default time zone and
     * returned as text, such as "7".
     */
    public static String getDayOfMonthFromMillis(long dateStr) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(dateStr));
        return cd.get(Calendar.DAY_OF_MONTH) + "";
    }

    public static String getDayOfMonthFromString(String dateStr) {
        Calendar cd = Calendar.getInstance();
        // Uses the Date(String) constructor, which throws IllegalArgumentException when it cannot
        // parse the text.
        cd.setTime(new Date(dateStr));
        return cd.get(Calendar.DAY_OF_MONTH) + "";
    }

    /**
     * Expects "latitude&&longitude" and returns "" when the input is empty or has no "&&".
     * Non-numeric parts throw NumberFormatException, which is not caught. Each part is rounded to
     * four decimals: "31.230416&&121.473701" becomes "31.2304°N 121.4737°E" for the first format
     * key, "31°13′°N 121°28′°E" for the third, and "北纬31°13′ 东经121°28′" for any other key.
     */
    public static String formatLatLng(String data, String format) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("&&")) {
                String latValue = data.split("&&")[0];
                // US symbols force '.' as the decimal point, which Double.parseDouble needs when
                // the rounded text is read back for the degree-minute layouts. The "#" pattern
                // drops a leading zero, so 0.5 prints as ".5000".
                DecimalFormat lat_fmt = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
                String lat_fmtValue = lat_fmt.format(Double.parseDouble(latValue));

                String longValue = data.split("&&")[1];
                DecimalFormat lon_fmt = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
                String lon_fmtValue = lon_fmt.format(Double.parseDouble(longValue));
                String temp;
                if (format.equals("latlang_format_1")) {
                    temp = lat_fmtValue + "°N" + " " + lon_fmtValue + "°E";
                } else if (format.equals("latlang_format_3")) {
                    temp = LocationHelper.toDegreeMinute(Double.parseDouble(lat_fmtValue)) + "°N" + " " + LocationHelper.toDegreeMinute(Double.parseDouble(lon_fmtValue)) + "°E";
                } else {
                    temp = "北纬" + LocationHelper.toDegreeMinute(Double.parseDouble(lat_fmtValue)) + " 东经" + LocationHelper.toDegreeMinute(Double.parseDouble(lon_fmtValue));
                }
                return temp;
            }
        }
        return "";
    }

    public static String valueOrLoading(String o) {
        // Shows the "getting" placeholder while the value is null or empty.
        return TextUtils.isEmpty(o) ? "获取中" : o;
    }

    /**
     * Same result as formatDateByPattern: a fresh formatter in the default locale.
     */
    public static String formatDateWithPattern(@NonNull Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        return sdf.format(date);
    }

    public static String formatTimestamp(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(date);
    }

    /**
     * With String.format, a null argument prints as "null" and does not count as empty. Only when
     * both parts are empty or blank does the result fall back to "未知"; ("", "") gives " ", which
     * strips to "" and returns "未知". Otherwise the joined text is returned as is, so ("a", "")
     * gives "a " with a trailing space.
     */
    public static String joinOrUnknown(String temp1, String temp2) {
        String tempValue = String.format("%s %s", temp1, temp2);
        if (TextUtils.isEmpty(tempValue.trim().replace(" ", ""))) {
            return "未知";
        }

        return tempValue;
    }

    public static String getWeekdayNameFromDate(@NonNull Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String temp = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so every Gregorian date hits a
        // case. The initial "" is only a fallback.
        int num = cal.get(Calendar.DAY_OF_WEEK);
        switch (num) {
            case 1:
                temp = "星期日";
                break;
            case 2:
                temp = "星期一";
                break;
            case 3:
                temp = "星期二";
                break;
            case 4:
                temp = "星期三";
                break;
            case 5:
                temp = "星期四";
                break;
            case 6:
                temp = "星期五";
                break;
            case 7:
                temp = "星期六";
                break;
        }
        return temp;
    }

    public static String formatLocation(String value) {
        // Location, weather, remark and theme substitute a fixed word for an empty value, but
        // formatDateLabel and formatTime print their argument as given.
        return String.format("地点： %s", TextUtils.isEmpty(value) ? "未知" : value);
    }

    public static String formatRemark(String value) {
        return String.format("备注： %s", TextUtils.isEmpty(value) ? "未填写" : value);
    }

    public static String formatTheme(String theme) {
        return String.format("主题： %s", TextUtils.isEmpty(theme) ? "未填写" : theme);
    }

    public static String formatTime(String o) {
        return String.format("时间： %s", o);
    }

    public static String formatWeather(String value) {
        return String.format("天气： %s", TextUtils.isEmpty(value) ? "未知" : value);
    }

    /**
     * Instance method, unlike the other members, so it needs a FormatUtil object. It uses the same
     * day mapping as getWeekdayNameFromDate.
     */
    public String getWeekdayName(Calendar cal) {
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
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

            default:
                return "";
        }
    }
}
