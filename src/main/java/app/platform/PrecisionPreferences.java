/*
 * Keeps one integer precision setting in the private SharedPreferences file PREFS_NAME, reached
 * through the application from AppGlobals. getInstance hands out one shared instance under a lock.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

import calc.app.AppGlobals;

public class PrecisionPreferences {

	public static final String PREFS_NAME = "Userconfigure";
	public static final String KEY_PRECISION = "Precision";

	public static PrecisionPreferences instance;

	public static synchronized PrecisionPreferences getInstance() {
		if (instance == null) {
			instance = new PrecisionPreferences();
		}
		return instance;
	}

	public int getPrecision(){
		SharedPreferences preferences = AppGlobals.getApplication().getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		// Returns 4 until a value has been saved.
		return preferences.getInt(KEY_PRECISION, 4);
	}

	public void setPrecision(int precision){
		SharedPreferences preferences = AppGlobals.getApplication().getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// clear() removes every other key in this file before the put, so afterwards the file
		// holds only the precision.
		editor.clear();
		editor.putInt(KEY_PRECISION, precision);
		editor.commit();
	}
}
