/*
 * Holds one validation failure, the offending expression text and a user message, filled in by
 * Formula.checkAssignment and checkError.
 */
package app.formula2;

public class FormulaError {
	public String expression;
	public String message;

	public String getExpression() {
		return expression;
	}

	public String getMessage() {
		return message;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
