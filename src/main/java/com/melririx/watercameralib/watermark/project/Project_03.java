/*
 * Renders a static project watermark of theme, project location, content text, company name, time
 * and date on top of BaseLocationWatermarkView, with no view driven by location fixes or weather.
 * attachView binds the fields that initViews and updateData then fill, so it must run before them.
 * initViews stamps the live clock through the configured formats, while updateData copies the
 * stored strings of a WaterMarkData.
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

public class Project_03 extends BaseLocationWatermarkView {


    public TextView time;
    public TextView date;
    public TextView theme;
    public TextView contentText;
    public TextView spareSlotE;
    public TextView proLocationText;
    public TextView companyName;

    public Project_03(Context context, WaterMarkData waterMarkData) {
        super(context, waterMarkData);
    }

    public Project_03(Context context, @Nullable AttributeSet attrs, WaterMarkData waterMarkData) {
        super(context, attrs, waterMarkData);
    }

    public Project_03(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData waterMarkData) {
        super(context, attrs, defStyleAttr, waterMarkData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_project_03;
    }

    @Override
    public void initViews() {
        theme.setText(data.getPro_theme().getContent());
        proLocationText.setText(data.getPro_location().getContent());
        contentText.setText(data.getPro_content().getContent());
        companyName.setText(data.getCompany_name().getContent());
        // A single clock read gives time and date the same instant, so they cannot straddle
        // midnight.
        long systemTime = System.currentTimeMillis();
        DataFormat markForamt = data.getMarkConfigModel().getFormat();
        String tiemStr = FormatUtil.formatTimestamp(systemTime, markForamt.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(systemTime, markForamt.getDateFormat());
        time.setText(tiemStr);
        date.setText(dateStr);
    }


    /**
     * proLocationText is bound to tv_type, and companyName to tv_dw. Every field stays null until this
     * runs.
     */
    @Override
    public void attachView(View rootView) {
        time = rootView.findViewById(R.id.tv_time);
        date = rootView.findViewById(R.id.tv_date);
        theme = rootView.findViewById(R.id.tv_theme);
        proLocationText = rootView.findViewById(R.id.tv_type);
        contentText = rootView.findViewById(R.id.tv_content);
        companyName = rootView.findViewById(R.id.tv_dw);

    }


    @Override
    public void updateData(WaterMarkData data) {
        // The base call runs first; every view here then takes its text from the parameter data,
        // which shadows the field of the same name.
        super.updateData(data);
        theme.setText(data.getPro_theme().getContent());
        proLocationText.setText(data.getPro_location().getContent());
        contentText.setText(data.getPro_content().getContent());
        companyName.setText(data.getCompany_name().getContent());
        // Time and date come from the stored strings, not from the live clock that initViews
        // reads.
        time.setText(data.getTime().getContent());
        date.setText(data.getDate().getContent());

    }


    @Override
    public void setAddressDataByFake(AddressData data) {
        // Defers to the base class only; no view in this layout shows the address.
        super.setAddressDataByFake(data);
    }


    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        // Only the base handling runs, since no view here depends on the fix.
        super.setLocationStr(aMapLocation);

    }


}
