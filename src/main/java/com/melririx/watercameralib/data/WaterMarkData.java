/*
 * Holds the full state of one watermark: one WaterMarkTypeModel per item (project fields, company,
 * location, coordinates, altitude, weather, temperature, date, time and week), the template it
 * came from, and flags for network and VIP watermarks. The constructor and the field initializers
 * create every item, so none is null until a setter is passed null. setMarkConfigModel copies the
 * template's name, type and codes onto this object, and toString serializes the whole tree with
 * Gson.
 */
package com.melririx.watercameralib.data;

import com.google.gson.Gson;

import androidx.annotation.NonNull;

import w6.BaseWatermarkBean;

public class WaterMarkData extends BaseWatermarkBean {
    private WaterMarkTypeModel altitude;
    private WaterMarkTypeModel company_name;
    private WaterMarkTypeModel latAndLong;
    private WaterMarkTypeModel langitude;
    private WaterMarkTypeModel latitude;
    private WaterMarkTypeModel location; //定位
    private WaterMarkTypeModel pro_content;
    private WaterMarkTypeModel pro_default;
    private WaterMarkTypeModel pro_location;
    /**
     * pro_name and pro_theme are created here rather than in the constructor, and they start with
     * empty content, not the placeholder.
     */
    private WaterMarkTypeModel pro_name = new WaterMarkTypeModel();
    private WaterMarkTypeModel pro_remark;
    private WaterMarkTypeModel pro_theme = new WaterMarkTypeModel(); //主题
    private WaterMarkTypeModel temp;

    //日期联动
    private WaterMarkTypeModel time;
    private WaterMarkTypeModel date;
    private WaterMarkTypeModel week;

    private WaterMarkTypeModel weather;
    /**
     * Null until setMarkConfigModel is called, and left out of the toString output while null,
     * since Gson skips null fields by default.
     */
    private WaterMarkConfigModel markConfigModel;  //水印配置model
    /**
     * isNetWater and isVip start false and change only through their setters.
     */
    private boolean isNetWater = false;
    private boolean isVip = false;

    /**
     * valueType, classType, watermarkName and inputType are copies taken from markConfigModel by
     * setMarkConfigModel. Changing the template afterwards does not update them.
     */
    private int valueType;

    private String classType;
    private String watermarkName;
    private int inputType;

    /**
     * The five free-text items (content, location, remark, company and default) start with the
     * placeholder "未填写", meaning not filled in. Every other item starts with WaterMarkTypeModel's
     * empty content and all of its flags true.
     */
    public WaterMarkData() {
        this.pro_content = new WaterMarkTypeModel();
        this.pro_location = new WaterMarkTypeModel();
        this.pro_remark = new WaterMarkTypeModel();
        this.company_name = new WaterMarkTypeModel();
        this.pro_default = new WaterMarkTypeModel();

        this.pro_content.setContent("未填写");
        this.pro_location.setContent("未填写");
        this.pro_remark.setContent("未填写");
        this.company_name.setContent("未填写");
        this.pro_default.setContent("未填写");

        this.location = new WaterMarkTypeModel();
        this.latAndLong = new WaterMarkTypeModel();
        this.latitude = new WaterMarkTypeModel();
        this.langitude = new WaterMarkTypeModel();
        this.altitude = new WaterMarkTypeModel();
        this.weather = new WaterMarkTypeModel();
        this.temp = new WaterMarkTypeModel();
        this.time = new WaterMarkTypeModel();
        this.date = new WaterMarkTypeModel();
        this.week = new WaterMarkTypeModel();
    }

    public WaterMarkTypeModel getAltitude() {
        return altitude;
    }

    public String getClassType() {
        return classType;
    }

    public WaterMarkTypeModel getCompany_name() {
        return company_name;
    }

    public WaterMarkTypeModel getDate() {
        return date;
    }

    public int getInputType() {
        return inputType;
    }

    public WaterMarkTypeModel getLangitude() {
        return langitude;
    }

    public WaterMarkTypeModel getLatAndLong() {
        return latAndLong;
    }

    public WaterMarkTypeModel getLatitude() {
        return latitude;
    }

    public WaterMarkTypeModel getLocation() {
        return location;
    }

    public WaterMarkConfigModel getMarkConfigModel() {
        return markConfigModel;
    }

    public WaterMarkTypeModel getPro_content() {
        return pro_content;
    }

    public WaterMarkTypeModel getPro_default() {
        return pro_default;
    }

    public WaterMarkTypeModel getPro_location() {
        return pro_location;
    }

    public WaterMarkTypeModel getPro_name() {
        return pro_name;
    }

    public WaterMarkTypeModel getPro_remark() {
        return pro_remark;
    }

    public WaterMarkTypeModel getPro_theme() {
        return pro_theme;
    }

    public WaterMarkTypeModel getTemp() {
        return temp;
    }

    public WaterMarkTypeModel getTime() {
        return time;
    }

    public int getValueType() {
        return valueType;
    }

    public String getWatermarkName() {
        return watermarkName;
    }

    public WaterMarkTypeModel getWeather() {
        return weather;
    }

    public WaterMarkTypeModel getWeek() {
        return week;
    }

    public boolean isNetWater() {
        return isNetWater;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAltitude(WaterMarkTypeModel altitude) {
        this.altitude = altitude;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setCompany_name(WaterMarkTypeModel company_name) {
        this.company_name = company_name;
    }

    public void setDate(WaterMarkTypeModel date) {
        this.date = date;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setLangitude(WaterMarkTypeModel langitude) {
        this.langitude = langitude;
    }

    public void setLatAndLong(WaterMarkTypeModel latAndLong) {
        this.latAndLong = latAndLong;
    }

    public void setLatitude(WaterMarkTypeModel latitude) {
        this.latitude = latitude;
    }

    public void setLocation(WaterMarkTypeModel location) {
        this.location = location;
    }

    /**
     * The argument must not be null, because its getters are called straight away. The four values
     * are copied once, so renaming the template later leaves watermarkName unchanged until this
     * method is called again. The individual setters can still override the copied values
     * afterwards.
     */
    public void setMarkConfigModel(WaterMarkConfigModel markConfigModel) {
        this.markConfigModel = markConfigModel;
        setWatermarkName(markConfigModel.getName());
        setClassType(markConfigModel.getType());
        setValueType(markConfigModel.getValueType());
        setInputType(markConfigModel.getInputType());
    }

    public void setNetWater(boolean netWater) {
        isNetWater = netWater;
    }

    public void setPro_content(WaterMarkTypeModel pro_content) {
        this.pro_content = pro_content;
    }

    public void setPro_default(WaterMarkTypeModel pro_default) {
        this.pro_default = pro_default;
    }

    public void setPro_location(WaterMarkTypeModel pro_location) {
        this.pro_location = pro_location;
    }

    public void setPro_name(WaterMarkTypeModel pro_name) {
        this.pro_name = pro_name;
    }

    public void setPro_remark(WaterMarkTypeModel pro_remark) {
        this.pro_remark = pro_remark;
    }

    public void setPro_theme(WaterMarkTypeModel pro_theme) {
        this.pro_theme = pro_theme;
    }

    public void setTemp(WaterMarkTypeModel temp) {
        this.temp = temp;
    }

    public void setTime(WaterMarkTypeModel time) {
        this.time = time;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setWatermarkName(String watermarkName) {
        this.watermarkName = watermarkName;
    }

    public void setWeather(WaterMarkTypeModel weather) {
        this.weather = weather;
    }

    public void setWeek(WaterMarkTypeModel week) {
        this.week = week;
    }

    /**
     * Serializes every non-null field, including the nested item models and the template, with a
     * default Gson. DataFormat is written as its constant name, and the flags appear under their
     * field names isNetWater and isVip.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
