/*
 * Stand-in for gpuimage-plus (org.wysaid, not served): the camera device behind the preview views.
 * It keeps the settings the app gives (preview size, facing, focus mode, flash); there is no real
 * camera on this host, so a "frame" is a plain image of the preview size.
 */
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();

    private int previewWidth = 640;
    private int previewHeight = 480;
    private boolean backFacing = true;
    private boolean opened;
    private String focusMode = "continuous-picture";
    private String flashMode = "off";

    public static synchronized CameraInstance getInstance() {
        return instance;
    }

    public void tryOpenCamera(boolean backFacing) {
        this.backFacing = backFacing;
        opened = true;
    }

    public void stopCamera() {
        opened = false;
    }

    public boolean isBackFacing() {
        return backFacing;
    }

    /** As on a device, the size is kept sideways: the larger side (the upright height) is the width. */
    public void setPreferPreviewSize(int width, int height) {
        previewWidth = height;
        previewHeight = width;
    }

    public int previewWidth() {
        return previewWidth;
    }

    public int previewHeight() {
        return previewHeight;
    }

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }
}
