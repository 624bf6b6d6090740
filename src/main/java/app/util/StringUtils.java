/*
 * These helpers check and reshape text typed into formulas and numbers shown as results. The
 * NUMBER pattern is shared by isNumeric and isListText, so changing it changes both. Null is
 * handled explicitly: the checks return false, the converters return null, and toKey also returns
 * null for empty text.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、数字判断、算式文字的规范化
 */
public class StringUtils {
    /**
     * This accepts forms such as "-3.5e2", ".5" and "5.", and rejects "e5" and "1,000".
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    /**
     * This accepts "[]" and "[1, 2.5]", with spaces allowed around brackets and commas.
     */
    private static final Pattern NUMBER_LIST = Pattern.compile("\\[\\s*(" + NUMBER.pattern() + "(\\s*,\\s*" + NUMBER.pattern() + ")*)?\\s*]");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** 整段文字是一个数（可带符号、小数点、指数） */
    public static boolean isNumeric(String text) {
        return text != null && NUMBER.matcher(text.trim()).matches();
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** 数值列表的 JSON 文字，如 "[1.0,2.5]" */
    public static boolean isListText(String text) {
        return text != null && NUMBER_LIST.matcher(text.trim()).matches();
    }

    /**
     * 输入的算式统一成半角：全角字母数字和符号换成半角，去掉空白
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\uFF01' && c <= '\uFF5E') {
                // Full-width characters from U+FF01 to U+FF5E map onto ASCII 0x21 to 0x7E. For
                // example, U+FF08 becomes '(' and U+FF11 becomes '1'.
                c = (char) (c - 0xFEE0);
            } else if (c == '。') {
                c = '.';
            }
            // This drops ordinary whitespace and the ideographic space U+3000.
            if (!Character.isWhitespace(c) && c != '\u3000') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 显示用的运算符换成求值用的：× → *，÷ → /，− → -
     */
    public static String toExpression(String text) {
        if (text == null) {
            return null;
        }
        return text.replace('×', '*').replace('÷', '/').replace('−', '-');
    }

    /**
     * 作为偏好设置文件名的键：不能用于文件名的字符换成 '_'；空文字没有键
     */
    public static String toKey(String text) {
        if (isEmpty(text)) {
            return null;
        }
        // For example, "a b/c" becomes "a_b_c".
        return text.replaceAll("[^A-Za-z0-9_.\\-]", "_");
    }

    /**
     * This reads to the end and decodes as UTF-8. It leaves the stream open, so the caller still
     * owns and closes it.
     */
    public static String readStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 按有效数字位数格式化，去掉末尾的 0；普通写法超过 maxLength 个字符时用科学计数法
     */
    public static String formatNumber(double value, int significantDigits, int maxLength) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // new BigDecimal takes the double's exact binary value, so 0.1 is rounded from
        // 0.1000000000000000055… to the requested digits. A significantDigits of 0 means no
        // rounding.
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(significantDigits)).stripTrailingZeros();
        String plain = rounded.toPlainString();
        // For example, 1234567 at 3 digits gives "1230000", seven characters; with a maxLength of
        // 6 the result is "1.23E+6".
        return plain.length() <= maxLength ? plain : rounded.toString();
    }
}
