/*
 * Enumerates the date watermark styles. Each one pairs a date pattern, a time pattern and a key
 * naming the latitude/longitude display format. Constants built with the two-argument constructor
 * get "HH:mm" as their time pattern.
 */
package com.melririx.watercameralib.data;

import java.io.Serializable;

/**
 * Description : 日期水印数据实体类
 */
public enum DataFormat implements Serializable {
    //yyyy-MM-dd
    DATAFORMAT0("yyyy-MM-dd","latlang_format_1"),
    //yyyy-MM-dd HH:mm:ss
    DATAFORMAT1("yyyy-MM-dd","HH:mm:ss","latlang_format_1"),
    //yyyy.MM.dd
    DATAFORMAT2("yyyy.MM.dd","latlang_format_1"),
    //yyyy/MM/dd
    DATAFORMAT3("yyyy/MM/dd","latlang_format_1"),
    //yyyy.MM.dd
    DATAFORMAT4("yyyy.MM.dd","latlang_format_2"),
    //yyyy年MM月dd日
    DATAFORMAT5("yyyy年MM月dd日","latlang_format_1"),
    DATAFORMAT6("yyyy-MM-dd","HH:mm","latlang_format_1");

    //日期格式
    private String dateFormat;
    //时间格式
    private  String timeFormat;

    //经纬度格式
    private String latLangFormat;

    DataFormat(String dateFormat, String latLangFormat){
        this.dateFormat=dateFormat;
        this.timeFormat="HH:mm";
        this.latLangFormat=latLangFormat;
    }

    DataFormat(String dateFormat, String timeFormat, String latLangFormat){
        this.dateFormat=dateFormat;
        this.timeFormat=timeFormat;
        this.latLangFormat=latLangFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getLatLangFormat() {
        return latLangFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    /**
     * Each enum constant is a single shared instance, so these setters change the pattern for
     * every user of that constant in the process. Gson writes enum values by constant name only,
     * so such changes are not kept in WaterMarkData JSON.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setLatLangFormat(String latLangFormat) {
        this.latLangFormat = latLangFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }
}
