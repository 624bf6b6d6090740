/*
 * Keeps the three parts as strings, so partly typed input survives; the sign is carried only on
 * the degree part. fromDecimal and toDecimal both overwrite the stored parts. format, toString and
 * toSpannable render whatever is stored, printing 0 for a blank part.
 */
package geo;

import android.text.SpannableString;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 角度的度分秒表示。fromDecimal splits decimal degrees into degree, minute and second text;
 * toDecimal joins the three parts back (an empty part counts as 0, an unreadable part is left
 * null). A value is empty when no part is set.
 */
public class DmsCoordinate {
    private String degrees;
    private String minutes;
    private String seconds;

    public void fromDecimal(String decimal) {
        // Clearing first means that unreadable, NaN or infinite input leaves an empty value rather
        // than the previous one.
        clear();
        if (decimal == null || decimal.trim().isEmpty()) return;
        double value;
        try {
            value = Double.parseDouble(decimal.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) return;
        boolean negative = value < 0;
        // Works in seconds to four decimals, rounded half up. 116.5 gives 419400.0000 s, which
        // splits into 116 degrees and 1800 s, then 30 minutes and 0 seconds.
        BigDecimal totalSeconds = BigDecimal.valueOf(Math.abs(value)).multiply(BigDecimal.valueOf(3600))
                .setScale(4, RoundingMode.HALF_UP);
        BigDecimal[] degreeSplit = totalSeconds.divideAndRemainder(BigDecimal.valueOf(3600));
        BigDecimal[] minuteSplit = degreeSplit[1].divideAndRemainder(BigDecimal.valueOf(60));
        // The sign goes on the degree text even when the degree is zero: -0.5 gives "-0", 30, 0,
        // which toDecimal reads back as -0.5.
        degrees = (negative ? "-" : "") + degreeSplit[0].toBigInteger();
        minutes = minuteSplit[0].toBigInteger().toString();
        seconds = plain(minuteSplit[1]);
    }

    public Double toDecimal(String d, String m, String s) {
        // The parts are stored before any check, so a later format shows them even when null is
        // returned.
        degrees = part(d);
        minutes = part(m);
        seconds = part(s);
        if (isEmpty()) return null;
        if (degrees == null || minutes == null || seconds == null) return null;
        double deg = number(degrees), min = number(minutes), sec = number(seconds);
        // Minutes and seconds are added to the absolute degrees, and the degree text's sign is
        // applied last: "-30", "15", "0" gives -30.25.
        double total = Math.abs(deg) + min / 60 + sec / 3600;
        return degrees.trim().startsWith("-") ? -total : total;
    }

    private static String part(String text) {
        if (text == null) return "";
        String t = text.trim();
        // A lone minus is kept as typed and later counts as 0.
        if (t.isEmpty() || t.equals("-")) return t;
        try {
            Double.parseDouble(t);
            return t;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String plain(BigDecimal value) {
        // Zero is written as a plain 0 whatever its scale. toPlainString turns the 3E+1 that
        // stripping makes of "30.0000" back into 30.
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.signum() == 0 ? "0" : stripped.toPlainString();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty() || text.trim().equals("-");
    }

    public boolean isEmpty() {
        return blank(degrees) && blank(minutes) && blank(seconds);
    }

    public void clear() {
        degrees = null;
        minutes = null;
        seconds = null;
    }

    public String format() {
        if (isEmpty()) return "";
        return (blank(degrees) ? "0" : degrees) + "°" + (blank(minutes) ? "0" : minutes) + "′"
                + (blank(seconds) ? "0" : seconds) + "″";
    }

    public SpannableString toSpannable() {
        return new SpannableString(format());
    }

    @Override
    public String toString() {
        return format();
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }
}
