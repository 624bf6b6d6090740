/*
 * Describes one watermark template: an icon resource id, a display name, a category type, a
 * DataFormat for date items, and two int codes, valueType and inputType.
 * WaterMarkData.setMarkConfigModel copies the name, type and both codes onto the watermark it
 * configures.
 */
package com.melririx.watercameralib.data;

import w6.BaseWatermarkBean;

public class WaterMarkConfigModel extends BaseWatermarkBean {
    private int drawableId;
    private String name;  //名称
    private DataFormat format;  //数据水印格式
    private String type;
    private int valueType;
    private int inputType;

    /**
     * Leaves the strings and format null and the ints 0 until setters fill them.
     */
    public WaterMarkConfigModel() {

    }

    /**
     * Sets type to the fixed category "通用" and leaves format null, unlike the overloads below.
     */
    public WaterMarkConfigModel(int drawableId, String name, int valueType, int inputType) {
        this.drawableId = drawableId;
        this.name = name;
        this.type = "通用";
        this.valueType = valueType;
        this.inputType = inputType;
    }
    /**
     * Defaults format to DATAFORMAT0 and delegates to the full constructor.
     */
    public WaterMarkConfigModel(int drawableId, String name, String type, int valueType, int inputType) {
        this(drawableId,name, DataFormat.DATAFORMAT0,type,valueType,inputType);
    }

    public WaterMarkConfigModel(int drawableId, String name, DataFormat format, String type, int valueType, int inputType) {
        this.drawableId = drawableId;
        this.name = name;
        this.type = type;
        this.valueType = valueType;
        this.inputType = inputType;
        this.format = format;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    /**
     * Returns null for models built with the no-argument or four-argument constructor unless
     * setFormat has been called.
     */
    public DataFormat getFormat() {
        return format;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int belongType) {
        this.valueType = belongType;
    }

    public void setFormat(DataFormat format) {
        this.format = format;
    }


}
