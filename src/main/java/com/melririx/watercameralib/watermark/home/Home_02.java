/*
 * Shows a watermark with a theme row, separate time, date and weekday rows, and three labelled
 * rows for content, location and remark. attachView binds seven TextViews. initViews fills them
 * from the inherited data and the current clock. updateData repeats this from a new WaterMarkData,
 * using stored strings in place of the clock. The Chinese label prefixes are added in both
 * initViews and updateData, so a label change has to be made in both places.
 */
package com.melririx.watercameralib.watermark.home;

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

public class Home_02 extends BaseLocationWatermarkView {
    /**
     * All seven fields are assigned in attachView and are null before it runs.
     */
    public TextView tv_theme, tv_time, tv_date, tv_week, tv_location, tv_content, tv_remark;

    public Home_02(Context context, WaterMarkData waterMarkData) {
        super(context, waterMarkData);
    }

    public Home_02(Context context, @Nullable AttributeSet attrs, WaterMarkData waterMarkData) {
        super(context, attrs, waterMarkData);
    }

    public Home_02(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData waterMarkData) {
        super(context, attrs, defStyleAttr, waterMarkData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_home_02;
    }

    @Override
    public void initViews() {
        tv_theme.setText(data.getPro_theme().getContent());
        // The label is concatenated in front of the stored content. If getContent() returned null,
        // Java string concatenation would show the word "null" after the label.
        tv_content.setText("内容: " + data.getPro_content().getContent());
        tv_location.setText("地点: " + data.getLocation().getContent());
        tv_remark.setText("备注: " + data.getPro_remark().getContent());
        // A single timestamp feeds both formats, so the time and date shown cannot disagree.
        long time = System.currentTimeMillis();
        DataFormat format = data.getMarkConfigModel().getFormat();
        String timeStr = FormatUtil.formatTimestamp(time, format.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(time, format.getDateFormat());
        tv_time.setText(timeStr);
        tv_date.setText(dateStr);
        // On first display the weekday comes from the base class's getWeek. After an update it is
        // recomputed from the stored date string instead.
        tv_week.setText(getWeek());
    }

    @Override
    public void attachView(View view) {
        tv_theme = view.findViewById(R.id.tv_theme);
        tv_time = view.findViewById(R.id.tv_time);
        tv_date = view.findViewById(R.id.tv_date);
        tv_week = view.findViewById(R.id.tv_week);
        tv_location = view.findViewById(R.id.tv_location);
        tv_content = view.findViewById(R.id.tv_content);
        tv_remark = view.findViewById(R.id.tv_remark);
    }

    @Override
    public void updateData(WaterMarkData waterMarkData) {
        updateLatLong(waterMarkData);
        super.updateData(waterMarkData);
        tv_theme.setText(waterMarkData.getPro_theme().getContent());
        tv_content.setText("内容: " + waterMarkData.getPro_content().getContent());
        tv_remark.setText("备注: " + waterMarkData.getPro_remark().getContent());
        tv_time.setText(waterMarkData.getTime().getContent());
        // The date string is kept in a local variable because it is used twice: once for display
        // and once to derive the weekday.
        String date = waterMarkData.getDate().getContent();
        tv_date.setText(date);
        // The weekday is parsed with a fixed year/month/day pattern, whatever date format is
        // configured. The stored date therefore has to be in that shape for getWeekByFormat to
        // read it.
        tv_week.setText(getWeekByFormat(date, "yyyy年MM月dd日"));
        tv_location.setText("地点: " + waterMarkData.getLocation().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // This runs after the super call, so the location row shows whatever the base class stored
        // in data for the new address.
        setAddress(tv_location, data.getLocation());
    }

    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        super.setLocationStr(aMapLocation);
    }
}
