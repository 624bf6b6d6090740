/*
 * Gathers shared constants for the media screens: file names, a cache folder name, string keys,
 * integer codes for media kind, request and mode, and a bit set that picks which of share, redo
 * and download are shown. Only the four file-name fields are not final, so they can be reassigned
 * at run time; every other value is fixed.
 */
package com.melririx.watercameralib.media;

public class MediaConfig {
    /* 添加图片 */
    public static String IMAGE_ADD_NAME = "img_add.jpeg";
    /* 去除图片 */
    public static String IMAGE_REMOVE_NAME = "img_remove.jpeg";
    /* 添加视频 */
    public static String VIDEO_ADD_NAME = "video_add.jpeg";
    /* 去除视频 */
    public static String VIDEO_REMOVE_NAME = "video_remove.jpg";
    /* 缓存文件夹 */
    public static final String KTempCacheFolder = "/erase_cache_video";
    /* 图片 */
    public static final int IMAGE = 1;
    /* 视频 */
    public static final int VIDEO = 0;
    /* 水印 */
    public static final String TYPE_PICK = "select_type";
    /* 水印 模板 */
    public static final String TYPE_PICK_TYPE = "select_type_type";
    /* 相机一键拍摄水印 */
    public static final String TYPE_CAMERA_PLD = "pld";
    /* 滤镜 */
    public static final String TYPE_FILTER = "filter";
    /* 拼图 */
    public static final String TYPE_PUZZLE = "puzzle";
    /* 模板 */
    public static final String TYPE_PAPER = "paper";
    /* 图片选择 */
    public static final String KeyPickedMediaFile = "picked_media_file";
    /* 源 */
    public static final String KPreviewSourcePath = "source_path";
    public static final String KPreviewSourceType = "source_type";
    public static final String KPreviewShouldBack = "source_back";
    /* 视频添加 */
    public static final int REQUEST_CODE_VIDEO_ADD = 0x9003;
    /* 图片添加 */
    public static final int REQUEST_CODE_IMAGE_ADD = 0x9001;
    /* 视频添加水印 */
    public static final int REQUEST_CODE_VIDEO_ADD_WM = 0x9005;
    /* 图片去水印 */
    public static final int REQUEST_CODE_IMAGE_REMOVE = 0x9002;
    /* 视频去水印 */
    public static final int REQUEST_CODE_VIDEO_REMOVE  =    0x9004;
    /* 去掉水印的图片的本地path */
    public static final String REQUEST_PREVIEW_RESULT_STR = "preview_result";
    /* 去掉水印的视频的地址path */
    public static final String REQUEST_PREVIEW_RESULT_PATH_STR = "preview_result_path";
    /* 图片，视频 */
    public static final int REQUEST_IMAGE_SY_REPACLE = 0x3001;
    /**
     * Mode codes sit in the 0x1000 range and request codes in the 0x9000 and 0x3000 ranges, so no
     * mode code here equals a request code.
     */
    public static final int TYPE_IMAGE_SY_DEFAULT =     0x1001;
    public static final int TYPE_IMAGE_IMAGE_ADD =      0x1002;
    public static final int TYPE_IMAGE_IMAGE_REMOVE =   0x1003;
    public static final int TYPE_IMAGE_VIDEO_ADD =      0x1004;
    public static final int TYPE_IMAGE_VIDEO_REMOVE =   0x1005;
    public static final int TYPE_IMAGE_SY_REPACLE =     0x1006;
    public static final int TYPE_IMAGE_VIDEO_ADD_WM =   0x1007;

    /**
     * Continues the 0x900x request-code sequence after 0x9005.
     */
    public static final int REQUEST_CODE_CAMERA_SHOW =  0X9006;

    /** 是否显示分享，重做，下载（位标志） */
    public static final String KeyShowType = "show_type";
    /**
     * Each single action is one bit: share 0x01, redo 0x02, download 0x04. Combined values are
     * their OR, so ALL is 0x01|0x02|0x04 = 0x07 and NONE is 0.
     */
    public static final int SHOW_TYPE_ALL =                     0X07;
    public static final int SHOW_TYPE_NONE =                    0X00;
    public static final int SHOW_TYPE_SHARE =                   0X01;
    public static final int SHOW_TYPE_REDO =                    0X02;
    /**
     * 0x03 = share 0x01 | redo 0x02; likewise 0x05 = share | download and 0x06 = redo | download.
     */
    public static final int SHOW_TYPE_SHARE_REDO =              0X03;
    public static final int SHOW_TYPE_DOWNLOAD =                0X04;
    public static final int SHOW_TYPE_SHARE_DOWNLOAD =          0X05;
    public static final int SHOW_TYPE_REDO_DOWNLOAD =           0X06;
}
