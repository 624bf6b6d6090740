/*
 * Regex helpers for scanning formula text: they find the first number and the last function name,
 * count matches and test whether text is a number. The file also holds the known function names
 * and a lazily created shared ExpressionEvaluator. The function names feed functionPattern, and
 * positions come back as TextRange values in which (0, 0) means nothing was found.
 */
package app.formula2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import evaluator.ExpressionEvaluator;

public class FormulaUtils {
    public static final String TRIG_PATTERN = ".*sin.*|.*tan.*|.*cos.*";
    /**
     * Matches an optional leading anchor, an optional minus, digits and an optional fraction.
     * "12", "-3.5" and "0.25" match as a whole, while ".5", "3." and "+3" do not.
     */
    public static final String NUMBER_PATTERN = "(^?-?\\d+(\\.\\d+)?)"; // 数字的正则表达式
    public static ExpressionEvaluator engine;
    public static Set<String> FUNCTIONS = new LinkedHashSet<String>() {{
        add("floor");
        add("ceil");
        add("abs");
        add("max");
        add("min");
        add("log");
        add("sign");
        add("gcd");
        add("mod");
        add("perm");
        add("comb");
        add("exp");
        add("ln");
    }};
    public static Set<String> TRIG_FUNCTIONS = new LinkedHashSet<String>() {{
        add("sin");
        add("cos");
        add("tan");
        add("asin");
        add("acos");
        add("atan");
    }};
    /**
     * The trig names come first because LinkedHashSet keeps insertion order.
     */
    public static Set<String> ALL_FUNCTIONS = new LinkedHashSet<String>() {{
        addAll(TRIG_FUNCTIONS);
        addAll(FUNCTIONS);
    }};

    public static ExpressionEvaluator getEngine() {
        if (engine == null) {
            engine = new ExpressionEvaluator();
        }
        return engine;
    }

    /**
     * 表达式中第一个数字的位置，没有数字时为 (0, 0)
     */
    public static TextRange firstNumberRange(String formula) {
        Pattern r = Pattern.compile(NUMBER_PATTERN); // 匹配出表达式中的第一个数字
        // 现在创建 matcher 对象
        Matcher m = r.matcher(formula);
        // Only the first match is taken, e.g. "x+12.5*3" gives (2, 6). With no digits the range
        // stays (0, 0), which TextRange.isEmpty reports as empty.
        int start = 0;
        int end = 0;
        while (m.find()) {
            start = m.start();
            end = m.end();
            break;
        }
        return new TextRange(start, end);
    }

    /**
     * 表达式中最后一个函数的位置
     */
    public static TextRange lastFunctionRange(String formula) {
        Pattern r = Pattern.compile(functionPattern()); // 匹配出表达式中的函数
        // 现在创建 matcher 对象
        Matcher m = r.matcher(formula);
        // 找出最后一个函数
        int start = 0;
        int end = 0;
        while (m.find()) {
            start = m.start();
            end = m.end();
        }
        // 查找，是否多了一个 a
        if (start - 1 >= 0 && formula.charAt(start - 1) == 'a') {
            start -= 1;
        }
        return new TextRange(start, end);
    }

    /**
     * Counts non-overlapping matches of a regex, e.g. "sin(x)+sin(y)" with "sin" gives 2.
     */
    public static int countMatches(String value, String pattern) {
        Pattern r = Pattern.compile(pattern);
        // 现在创建 matcher 对象
        Matcher m = r.matcher(value);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    public static String functionPattern() {
        StringBuilder sb = new StringBuilder();
        for (String ignored : FUNCTIONS) {
            sb.append(ignored);
            sb.append("|");
        }
        // The result is an alternation such as "floor|ceil|...|ln|sin|cos|tan" with no word
        // boundaries, so names inside longer words also match.
        sb.append("sin|cos|tan");
        return sb.toString();
    }

    public static boolean isNumber(String value) {
        Pattern r = Pattern.compile(NUMBER_PATTERN);
        Matcher m = r.matcher(value);
        return m.matches();
    }
}
