/*
 * Renders a watermark of time, weekday, a labelled date, a separate day-of-month, a labelled
 * weather line and a labelled location, all fed from WaterMarkData. attachView looks up six views,
 * which initViews, updateData and the weather and location callbacks then write, so it must run
 * before them. initViews fills only the clock-derived views. Weather and location keep the
 * layout's text until onWeatherUpdated, updateData or a location callback writes them. updateData
 * copies stored strings and takes the day by parsing the stored date text, since it has no
 * timestamp.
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

public class Work_02 extends BaseLocationWatermarkView {

    public TextView timeView;
    public TextView dateView;
    public TextView dayView;
    public TextView weekView;
    public TextView weatherView;

    public TextView locationView;

    public String cachedText = null;

    public Work_02(Context context, WaterMarkData data) {
        super(context, data);
    }

    public Work_02(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public Work_02(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    // 更新天气和温度显示
    @Override
    public void onWeatherUpdated() {
        // Weather and temperature are merged by joinOrUnknown, the same call updateData makes, so
        // both paths give the weather view one format behind the same prefix.
        String weatherStr = FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent());
        weatherView.setText("天气：" + weatherStr);
    }

    // 更新时间显示
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel config) {
        DataFormat dataFormat = config.getFormat();
        String time = FormatUtil.formatTimestamp(timestamp, dataFormat.getTimeFormat());
        String date = FormatUtil.formatTimestamp(timestamp, dataFormat.getDateFormat());
        // The week label comes from getWeek rather than from the timestamp parameter.
        String week = getWeek();

        weekView.setText(week);
        timeView.setText(time);
        dateView.setText("日期：" + date);
        // The day view is derived from the raw timestamp, not from the formatted date string, so
        // it does not depend on the config's date pattern.
        dayView.setText(FormatUtil.getDayOfMonthFromMillis(timestamp));
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_work_02;
    }

    @Override
    public void initViews() {
        //加载数据
        updateTimeViews(
                System.currentTimeMillis(),
                data.getMarkConfigModel()
        );
    }

    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tv_time);
        weekView = view.findViewById(R.id.tv_week);
        dateView = view.findViewById(R.id.tv_date);
        weatherView = view.findViewById(R.id.tv_weather);
        locationView = view.findViewById(R.id.tv_location);
        dayView = view.findViewById(R.id.tv_day);
    }

    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        timeView.setText(data.getTime().getContent());
        weekView.setText(data.getWeek().getContent());
        // The date keeps the same label prefix that updateTimeViews uses, so the view reads alike
        // on both paths.
        dateView.setText("日期：" + data.getDate().getContent());
        locationView.setText("地点：" + FormatUtil.valueOrLoading(data.getLocation().getContent()));

        String wea = FormatUtil.joinOrUnknown(
                data.getWeather().getContent(),
                data.getTemp().getContent()
        );
        weatherView.setText("天气：" + wea);
        // With no timestamp here, the day is parsed back out of the stored date string, which ties
        // it to whatever format that string was saved in.
        dayView.setText(FormatUtil.getDayOfMonthFromString(data.getDate().getContent()));
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // Location is re-rendered from data after the base call, with the prefix used by every
        // other write to this view.
        setAddressWithPrefix(locationView, data.getLocation(), "地点：");
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        // The base call runs first. The helper then reads the location field rather than the location
        // argument.
        super.setLocationStr(location);
        setLocationText(
                locationView,
                data.getLocation(),
                this.location,
                "地点："
        );
    }
}
