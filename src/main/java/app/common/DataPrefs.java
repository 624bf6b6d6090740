/*
 * Wraps one private SharedPreferences file with typed reads and writes by key, JSON storage
 * through Gson, key removal and a full clear. The public constants are the keys callers pass in.
 * getValue picks the getter from the runtime type of the default, and putValue picks the setter
 * from the value's type. Writes go through DataEditorCompat, which applies asynchronously when
 * Editor.apply exists and otherwise commits. putJsonObject instead commits at once.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class DataPrefs {	

	public final static String VIEW_VIDEO = "view_video";
	
	public final static String PHONE_AUDIO = "phone_audio";

	public final static String H5_USER_ID = "h5_user_id";

	public final static String YUN_DATA = "yun_data";

	public final static String LITTLE_NUMBER = "little_number";

	public final static String LIANGJI= "liangji";

	public final static String BIG_SIZE = "big_size";
	
	public final static String COMPANY_TYPE = "company_type";
	
	public final static String CAR_WIDTH = "car_width";

	public final static String FIRST_WEAK_CAR = "first_weak_car";

	public final static String WEATHER_SEVEN_LOCK = "weather_seven_lock";
	
	public final static String PHONE_SITE   = "phone_site";
	
	public final static String CAMERA_WORK_PIC_URL   = "camer_go_recorkwork_picurl";//相机工况图片url地址
	
	public final static String SKIN_COMPASS = "skin_compass";//皮肤指南针

	public final static String SKIN_AVAILABLE = "skin_available";//皮肤	

	public final static String FLASH_SKIN_COMPASS = "flash_skin_compass";//皮肤指南针

	public final static String FLASH_SKIN_AVAILABLE = "flash_skin_available";//皮肤	

	public final static String SKIN_COMPASS_CHINA = "skin_compass_china";//皮肤指南针

	public final static String SKIN_AVAILABLE_CHINA = "skin_available_china";//皮肤	
	
	public final static String SKIN_HIGH_COMPASS_CHINA = "skin_high_compass_china";//皮肤指南针

	public final static String SKIN_HIGH_AVAILABLE_CHINA = "skin_high_available_china";//皮肤	
	
	public final static String RELATIVE_TIME = "relative_time";
	/**
	 * 用户id
	 */
	public final static String CONTACT_USER_ID = "contact_user_id"; //用户表联系人id
	
	public final static String APP_FIRST = "app_first";//是否第一次下载app

	public final static String IMAGE_STATE = "image_state";

	/**
	 * Every method in this class reads and writes this one file, which is separate from the file
	 * LaunchPrefs uses.
	 */
	private final static String PREFS_NAME = "fanghe_data"; 
	/**
	 * token - 已不再使用
	 */
	@Deprecated
	public final static String TOKEN = "token"; 
	/**
	 * userId - 已不再使用
	 */
	@Deprecated
	public final static String USER_ID = "user_id"; 

	public final static String USER_INFO = "user_info"; 

	public final static String LAUNCH_NUM_MYAPP = "launch_num_myapp";
	
	public final static String PERSONAL_HEIGHT = "personal_height";
	
	public final static String IS_FIRST_DISTANCE_MEASURE = "is_first_distance_measure"; 
	
	public final static String IS_FIRST_PROTRACTOR = "is_first_protractor";
	
	public final static String PRIVATE_AGREE = "private_agree";
	
	public final static String MY_DEVICE_ID = "my_device_id";

	public final static String VIDEO_FREE = "video_free";
	
	public final static String MAP_VIDEO = "map_video";
	
	public final static String PHONE_DEVICE = "phone_device";
	public final static String PHONE_STORAGE = "phone_storage";
	public final static String PHONE_LOCATION = "phone_location";
	public final static String PHONE_CAMERA = "phone_camera";
	public final static String CAMERA_VIDEO = "camera_video";
    /**
     * The default's runtime type decides both which getter runs and the type returned; for
     * example, getValue(ctx, APP_FIRST, true) yields the stored Boolean, or true if the key is
     * absent. A null default, or a type outside the five handled (such as Double), matches no
     * branch and returns null. A key stored with a different type than the default makes
     * SharedPreferences throw ClassCastException.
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
	 * The parameter is a key name; returns true only if that key holds any value in this file.
	 */
	public static boolean contains(Context mcontext, String value) {
		SharedPreferences shpf = mcontext
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return shpf.contains(value);
	}

    /**
     * Returns every key and value in this file, each with the type it was stored as.
     */
    public static Map<String, ?> getAll(Context mcontext) {
		SharedPreferences shpf = mcontext
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return shpf.getAll();
    }
    
    /**
     * A missing key reads as an empty string, which Gson turns into null, so callers get null
     * rather than an empty object.
     */
    public final static <T> T getJsonObject(Context context,String key,Class<T> type){
    	SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	String json=preferences.getString(key, "");
    	Gson gson=new Gson();
    	T t=gson.fromJson(json, type);
    	return t;
    }
    
    @SuppressLint("CommitPrefEdits") 
    public final static void putJsonObject(Context context,String key,Object model){
    	SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	Gson gson=new Gson();
    	preferences.edit().putString(key, gson.toJson(model)).commit();
    }
    
    
    /**
     * Reads exactly as getJsonObject does: a missing key gives an empty string and therefore null.
     */
    public final static <T> T readJsonObject(Context context,String key,Class<T> type){
    	SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	String json = preferences.getString(key, "");
    	Gson gson=new Gson();
    	T t=gson.fromJson(json, type);
    	return t;
    }

    /**
     * Types other than the five handled are stored as their toString text, so a Double 1.5 becomes
     * the String "1.5" and must be read back with a String default. A null value reaches toString
     * and throws NullPointerException.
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
        // Writes asynchronously through apply where it exists, so a read right after this call in
        // the same process already sees the new value.
        DataEditorCompat.applyOrCommit(editor);
    }

    public static void remove(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.remove(name);
        // Removing a key that is not present leaves the file unchanged.
        DataEditorCompat.applyOrCommit(editor);
    }

    /**
     * Holds the Editor.apply method found by reflection, looked up once when this class is first
     * used.
     */
    private static class DataEditorCompat {
        /**
         * Null when Editor has no apply method; in that case every write falls back to commit.
         */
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
         * If apply is present and the reflective call succeeds, it returns at once. Any of the
         * three reflection exceptions is ignored and control falls through to commit, so the edit
         * is still written.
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
            // commit writes to disk before returning.
            editor.commit();
        }
    }


    /**
     * 清除所有数据
     */
    public static void clearAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // Clears only the keys in this class's file; LaunchPrefs data, kept in its own file, is
        // left as it is.
        editor.clear();
        DataEditorCompat.applyOrCommit(editor);
    }

}
