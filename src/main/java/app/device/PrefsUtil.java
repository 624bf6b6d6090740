/*
 * Static helpers that store, read, remove and list values in one private SharedPreferences file
 * named by PREFS_NAME, plus key constants for app settings. Each call looks the file up again from
 * the given context, so no state is kept here. Writes go through EditorCompat.commitEditor, which
 * uses apply when reflection finds it and falls back to a synchronous commit otherwise.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences操作类
 */
public class PrefsUtil {

    public static final String PREFS_NAME = "cal_data";

    // 保存登录ID
    public static final String KEY_USER_LOGIN_ID = "user_login_id";

    public static final String KEY_YUN_DATA = "yun_data";

    // 是否切换小数
    public static final String KEY_LITTLE_NUMBER = "little_number";

    // 是否开启大键
    public static final String KEY_BIG_SIZE = "big_size";

    public static final String KEY_LIANG_JI = "liangji";

    // 是否开启上点声
    public static final String KEY_CLICK_AUDIO = "click_audio";

    public static final String KEY_AMAZING_TYPE = "amazing_type";

    // 是否使用前置摄像头
    public static final String FRONT_CAMERA_KEY = "front_camera";

    /**
     * 存入值
     *
     * @param context 上下文
     * @param key     键值
     * @param value   存标志
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The runtime type of value picks the typed setter. Any other type, e.g. a Double 1.5, is
        // stored as the String "1.5" and must be read back with a String default. A null value
        // reaches toString and throws NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        EditorCompat.commitEditor(editor);
    }

    /**
     * 获取存储的值
     *
     * @param context      上下文
     * @param key          键值
     * @param defaultValue 默认值
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);

        // The type of the default selects the typed getter, so it must match how the key was
        // written; a mismatch makes SharedPreferences throw ClassCastException. A null default or
        // an unsupported type such as Double returns null without looking up the key.
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    /**
     * 移除值
     *
     * @param context 上下文
     * @param key     键值
     */
    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        EditorCompat.commitEditor(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context 上下文
     */
    public static void clearAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in this file, including the login id and the settings keys declared
        // above.
        editor.clear();
        EditorCompat.commitEditor(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context 上下文
     * @param key     键值
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context 上下文
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        // The map comes straight from SharedPreferences, so treat it as read-only.
        return preferences.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    public static class EditorCompat {
        // 反射获取apply方法实例
        public static final Method APPLY_METHOD = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        public static Method findApplyMethod() {
            // Runs once, while the static field is initialised. A missing method yields null,
            // which commitEditor takes as a reason to use commit.
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void commitEditor(SharedPreferences.Editor editor) {
            try {
                // apply updates memory at once and writes to disk in the background. When it is
                // invoked, the return skips commit.
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {

            }
            // Reached when apply was not found or its reflective call threw. commit writes
            // synchronously.
            editor.commit();
        }
    }
}
