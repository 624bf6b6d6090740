/*
 * Numbers are rounded half-up and printed without exponents. Text inputs pass through unchanged
 * unless StringUtils.isNumeric accepts them.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值显示：按小数位数四舍五入
 */
public class NumberFormatter {
    private static final double EPSILON = 1e-10;

    /** 保留 decimals 位小数，去掉末尾的 0 */
    public static String format(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68.
        // toPlainString keeps 100.0 as "100" even though stripping its zeros gives 1E+2.
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros();
        // Anything that rounds to zero, such as 0.004 at 2 decimals, prints as "0" regardless of
        // its scale or sign.
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.toPlainString();
    }

    /** 数字文字去掉多余的 0，如 "2.50" → "2.5"；不是数字时原样返回 */
    public static String format(String text) {
        if (!StringUtils.isNumeric(text)) {
            return text;
        }
        BigDecimal value = new BigDecimal(text.trim()).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /** 数字文字保留 decimals 位小数；不是数字时原样返回 */
    public static String formatText(String text, int decimals) {
        if (!StringUtils.isNumeric(text)) {
            return text;
        }
        // This goes through double, so digits beyond a double's precision are lost before
        // rounding.
        return format(Double.parseDouble(text.trim()), decimals);
    }

    public static String formatValue(Double value, int decimals) {
        return value == null ? "" : format(value, decimals);
    }

    /** 数字文字固定显示 decimals 位小数，如 "2.5" → "2.50"；不是数字时原样返回 */
    public static String formatScale(String text, int decimals) {
        if (!StringUtils.isNumeric(text)) {
            return text;
        }
        // Unlike format, this keeps trailing zeros and works on the exact decimal text.
        return new BigDecimal(text.trim()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean isNearZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    /**
     * For example, 2.00000000001 counts as an integer because its distance to 2 is below 1e-10.
     */
    public static boolean isInteger(double value) {
        return isNearZero(value - Math.rint(value));
    }
}
