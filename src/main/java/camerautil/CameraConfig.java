package camerautil;

/**
 * Shared settings of the GL camera preview (Camera2GLSurfaceView).
 */
public class CameraConfig {
    /**
     * 预览滤镜：0 原色，1 黑白，2 反色（验钞时看水印和安全线）
     */
    public static int mode = 0;
}
