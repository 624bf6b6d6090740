package app.watermark;

/**
 * 模块类型与权限flag常量
 */
public class ModuleFlags {

    /**
     * This is declared before the FLAG_SET_ values because static fields initialize in textual
     * order and the sets read it.
     */
    public static int FLAG_GROUP_A = 8256;

    public static final String TYPE_CONSTANT_KEY = "TypeConstant";

    public static final String MODULE_LABEL_1 = "通用";

    public static final String MODULE_LABEL_2 = "考勤打卡";

    public static final String MODULE_LABEL_3 = "工程记录";

    public static final String MODULE_LABEL_4 = "物业管理";

    public static final String MODULE_LABEL_5 = "工作记录";

    /**
     * Record flags are 0x1000 plus one low bit, e.g. FLAG_READ = 4097 = 0x1001.
     */
    public static int FLAG_READ = 4097;

    public static int FLAG_WRITE = 4098;

    public static int FLAG_EXECUTE = 4100;

    public static int FLAG_CREATE = 4104;

    public static int FLAG_DELETE = 4112;

    public static int FLAG_EXPORT = 4128;

    public static int FLAG_IMPORT = 4160;

    public static int FLAG_PRINT = 4224;

    /**
     * Type flags share the 0x2000 bit, e.g. FLAG_MASK_T = 8448 = 0x2100.
     */
    public static int FLAG_MASK_T = 8448;

    public static int FLAG_MASK_U = 8193;

    public static int FLAG_MASK_V = 8194;

    public static int FLAG_MASK_W = 8196;

    public static int FLAG_MASK_X = 8200;

    public static int FLAG_MASK_Y = 8208;

    public static int FLAG_MASK_Z = 8224;


    //组合flag
    public static int FLAG_SET_O =  FLAG_EXECUTE | FLAG_WRITE | FLAG_CREATE;

    /**
     * Sets are computed once at class load, so later changes to the non-final flags do not update
     * them.
     */
    public static int FLAG_SET_P =  FLAG_EXECUTE | FLAG_WRITE | FLAG_CREATE | FLAG_DELETE | FLAG_EXPORT;

    public static int FLAG_SET_Q = FLAG_EXECUTE | FLAG_WRITE | FLAG_CREATE | FLAG_DELETE | FLAG_EXPORT | FLAG_IMPORT | FLAG_PRINT;

    /**
     * This holds the same bits as FLAG_SET_P: 0x103E.
     */
    public static int FLAG_SET_R =  FLAG_EXECUTE | FLAG_WRITE | FLAG_CREATE | FLAG_DELETE | FLAG_EXPORT;

    public static int FLAG_SET_S =  FLAG_EXECUTE | FLAG_WRITE | FLAG_CREATE | FLAG_IMPORT | FLAG_PRINT;


    /**
     * 0x2002 | 0x2004 = 0x2006, and the shared 0x2000 bit appears once.
     */
    public static int FLAG_SET_B = FLAG_MASK_V | FLAG_MASK_W;

    public static int FLAG_SET_C = FLAG_MASK_V | FLAG_MASK_Z;

    public static int FLAG_SET_D = FLAG_MASK_V | FLAG_MASK_Z | FLAG_MASK_W;

    public static int FLAG_SET_E = FLAG_MASK_V | FLAG_MASK_Z | FLAG_GROUP_A | FLAG_MASK_X;

    public static int FLAG_SET_F = FLAG_MASK_V | FLAG_MASK_X;

    public static int FLAG_SET_G = FLAG_MASK_V | FLAG_GROUP_A;

    public static int FLAG_SET_H = FLAG_MASK_V | FLAG_GROUP_A | FLAG_MASK_Z | FLAG_MASK_X;

}
