/*
 * Holds fixed preference names and a separator, and hands out one lazily created shared instance;
 * it defines no other state or behaviour.
 */
package app.formula3;

public class FormulaSettings {
	public static final String PREFS_NAME = "NewFormulas";
	public static final String KEY_SET = "NewFormulaSet";
	public static final String KEY_VERSION = "NewFormulaSetVer";

	public static FormulaSettings instance;
	public static boolean initialized = true;

	public static final String SEPARATOR = ",";

	public static FormulaSettings getInstance() {
		if (instance == null) {
			instance = new FormulaSettings();
		}

		return instance;
	}
}
