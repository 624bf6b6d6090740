/*
 * One item on a watermark: its text, a format string, whether it is drawn, and whether the user
 * may edit it or toggle its visibility.
 */
package com.melririx.watercameralib.data;

import w6.BaseWatermarkBean;

public class WaterMarkTypeModel extends BaseWatermarkBean {
    /**
     * content and format start as empty strings, not null, and every flag starts true, so a new
     * item is visible, editable and toggleable.
     */
    private String content="";
    private String format="";
    private boolean isShown = true; //是否显示在水印上
    private boolean controlEdit = true; //是否可操作编辑
    private boolean controlShown = true; //是否可操作显示

    public WaterMarkTypeModel() {
    }

    public String getContent() {
        return this.content;
    }

    public String getFormat() {
        return this.format;
    }

    public boolean isControlEdit() {
        return controlEdit;
    }

    public boolean isControlShown() {
        return controlShown;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setControlEdit(boolean controlEdit) {
        this.controlEdit = controlEdit;
    }

    public void setControlShown(boolean controlShown) {
        this.controlShown = controlShown;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }
}
