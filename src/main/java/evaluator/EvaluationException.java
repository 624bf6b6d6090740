/*
 * A checked exception, so every caller of evaluate must handle it. The message names the offending
 * text and usually its position.
 */
package evaluator;

/**
 * Thrown by ExpressionEvaluator when an expression cannot be read: an unknown name, a missing
 * operand or parenthesis, or text left over after the expression.
 */
public class EvaluationException extends Exception {
    public EvaluationException(String message) {
        super(message);
    }
}
