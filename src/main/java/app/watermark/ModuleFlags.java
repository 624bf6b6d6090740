/*
 * Defines bit-flag ints for record values and input types, masks that combine them, a key string
 * and Chinese module labels. The fields are non-final statics, so each mask is computed once at
 * class initialization from the values the flags hold then; reassigning a flag later leaves the
 * masks unchanged.
 */
package app.watermark;

/**
 * 模块类型与权限flag常量
 */
public class ModuleFlags {

    /**
     * This is declared before the INPUTS_ sets because static fields initialize in textual
     * order and the sets read it.
     */
    public static int INPUT_REMARK = 8256;

    public static final String TYPE_CONSTANT_KEY = "TypeConstant";

    /**
     * The labels read general, attendance check-in, project record, property management and work
     * record.
     */
    public static final String MODULE_LABEL_1 = "通用";

    public static final String MODULE_LABEL_2 = "考勤打卡";

    public static final String MODULE_LABEL_3 = "工程记录";

    public static final String MODULE_LABEL_4 = "物业管理";

    public static final String MODULE_LABEL_5 = "工作记录";

    /**
     * Record flags are 0x1000 plus one low bit, e.g. VALUE_NONE = 4097 = 0x1001.
     */
    public static int VALUE_NONE = 4097;

    /**
     * Each later VALUE_ flag adds one higher bit: TIME 0x1002, DATE 0x1004, and so on up to
     * LONGITUDE 0x1080.
     */
    public static int VALUE_TIME = 4098;

    public static int VALUE_DATE = 4100;

    public static int VALUE_LOCATION = 4104;

    public static int VALUE_WEATHER = 4112;

    public static int VALUE_TEMPERATURE = 4128;

    public static int VALUE_LATITUDE = 4160;

    public static int VALUE_LONGITUDE = 4224;

    /**
     * Type flags share the 0x2000 bit, e.g. INPUT_NONE = 8448 = 0x2100.
     */
    public static int INPUT_NONE = 8448;

    /**
     * CUSTOM through COMPANY use bits 0x01 to 0x20 above 0x2000, REMARK uses 0x40, and NONE alone
     * uses 0x100.
     */
    public static int INPUT_CUSTOM = 8193;

    public static int INPUT_THEME = 8194;

    public static int INPUT_TITLE = 8196;

    public static int INPUT_CONTENT = 8200;

    public static int INPUT_LOCATION = 8208;

    public static int INPUT_COMPANY = 8224;


    //组合flag
    public static int VALUES_TIME_DATE_LOCATION =  VALUE_DATE | VALUE_TIME | VALUE_LOCATION;

    public static int VALUES_WITH_WEATHER =  VALUE_DATE | VALUE_TIME | VALUE_LOCATION | VALUE_WEATHER | VALUE_TEMPERATURE;

    /**
     * 0x103E | 0x40 | 0x80 = 0x10FE; bit 0x01 is absent, so VALUE_NONE is not included.
     */
    public static int VALUES_ALL = VALUE_DATE | VALUE_TIME | VALUE_LOCATION | VALUE_WEATHER | VALUE_TEMPERATURE | VALUE_LATITUDE | VALUE_LONGITUDE;

    /**
     * This holds the same bits as VALUES_WITH_WEATHER: 0x103E.
     */
    public static int VALUES_WITH_TEMPERATURE =  VALUE_DATE | VALUE_TIME | VALUE_LOCATION | VALUE_WEATHER | VALUE_TEMPERATURE;

    /**
     * Yields 0x10CE: time, date, location and both coordinates, without the weather and
     * temperature bits.
     */
    public static int VALUES_WITH_COORDINATES =  VALUE_DATE | VALUE_TIME | VALUE_LOCATION | VALUE_LATITUDE | VALUE_LONGITUDE;


    /**
     * Theme 0x2002 | title 0x2004 gives 0x2006 (8198).
     */
    public static int INPUTS_THEME_TITLE = INPUT_THEME | INPUT_TITLE;

    public static int INPUTS_THEME_COMPANY = INPUT_THEME | INPUT_COMPANY;

    public static int INPUTS_THEME_TITLE_COMPANY = INPUT_THEME | INPUT_COMPANY | INPUT_TITLE;

    public static int INPUTS_THEME_CONTENT_COMPANY_REMARK = INPUT_THEME | INPUT_COMPANY | INPUT_REMARK | INPUT_CONTENT;

    public static int INPUTS_THEME_CONTENT = INPUT_THEME | INPUT_CONTENT;

    public static int INPUTS_THEME_REMARK = INPUT_THEME | INPUT_REMARK;

    /**
     * Holds the same bits as INPUTS_THEME_CONTENT_COMPANY_REMARK, 0x206A, since the order of OR
     * operands does not matter.
     */
    public static int INPUTS_THEME_REMARK_COMPANY_CONTENT = INPUT_THEME | INPUT_REMARK | INPUT_COMPANY | INPUT_CONTENT;

}
