/*
 * Renders a project watermark of theme, project location, content text, company name, address,
 * weather, temperature, time and date on top of BaseLocationWatermarkView. attachView binds the
 * fields. initViews, updateData, onWeatherUpdated, setAddressDataByFake and setLocationStr all
 * write to them, so attachView must run first. initViews stamps the live clock through the
 * configured formats and shows the stored address, and updateData copies all stored strings.
 * Location fixes and weather refreshes rewrite only the address, weather and temperature views.
 */
package com.melririx.watercameralib.watermark.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.BaseLocationWatermarkView;
import com.melririx.watercameralib.data.AddressData;
import com.melririx.watercameralib.data.DataFormat;
import com.melririx.watercameralib.data.WaterMarkData;

import app.executor.FormatUtil;

public class Project_05 extends BaseLocationWatermarkView {

    public TextView time;
    public TextView date;
    public TextView theme;
    public TextView contentText;
    public TextView spareSlotE;
    public TextView proLocationText;
    public TextView companyName;
    public TextView locationText;
    public TextView weatherText;
    public TextView tempText;
    public TextView spareSlotL;
    public TextView spareViewJ0;
    public TextView spareViewI0;

    public Project_05(Context context, WaterMarkData watermarkData) {
        super(context, watermarkData);
    }

    public Project_05(Context context, @Nullable AttributeSet attrs, WaterMarkData watermarkData) {
        super(context, attrs, watermarkData);
    }

    public Project_05(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData watermarkData) {
        super(context, attrs, defStyleAttr, watermarkData);
    }

    // 更新天气和温度显示
    @Override
    public void onWeatherUpdated() {
        // Weather and temperature are refreshed together from the base getters; the other views
        // keep their text.
        weatherText.setText(getWeather());
        tempText.setText(getTemp());
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_project_05;
    }

    @Override
    public void initViews() {
        // One clock read feeds both strings, so time and date show the same instant even across
        // midnight.
        long systemTime = System.currentTimeMillis();
        DataFormat markForamt = data.getMarkConfigModel().getFormat();
        String tiemStr = FormatUtil.formatTimestamp(systemTime, markForamt.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(systemTime, markForamt.getDateFormat());
        new StringBuilder().append("time:").append(tiemStr);
        time.setText("" +  tiemStr);
        date.setText(dateStr);
        theme.setText(data.getPro_theme().getContent());
        proLocationText.setText(data.getPro_location().getContent());
        contentText.setText(data.getPro_content().getContent());
        companyName.setText(data.getCompany_name().getContent());
        // The address starts as the stored location content; setLocationStr and
        // setAddressDataByFake replace it later.
        locationText.setText(data.getLocation().getContent());
    }


    /**
     * proLocationText is bound to tv_type, and locationText to tv_location. Every field stays null until
     * this runs.
     */
    @Override
    public void attachView(View rootView) {
        time =  rootView.findViewById(R.id.tv_time);
        date =  rootView.findViewById(R.id.tv_date);
        theme =  rootView.findViewById(R.id.tv_theme);
        proLocationText =  rootView.findViewById(R.id.tv_type);
        contentText =  rootView.findViewById(R.id.tv_content);
        companyName =  rootView.findViewById(R.id.tv_dw);
        locationText =  rootView.findViewById(R.id.tv_location);
        weatherText =  rootView.findViewById(R.id.tv_weather);
        tempText =  rootView.findViewById(R.id.tv_temp);

    }


    @Override
    public void updateData(WaterMarkData data) {
        // The base call runs first; the views then take the parameter data, which shadows the
        // field, including stored time and date strings instead of the live clock.
        super.updateData(data);
        theme.setText(data.getPro_theme().getContent());
        proLocationText.setText(data.getPro_location().getContent());
        contentText.setText(data.getPro_content().getContent());
        companyName.setText(data.getCompany_name().getContent());
        time.setText( data.getTime().getContent());
        date.setText(data.getDate().getContent());
        locationText.setText(data.getLocation().getContent());
        weatherText.setText(data.getWeather().getContent());
        // Temperature, like weather, is also refreshed by onWeatherUpdated and setLocationStr, so
        // this stored value can be overwritten later.
        tempText.setText(data.getTemp().getContent());
    }


    @Override
    public void setAddressDataByFake(AddressData data) {
        super.setAddressDataByFake(data);
        // this.data is the WaterMarkData field, read after the base call; plain data would be the
        // AddressData parameter.
        setAddress(locationText, this.data.getLocation());
    }


    /**
     * All three views read the location field only after the base call has processed the new fix.
     */
    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        super.setLocationStr(aMapLocation);
        // Each helper receives its view, the matching stored WaterMarkData item and the fix kept
        // in the location field.
        setPosition(locationText, data.getLocation(), this.location);
        setWeather(weatherText,  data.getWeather(), this.location);
        setTemp(tempText,  data.getTemp(), this.location);
    }


}
