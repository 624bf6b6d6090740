/*
 * Shows a watermark with time, date, theme, type, content, company and location rows on the
 * watermark_home_05 layout. attachView binds these seven TextViews. initViews fills them once from
 * the inherited data and a single clock reading. updateData replaces them with the stored strings
 * of a new WaterMarkData. Address and location callbacks defer to the base class before rewriting
 * the location row.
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

public class Home_05 extends BaseLocationWatermarkView {


    /**
     * The views are assigned in attachView. Callers must run attachView before initViews or
     * updateData, or setText would hit a null field.
     */
    public TextView tv_time, tv_date;
    public TextView tv_theme, tv_type, tv_content, tv_company, tv_location;
    public TextView tv_weather, tv_temp, tv_weather_temp;
    public TextView tv_des, tv_gan, tv_xi;

    public Home_05(Context context, WaterMarkData waterMarkData) {
        super(context, waterMarkData);
    }

    public Home_05(Context context, @Nullable AttributeSet attrs, WaterMarkData waterMarkData) {
        super(context, attrs, waterMarkData);
    }

    public Home_05(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData waterMarkData) {
        super(context, attrs, defStyleAttr, waterMarkData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_home_05;
    }

    @Override
    public void initViews() {
        tv_theme.setText(data.getPro_theme().getContent());
        tv_type.setText(data.getPro_name().getContent());
        tv_content.setText(data.getPro_content().getContent());
        tv_company.setText(data.getCompany_name().getContent());
        tv_location.setText(data.getLocation().getContent());
        // A single timestamp is formatted with both the time pattern and the date pattern from the
        // configuration.
        long time = System.currentTimeMillis();
        DataFormat format = data.getMarkConfigModel().getFormat();
        String timeStr = FormatUtil.formatTimestamp(time, format.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(time, format.getDateFormat());
        tv_time.setText(timeStr);
        tv_date.setText(dateStr);
    }

    @Override
    public void attachView(View view) {
        tv_time = view.findViewById(R.id.tv_time);
        tv_date = view.findViewById(R.id.tv_date);
        tv_theme = view.findViewById(R.id.tv_theme);
        tv_type = view.findViewById(R.id.tv_type);
        tv_content = view.findViewById(R.id.tv_content);
        // The company field is looked up through the tv_dw id in the layout.
        tv_company = view.findViewById(R.id.tv_dw);

        tv_location = view.findViewById(R.id.tv_location);
    }

    @Override
    public void updateData(WaterMarkData waterMarkData) {
        // The base class handles the new data first. After that, each row is set from the
        // argument's getContent() values and no clock is read.
        super.updateData(waterMarkData);
        tv_theme.setText(waterMarkData.getPro_theme().getContent());
        tv_type.setText(waterMarkData.getPro_name().getContent());
        tv_content.setText(waterMarkData.getPro_content().getContent());
        tv_company.setText(waterMarkData.getCompany_name().getContent());
        // The stored time and date are used as given, so they show whatever was saved and not the
        // current moment.
        tv_time.setText(waterMarkData.getTime().getContent());
        tv_date.setText(waterMarkData.getDate().getContent());
        tv_location.setText(waterMarkData.getLocation().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // The base class updates data from addressData first, and setAddress then writes its
        // location into the location row.
        setAddress(tv_location, data.getLocation());
    }

    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        super.setLocationStr(aMapLocation);
        // This is called after super.setLocationStr, so the data location and the inherited
        // location field are read after the base class has handled aMapLocation.
        setPosition(tv_location, data.getLocation(), location);
    }
}
