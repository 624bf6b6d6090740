/*
 * Defines the single characters allowed as variable names, and the order in which
 * Formula.pickUnusedName tries them.
 */
package app.formula2;

import app.util.StringUtils;

/** 公式变量可用的命名符号。 */
public class FormulaSymbols {
	public static boolean isVariableName(String key) {
		if (StringUtils.isEmpty(key)) return false;
		if (key.length() > 1) return false;
		short chr = (short) key.charAt(0);
		// Codes 65–89 are 'A'–'Y' and 97–121 are 'a'–'y', so 'z' and 'Z' return false here.
		if (chr >= 65 && chr <= 89 || chr >= 97 && chr <= 121) return true;
		if (key.charAt(0) == '\u03B1' || key.charAt(0) == '\u03B2' || key.charAt(0) == '\u03A6') return true;
		return false;
	}

	/**
	 * Lowercase letters come first, then uppercase, then α, β and Φ; pickUnusedName takes the
	 * first free one.
	 */
	public static final String symbols = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZαβΦ";
	public static CharSequence getSymbols() {
		return symbols;
	}
}
