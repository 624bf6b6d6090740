/*
 * Renders a watermark of time, date, weekday, theme, location, temperature and weather, all filled
 * from WaterMarkData with no label prefixes. attachView looks up the seven views and must run
 * before initViews, updateData or the callbacks write to them. initViews sets theme and location
 * from stored content and formats the clock for time, week and date. Temperature and weather are
 * left to onWeatherUpdated, updateData or setLocationStr. updateData first calls updateLatLong,
 * then the base update, and then copies every stored string straight into its view.
 */
package com.melririx.watercameralib.watermark.work;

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
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.data.WaterMarkData;

import app.executor.FormatUtil;

public class Work_03 extends BaseLocationWatermarkView {

    public TextView timeView;
    public TextView dateView;
    public TextView weekView;
    public TextView themeView;

    public TextView locationView;
    public TextView tempView;
    public TextView weatherView;

    public String cachedText = null;

    public Work_03(Context context, WaterMarkData data) {
        super(context, data);
    }

    public Work_03(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public Work_03(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    // 更新天气和温度显示
    @Override
    public void onWeatherUpdated() {
        // Temperature and weather go to separate views as raw content, with no joining or fallback
        // text.
        tempView.setText(data.getTemp().getContent());
        weatherView.setText(data.getWeather().getContent());
    }

    // 更新时间显示
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel config) {
        DataFormat dataFormat = config.getFormat();
        String time = FormatUtil.formatTimestamp(timestamp, dataFormat.getTimeFormat());
        String date = FormatUtil.formatTimestamp(timestamp, dataFormat.getDateFormat());
        // The week label is taken from getWeek, not computed from the timestamp argument.
        String week = getWeek();

        timeView.setText(time);
        weekView.setText(week);
        dateView.setText(date);

    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_work_03;
    }

    @Override
    public void initViews() {
        //加载数据
        themeView.setText(data.getPro_theme().getContent());
        // Location is shown without a label prefix, here and in every other write to this view.
        locationView.setText(data.getLocation().getContent());

        updateTimeViews(System.currentTimeMillis(), data.getMarkConfigModel());
    }

    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tv_time);
        dateView = view.findViewById(R.id.tv_date);
        weekView = view.findViewById(R.id.tv_week);
        themeView = view.findViewById(R.id.tv_theme);
        tempView = view.findViewById(R.id.tv_temp);
        weatherView = view.findViewById(R.id.tv_weather);
        locationView = view.findViewById(R.id.tv_location);
    }

    @Override
    public void updateData(WaterMarkData data) {
        // updateLatLong is applied to the incoming data before super.updateData. This is the one
        // layout among these that calls it in updateData.
        updateLatLong(data);
        super.updateData(data);

        themeView.setText(data.getPro_theme().getContent());
        weekView.setText(data.getWeek().getContent());
        timeView.setText(data.getTime().getContent());
        dateView.setText(data.getDate().getContent());
        locationView.setText(data.getLocation().getContent());
        tempView.setText(data.getTemp().getContent());
        // Temperature and weather are set here as well as in onWeatherUpdated, so a data update
        // overwrites whatever the weather callback last wrote.
        weatherView.setText(data.getWeather().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // The fake address is shown through setAddress without a prefix, matching the plain
        // location text elsewhere in this layout.
        setAddress(locationView, data.getLocation());
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        // The base call runs first. Location, temperature and weather are then all set from
        // the location field.
        super.setLocationStr(location);
        setPosition(locationView, data.getLocation(), this.location);
        setTemp(tempView, data.getTemp(), this.location);
        setWeather(weatherView, data.getWeather(), this.location);
    }
}
