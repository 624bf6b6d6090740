/*
 * Pairs string keys with Android mipmap resource ids from the imported R class in four groups of
 * images, plus a hex string and a key name. The fields are non-final statics, so the int ids are
 * copied from R when this class initializes and can be reassigned afterwards. Within a group, key
 * and image fields match by number, e.g. WORK_KEY_3 with WORK_IMAGE_3.
 */
package app.watermark;

import com.melririx.watercameralib.R;

public class WatermarkResources {

    /**
     * HEX_CODE starts as 0x01, while HexCodes.hexCode starts as 0x00; both are strings, not
     * numbers.
     */
    public static String HEX_CODE = "0x01";


    /**
     * Unlike the other keys, this one uses mixed case and has no symb_ prefix.
     */
    public static String WATER_STRING_KEY = "WATER_String";

    /**
     * Watermark
     *
     */
    public static String WATERMARK_KEY_1 = "symb_check_work_1";
    /**
     * Watermark keys follow symb_check_work_N while their images are watermark_img_N, so the key
     * text differs from the resource name.
     */
    public static int WATERMARK_IMAGE_1 = R.mipmap.watermark_img_1;

    public static String WATERMARK_KEY_2 = "symb_check_work_2";
    public static int WATERMARK_IMAGE_2 = R.mipmap.watermark_img_2;

    public static String WATERMARK_KEY_3 = "symb_check_work_3";
    public static int WATERMARK_IMAGE_3 = R.mipmap.watermark_img_3;

    public static String WATERMARK_KEY_4 = "symb_check_work_4";
    public static int WATERMARK_IMAGE_4 = R.mipmap.watermark_img_4;

    public static String WATERMARK_KEY_5 = "symb_check_work_5";
    public static int WATERMARK_IMAGE_5 = R.mipmap.watermark_img_5;

    public static String WATERMARK_KEY_6 = "symb_check_work_6";
    public static int WATERMARK_IMAGE_6 = R.mipmap.watermark_img_6;

    public static String WATERMARK_KEY_7 = "symb_check_work_7";

    /**Project Recorder
     *
     */
    public static String RECORDER_KEY_1 = "symb_project_recoder_1";
    /**
     * In the recorder, home and work groups the key string equals the mipmap resource name, e.g.
     * symb_project_recoder_1.
     */
    public static int RECORDER_IMAGE_1 = R.mipmap.symb_project_recoder_1;

    public static String RECORDER_KEY_2 = "symb_project_recoder_2";
    public static int RECORDER_IMAGE_2 = R.mipmap.symb_project_recoder_2;

    public static String RECORDER_KEY_3 = "symb_project_recoder_3";
    public static int RECORDER_IMAGE_3 = R.mipmap.symb_project_recoder_3;

    public static String RECORDER_KEY_4 = "symb_project_recoder_4";
    public static int RECORDER_IMAGE_4 = R.mipmap.symb_project_recoder_4;

    public static String RECORDER_KEY_5 = "symb_project_recoder_5";
    public static int RECORDER_IMAGE_5 = R.mipmap.symb_project_recoder_5;

    public static String RECORDER_KEY_6 = "symb_project_recoder_6";
    public static int RECORDER_IMAGE_6 = R.mipmap.symb_project_recoder_6;

    /**
     * Home pairs use the same numbering, 1 to 6, under the symb_home_manager_N names.
     */
    public static String HOME_KEY_1 = "symb_home_manager_1";
    public static int HOME_IMAGE_1 = R.mipmap.symb_home_manager_1;

    public static String HOME_KEY_2 = "symb_home_manager_2";
    public static int HOME_IMAGE_2 = R.mipmap.symb_home_manager_2;

    public static String HOME_KEY_3 = "symb_home_manager_3";
    public static int HOME_IMAGE_3 = R.mipmap.symb_home_manager_3;

    public static String HOME_KEY_4 = "symb_home_manager_4";
    public static int HOME_IMAGE_4 = R.mipmap.symb_home_manager_4;

    public static String HOME_KEY_5 = "symb_home_manager_5";
    public static int HOME_IMAGE_5 = R.mipmap.symb_home_manager_5;

    public static String HOME_KEY_6 = "symb_home_manager_6";
    public static int HOME_IMAGE_6 = R.mipmap.symb_home_manager_6;


    /**WorkRecorder
     *
     */
    public static String WORK_KEY_1 = "symb_work_recoder_1";
    /**
     * Adding a seventh work entry needs both a key string and a matching mipmap resource, since an
     * R reference to a missing resource does not compile.
     */
    public static int WORK_IMAGE_1 = R.mipmap.symb_work_recoder_1;

    public static String WORK_KEY_2 = "symb_work_recoder_2";
    public static int WORK_IMAGE_2 = R.mipmap.symb_work_recoder_2;

    public static String WORK_KEY_3 = "symb_work_recoder_3";
    public static int WORK_IMAGE_3 = R.mipmap.symb_work_recoder_3;

    public static String WORK_KEY_4 = "symb_work_recoder_4";
    public static int WORK_IMAGE_4 = R.mipmap.symb_work_recoder_4;

    public static String WORK_KEY_5 = "symb_work_recoder_5";
    public static int WORK_IMAGE_5 = R.mipmap.symb_work_recoder_5;

    public static String WORK_KEY_6 = "symb_work_recoder_6";
    public static int WORK_IMAGE_6 = R.mipmap.symb_work_recoder_6;

}
