/*
 * Holds one eagerly created shared CalculatorKeyListener, which still needs init or initWithView
 * before it handles clicks.
 */
package keypad;

public class KeypadHolder {
	static final public KeypadHolder INSTANCE = new KeypadHolder();
	public CalculatorKeyListener keyListener;

	public KeypadHolder() {
		keyListener = new CalculatorKeyListener();
	}
	
	static public KeypadHolder getInstance() {
		return INSTANCE;
	}

	public CalculatorKeyListener getListener() {
		return keyListener;
	}
}
