/*
 * Stores launch and privacy-consent flags in a SharedPreferences file of their own, with typed get
 * and put by key. The public constants are the keys callers use. getValue picks the getter from
 * the runtime type of the default, and putValue picks the setter from the value's type. Writes go
 * through LaunchEditorCompat, which uses Editor.apply through reflection when it exists and
 * otherwise commits.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LaunchPrefs {	
	/**
	 * Kept apart from the DataPrefs file, so DataPrefs.clearAll does not reset these flags.
	 */
	private final static String PREFS_NAME = "fanghe_launch_data"; 

	/**
	 * 启动次数
	 */
	public final static String LAUNCH_NUM = "Launch_num"; 
	public final static String IS_FIRST = "is_first"; 
	
	public final static String IS_UPDATE_AD = "is_update_ad";
	/**
	 * 不同意隐私次数
	 */
	public final static String DISAGREE_COUNT = "disagree_count";
	
	public final static String IS_DISAGREE_AD_SHOW ="is_disagree_adshow";
	/**
	 * 同意
	 */
	public final static String IS_AGREEMENT = "is_agreement";

    /**
     * The default decides the getter: an Integer default of 0 for LAUNCH_NUM returns the stored
     * count, or 0 if none is stored. A null default, or a type outside String, Integer, Boolean,
     * Float and Long, returns null. A key stored with a different type throws ClassCastException.
     */
    public static Object getValue(Context context, String name, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        Object value = null;
        if (defaultValue instanceof String) {
            value = preferences.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(name, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(name, (Long) defaultValue);
        }

        return value;
    }

    /**
     * Any other type is stored as its toString text. A null value throws NullPointerException at
     * that call.
     */
    public static void putValue(Context context, String name, Object value) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else {
            editor.putString(name, value.toString());
        }
        LaunchEditorCompat.applyOrCommit(editor);
    }

    /**
     * Looks up Editor.apply once by reflection and caches it in APPLY_METHOD, which is null if
     * apply is absent.
     */
    private static class LaunchEditorCompat {
        private static final Method APPLY_METHOD = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<Editor> cls = Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        /**
         * Uses apply when it was found and invoking it succeeds. If any of the three reflection
         * exceptions is thrown, it falls through to a synchronous commit so the edit is not lost.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (APPLY_METHOD != null) {
                try {
                    APPLY_METHOD.invoke(editor);
                    return;
                } catch (IllegalArgumentException unused) {
                } catch (IllegalAccessException unused2) {
                } catch (InvocationTargetException unused3) {
                }
            }
            editor.commit();
        }
    }
}
