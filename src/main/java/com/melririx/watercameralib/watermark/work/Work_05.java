/*
 * Renders a watermark of time, date, theme, title, remark and location from WaterMarkData, with no
 * weekday or weather views. attachView looks up the six views that initViews and updateData write,
 * so it must run before either. initViews copies theme, project name, remark and location from
 * stored content and formats the current clock for time and date. updateData copies those same
 * fields plus the stored time and date strings. A new fake address or location fix rewrites only
 * the location view, after the base class has handled it.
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

public class Work_05 extends BaseLocationWatermarkView {


    public TextView timeView;
    public TextView dateView;
    public TextView themeView;
    public TextView titleView;
    public TextView remarkView;

    public TextView locationView;

    public String cachedText = null;

    public Work_05(Context context, WaterMarkData data) {
        super(context, data);
    }

    public Work_05(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public Work_05(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }


    // 更新时间显示
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel config) {
        // Time and date are both formatted from the same timestamp, using the time and date
        // patterns of the config's DataFormat. No week label is produced here.
        DataFormat dataFormat = config.getFormat();
        String time = FormatUtil.formatTimestamp(timestamp, dataFormat.getTimeFormat());
        String date = FormatUtil.formatTimestamp(timestamp, dataFormat.getDateFormat());

        timeView.setText(time);
        dateView.setText(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_work_05;
    }

    @Override
    public void initViews() {
        //加载数据
        themeView.setText(data.getPro_theme().getContent());
        // The title comes from the data's project-name entry and the remark from the project
        // remark, not from other fields with similar names.
        titleView.setText(data.getPro_name().getContent());
        remarkView.setText(data.getPro_remark().getContent());
        locationView.setText(data.getLocation().getContent());

        updateTimeViews(System.currentTimeMillis(), data.getMarkConfigModel());
    }

    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tv_time);
        dateView = view.findViewById(R.id.tv_date);
        themeView = view.findViewById(R.id.tv_theme);
        titleView = view.findViewById(R.id.tv_title);
        remarkView = view.findViewById(R.id.tv_remark);
        locationView = view.findViewById(R.id.tv_location);
    }

    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        themeView.setText(data.getPro_theme().getContent());
        titleView.setText(data.getPro_name().getContent());
        remarkView.setText(data.getPro_remark().getContent());
        // The stored time and date strings stand in for the clock values set in initViews, so
        // updateData leaves the views showing the data's time, not the current one.
        timeView.setText(data.getTime().getContent());
        dateView.setText(data.getDate().getContent());
        locationView.setText(data.getLocation().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // Location is re-rendered from data after the base call, with no prefix, matching
        // initViews and updateData.
        setAddress(locationView, data.getLocation());
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        // Only the location view follows a new fix. The base call runs first so the location field is
        // read afterwards.
        super.setLocationStr(location);
        setPosition(locationView, data.getLocation(), this.location);
    }
}
