/*
 * Feeds strings written with keypad symbols (×, ÷, −, π, √, !, %) and named functions to
 * ExpressionEvaluator.evaluate, and expects EvaluationException for malformed ones. JUnit makes a
 * new test object, and so a new evaluator, for each test method.
 */
package evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionEvaluatorTest {
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator();

    private double eval(String expression) throws EvaluationException {
        return evaluator.evaluate(expression);
    }

    @Test
    public void precedenceAndTheFormulaSymbols() throws EvaluationException {
        assertEquals(14, eval("2+3×4"), 1e-12);
        assertEquals(-2, eval("8÷4−4"), 1e-12);
        // 2^(3^2) = 2^9 = 512, whereas grouping from the left would give 64.
        assertEquals(512, eval("2^3^2"), 1e-9);      // right-assoc
        // Power binds before the leading minus, so this is −(2^2).
        assertEquals(-4, eval("-2^2"), 1e-12);
        assertEquals(6.2831853, eval("2π"), 1e-6);    // implicit multiplication
        assertEquals(21, eval("(1+2)(3+4)"), 1e-12);
        assertEquals(6, eval("√(4)×3"), 1e-12);
        // 5! = 120, plus 50% = 0.5.
        assertEquals(120.5, eval("5!+50%"), 1e-12);
        assertEquals(3e-7, eval("1.5E-7×2"), 1e-18);
    }

    @Test
    public void functionsTakeAndGiveDegrees() throws EvaluationException {
        assertEquals(0.5, eval("sin(30)"), 1e-12);
        assertEquals(60, eval("acos(0.5)"), 1e-9);
        assertEquals(45, eval("atan(1)"), 1e-9);
        // The first argument is the base, and 2^3 = 8; with one argument, as below, the base is
        // 10.
        assertEquals(3, eval("log(2,8)"), 1e-12);
        assertEquals(2, eval("log(100)"), 1e-12);
        assertEquals(3, eval("floor(180/(360/7))"), 0);
        assertEquals(4, eval("max(1,4,2)+min(3,5)-abs(-3)"), 0);
        assertEquals(10, eval("comb(5,2)"), 0);
        assertEquals(6, eval("gcd(12,18)"), 0);
    }

    @Test
    public void malformedExpressionsAreRejected() {
        for (String bad : new String[]{"3+", "(2×3", "2×)", "x+1", "", "sin(1,2)"}) {
            try {
                eval(bad);
                // The AssertionError that fail throws escapes this catch, so an accepted input
                // fails the test.
                fail("accepted " + bad);
            } catch (EvaluationException expected) {
            }
        }
    }
}
