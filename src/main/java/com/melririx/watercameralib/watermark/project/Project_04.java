/*
 * Renders a static project watermark of time, date, theme, project location, content text and
 * company name on top of BaseLocationWatermarkView; no view follows location fixes or weather.
 * attachView binds the fields and must run before initViews or updateData, which write to them.
 * initViews formats the live clock with the configured time and date formats, while updateData
 * copies the stored strings of a WaterMarkData.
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

public class Project_04 extends BaseLocationWatermarkView {


    public TextView time;
    public TextView date;
    public TextView theme;
    public TextView contentText;
    public TextView spareSlotE;
    public TextView proLocationText;
    public TextView companyName;

    public Project_04(Context context, WaterMarkData watermarkData) {
        super(context, watermarkData);
    }

    public Project_04(Context context, @Nullable AttributeSet attrs, WaterMarkData watermarkData) {
        super(context, attrs, watermarkData);
    }

    public Project_04(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData watermarkData) {
        super(context, attrs, defStyleAttr, watermarkData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_project_04;
    }

    @Override
    public void initViews() {
        // Both strings come from one clock read, so the date and time shown match even when
        // rendering crosses midnight.
        long systemTime = System.currentTimeMillis();
        DataFormat markForamt = data.getMarkConfigModel().getFormat();
        String tiemStr = FormatUtil.formatTimestamp(systemTime, markForamt.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(systemTime, markForamt.getDateFormat());
        time.setText(tiemStr);
        date.setText(dateStr);
        theme.setText(data.getPro_theme().getContent());
        proLocationText.setText(data.getPro_location().getContent());
        contentText.setText(data.getPro_content().getContent());
        companyName.setText(data.getCompany_name().getContent());
    }


    /**
     * proLocationText is bound to tv_type, and companyName to tv_dw. Every field stays null until this
     * runs.
     */
    @Override
    public void attachView(View rootView) {
        time = rootView.findViewById(R.id.tv_time);
        theme = rootView.findViewById(R.id.tv_theme);
        date = rootView.findViewById(R.id.tv_date);
        proLocationText = rootView.findViewById(R.id.tv_type);
        contentText = rootView.findViewById(R.id.tv_content);
        companyName = rootView.findViewById(R.id.tv_dw);

    }


    @Override
    public void updateData(WaterMarkData data) {
        // After the base call, each view is set from the data parameter, which shadows the field
        // of the same name.
        super.updateData(data);
        theme.setText(data.getPro_theme().getContent());
        proLocationText.setText(data.getPro_location().getContent());
        contentText.setText(data.getPro_content().getContent());
        companyName.setText(data.getCompany_name().getContent());
        // Stored strings replace the clock-derived text that initViews wrote.
        time.setText(data.getTime().getContent());
        date.setText(data.getDate().getContent());
    }


    @Override
    public void setAddressDataByFake(AddressData data) {
        // Only the base class acts, as no view here shows the address.
        super.setAddressDataByFake(data);
    }


    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        // Nothing beyond the base handling, because no view in this layout depends on location.
        super.setLocationStr(aMapLocation);
    }


}
