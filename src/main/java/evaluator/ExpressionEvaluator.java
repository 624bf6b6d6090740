/*
 * Evaluates a formula string by recursive descent over the shared fields text and pos. Each parse
 * method handles one precedence level and calls the next tighter one: sums, then products, unary
 * signs, powers, postfix ! and %, and finally numbers, names, brackets and calls. eat and expect
 * skip whitespace and then consume one character. Because text and pos are reused, one instance
 * evaluates one expression at a time.
 */
package evaluator;

/**
 * 表达式求值：四则运算、乘方、阶乘、百分号、根号、π、括号与函数。
 * Angles are in degrees: sin/cos/tan take degrees and asin/acos/atan return degrees, as the
 * formulas pass them. A number or bracket followed directly by another operand multiplies, e.g.
 * "2π" or "(1+2)(3)". log(x) is base 10 and log(b,x) is base b.
 */
public class ExpressionEvaluator {
    private String text;
    private int pos;

    /**
     * The cursor is reset on each call, and anything left unread after a complete sum is an error;
     * for example, "2)" stops at ')'. The boxed result is never null.
     */
    public Double evaluate(String expression) throws EvaluationException {
        if (expression == null || expression.trim().isEmpty()) {
            throw new EvaluationException("empty expression");
        }
        text = expression;
        pos = 0;
        double value = parseSum();
        skipSpaces();
        if (pos < text.length()) {
            throw new EvaluationException("unexpected '" + text.charAt(pos) + "' at " + pos);
        }
        return value;
    }

    /**
     * Left-associative, so "10-4-3" is (10-4)-3 = 3. Both the ASCII hyphen and the Unicode minus
     * sign subtract.
     */
    private double parseSum() throws EvaluationException {
        double value = parseProduct();
        while (true) {
            if (eat('+')) {
                value += parseProduct();
            } else if (eat('-') || eat('−')) {
                value -= parseProduct();
            } else {
                return value;
            }
        }
    }

    /**
     * Implicit multiplication has the same level as * and /, so "1/2π" reads as (1/2)·π, about
     * 1.571, and "2sin(30)" as 2·sin(30).
     */
    private double parseProduct() throws EvaluationException {
        double value = parseUnary();
        while (true) {
            if (eat('*') || eat('×')) {
                value *= parseUnary();
            } else if (eat('/') || eat('÷')) {
                value /= parseUnary();
            } else if (startsOperand()) {
                value *= parseUnary();
            } else {
                return value;
            }
        }
    }

    /**
     * A leading sign applies after the power is taken, so "-2^2" gives -4.
     */
    private double parseUnary() throws EvaluationException {
        if (eat('-') || eat('−')) {
            return -parseUnary();
        }
        if (eat('+')) {
            return parseUnary();
        }
        return parsePower();
    }

    private double parsePower() throws EvaluationException {
        double base = parsePostfix();
        // The exponent is parsed by parseUnary, which comes back here, so powers are
        // right-associative and may be signed: "2^3^2" is 2^9 = 512, and "2^-1" is 0.5.
        if (eat('^')) {
            return Math.pow(base, parseUnary());
        }
        return base;
    }

    /**
     * Postfix operators repeat left to right on one operand: "5!%" is 120/100 = 1.2.
     */
    private double parsePostfix() throws EvaluationException {
        double value = parsePrimary();
        while (true) {
            if (eat('!')) {
                value = factorial(value);
            } else if (eat('%')) {
                value /= 100;
            } else {
                return value;
            }
        }
    }

    private double parsePrimary() throws EvaluationException {
        skipSpaces();
        if (pos >= text.length()) {
            throw new EvaluationException("missing operand at end");
        }
        char c = text.charAt(pos);
        if (eat('(')) {
            double value = parseSum();
            expect(')');
            return value;
        }
        if (eat('π')) {
            return Math.PI;
        }
        // The root takes only the following postfix operand, so "√9^2" is (√9)^2 = 9, while "√4!"
        // is √24.
        if (eat('√')) {
            return Math.sqrt(parsePostfix());
        }
        if (Character.isDigit(c) || c == '.') {
            return parseNumber();
        }
        // A name is the longest run of letters, compared without case. Followed by '(' it is a
        // function; otherwise only pi and e are known, so "PI" works but "pie" is an unknown name.
        if (Character.isLetter(c)) {
            int start = pos;
            while (pos < text.length() && Character.isLetter(text.charAt(pos))) pos++;
            String name = text.substring(start, pos).toLowerCase();
            if (eat('(')) {
                double[] args = parseArguments();
                return callFunction(name, args);
            }
            if (name.equals("pi")) return Math.PI;
            if (name.equals("e")) return Math.E;
            throw new EvaluationException("unknown name '" + name + "'");
        }
        throw new EvaluationException("unexpected '" + c + "' at " + pos);
    }

    /**
     * Called just after '('. "f()" yields an empty array, and each argument is a full sum, so
     * "max(1+2,4)" passes 3 and 4.
     */
    private double[] parseArguments() throws EvaluationException {
        java.util.List<Double> args = new java.util.ArrayList<>();
        if (!eat(')')) {
            do {
                args.add(parseSum());
            } while (eat(','));
            expect(')');
        }
        double[] values = new double[args.size()];
        for (int i = 0; i < values.length; i++) values[i] = args.get(i);
        return values;
    }

    /**
     * Digits and dots are taken greedily and then checked by Double.parseDouble, so "1.2.3" or a
     * lone "." becomes an error.
     */
    private double parseNumber() throws EvaluationException {
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
        // an exponent such as 1.5E-7, as Double.toString writes small and large numbers
        if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
            int mark = pos + 1;
            if (mark < text.length() && (text.charAt(mark) == '-' || text.charAt(mark) == '+')) mark++;
            // The exponent is taken only when a digit follows. "2e3" is 2000, while in "2e" the
            // number stops at 2 and the letter e then multiplies by Math.E.
            if (mark < text.length() && Character.isDigit(text.charAt(mark))) {
                pos = mark;
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
            }
        }
        try {
            return Double.parseDouble(text.substring(start, pos));
        } catch (NumberFormatException e) {
            throw new EvaluationException("bad number '" + text.substring(start, pos) + "'");
        }
    }

    /**
     * Each case first checks its argument count through arg, which throws on a mismatch. For
     * example, sin(30) is about 0.5 and atan(1) is 45.
     */
    private double callFunction(String name, double[] a) throws EvaluationException {
        switch (name) {
            case "sin": return Math.sin(Math.toRadians(arg(name, a, 1)[0]));
            case "cos": return Math.cos(Math.toRadians(arg(name, a, 1)[0]));
            case "tan": return Math.tan(Math.toRadians(arg(name, a, 1)[0]));
            case "asin": return Math.toDegrees(Math.asin(arg(name, a, 1)[0]));
            case "acos": return Math.toDegrees(Math.acos(arg(name, a, 1)[0]));
            case "atan": return Math.toDegrees(Math.atan(arg(name, a, 1)[0]));
            case "floor": return Math.floor(arg(name, a, 1)[0]);
            case "ceil": return Math.ceil(arg(name, a, 1)[0]);
            case "abs": return Math.abs(arg(name, a, 1)[0]);
            case "sign": return Math.signum(arg(name, a, 1)[0]);
            case "exp": return Math.exp(arg(name, a, 1)[0]);
            case "ln": return Math.log(arg(name, a, 1)[0]);
            case "log":
                // With two arguments the first is the base: log(2,8) = ln 8 / ln 2 = 3.
                if (a.length == 2) return Math.log(a[1]) / Math.log(a[0]);
                return Math.log10(arg(name, a, 1)[0]);
            case "max":
            case "min": {
                if (a.length == 0) throw new EvaluationException(name + " needs arguments");
                double v = a[0];
                // Folds over all arguments starting from the first, so any count from one up
                // works; max(3,7,5) is 7.
                for (double x : a) v = name.equals("max") ? Math.max(v, x) : Math.min(v, x);
                return v;
            }
            // Java's remainder keeps the dividend's sign, so mod(-7,3) is -1.
            case "mod": arg(name, a, 2); return a[0] % a[1];
            case "gcd": {
                arg(name, a, 2);
                // The arguments are rounded and made positive, then Euclid's loop runs: gcd(12,18)
                // goes 12,18 → 18,12 → 12,6 → 6,0 and returns 6.
                long x = Math.abs(Math.round(a[0])), y = Math.abs(Math.round(a[1]));
                while (y != 0) { long t = x % y; x = y; y = t; }
                return x;
            }
            // Built from factorials: perm(5,2) = 120/6 = 20, and comb(5,2) = 120/(2·6) = 10. A
            // second argument larger than the first gives NaN through factorial.
            case "perm": arg(name, a, 2); return factorial(a[0]) / factorial(a[0] - a[1]);
            case "comb": arg(name, a, 2); return factorial(a[0]) / (factorial(a[1]) * factorial(a[0] - a[1]));
            default: throw new EvaluationException("unknown function '" + name + "'");
        }
    }

    private double[] arg(String name, double[] a, int count) throws EvaluationException {
        if (a.length != count) throw new EvaluationException(name + " takes " + count + " argument(s)");
        return a;
    }

    /** n! for whole n ≥ 0; NaN otherwise. */
    private static double factorial(double n) {
        // 0! and 1! skip the loop and give 1. The loop stops once the product overflows, so 171!
        // and above return Infinity.
        if (n < 0 || n != Math.floor(n)) return Double.NaN;
        double r = 1;
        for (int i = 2; i <= n && !Double.isInfinite(r); i++) r *= i;
        return r;
    }

    private boolean startsOperand() {
        skipSpaces();
        if (pos >= text.length()) return false;
        char c = text.charAt(pos);
        // Matches what parsePrimary can start with, except signs, so "2-3" stays a subtraction
        // rather than 2·(-3).
        return c == '(' || c == 'π' || c == '√' || c == '.' || Character.isLetterOrDigit(c);
    }

    private boolean eat(char c) {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws EvaluationException {
        if (!eat(c)) throw new EvaluationException("missing '" + c + "' at " + pos);
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }
}
