/*
 * Renders a watermark of time, date, weekday, remark, location, temperature and weather from
 * WaterMarkData, none with a label prefix. attachView looks up the seven views, and initViews,
 * updateData and the callbacks write to them afterwards. initViews sets only the remark and the
 * clock-derived time, week and date. Location, temperature and weather keep the layout's content
 * until onWeatherUpdated, updateData, setAddressDataByFake or setLocationStr fills them.
 * updateData copies every stored string straight into its view.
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

public class Work_06 extends BaseLocationWatermarkView {

    public TextView timeView;
    public TextView dateView;
    public TextView weekView;
    public TextView remarkView;

    public TextView locationView;
    public TextView tempView;
    public TextView weatherView;

    public String cachedText = null;

    public Work_06(Context context, WaterMarkData data) {
        super(context, data);
    }

    public Work_06(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public Work_06(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }


    // 更新天气和温度显示
    @Override
    public void onWeatherUpdated() {
        // Raw content goes into two separate views. Nothing joins them or supplies fallback text.
        tempView.setText(data.getTemp().getContent());
        weatherView.setText(data.getWeather().getContent());
    }

    // 更新时间显示
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel config) {
        DataFormat dataFormat = config.getFormat();
        String time = FormatUtil.formatTimestamp(timestamp, dataFormat.getTimeFormat());
        String date = FormatUtil.formatTimestamp(timestamp, dataFormat.getDateFormat());
        // The week label comes from getWeek, not from the timestamp parameter.
        String week = getWeek();

        timeView.setText(time);
        weekView.setText(week);
        dateView.setText(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_work_06;
    }

    @Override
    public void initViews() {
        //加载数据
        remarkView.setText(data.getPro_remark().getContent());

        // Only the remark is set from stored content before this call. Location, temperature and
        // weather are not written in initViews.
        updateTimeViews(System.currentTimeMillis(), data.getMarkConfigModel());
    }

    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tv_time);
        dateView = view.findViewById(R.id.tv_date);
        weekView = view.findViewById(R.id.tv_week);
        remarkView = view.findViewById(R.id.tv_remark);
        tempView = view.findViewById(R.id.tv_temp);
        weatherView = view.findViewById(R.id.tv_weather);
        locationView = view.findViewById(R.id.tv_location);
    }

    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        remarkView.setText(data.getPro_remark().getContent());
        weekView.setText(data.getWeek().getContent());
        // Time, week and date become the stored strings here, replacing the clock values formatted
        // in initViews.
        timeView.setText(data.getTime().getContent());
        dateView.setText(data.getDate().getContent());
        locationView.setText(data.getLocation().getContent());
        tempView.setText(data.getTemp().getContent());
        // Temperature and weather are also written in onWeatherUpdated and setLocationStr, so
        // whichever of the three runs last decides what these views show.
        weatherView.setText(data.getWeather().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // Only the location view is redrawn for a fake address. Temperature and weather keep their
        // current text.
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
