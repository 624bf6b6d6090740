/*
 * Renders a check-in watermark with time, location, content and remark views, and shows no date,
 * weekday or weather text. initViews writes only the time, in hour-minute-second form, and a fixed
 * content line, leaving location and remark to later calls. updateData refreshes coordinates
 * through updateLatLong before the base update and then copies four values from the snapshot. The
 * location callbacks write the address with no label.
 */
package com.melririx.watercameralib.watermark.checkwork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.BaseLocationWatermarkView;
import com.melririx.watercameralib.data.AddressData;
import com.melririx.watercameralib.data.WaterMarkData;

import app.executor.DateTimeFormats;

public class CheckWork_06 extends BaseLocationWatermarkView {

    public TextView timeView;
    public TextView locationView;
    public TextView contentView;
    public TextView remarkView;


    public CheckWork_06(Context context, WaterMarkData data) {
        super(context, data);
    }

    public CheckWork_06(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public CheckWork_06(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.watermark_check_work_006;
    }

    @Override
    public void initViews() {
        long time = System.currentTimeMillis();
        // The time uses the fixed hour-minute-second pattern rather than the config's DataFormat
        // that the other templates use.
        String bottomTime = DateTimeFormats.formatMillis(time, DateTimeFormats.hourMinuteSecondFormat);

        String bottomDate = DateTimeFormats.formatMillis(time, DateTimeFormats.dotDateFormat);
        timeView.setText(bottomTime);
        contentView.setText("内容：值勤站岗");
    }


    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tvTime);
        locationView = view.findViewById(R.id.tvLocation);
        contentView = view.findViewById(R.id.tvContent);
        remarkView = view.findViewById(R.id.tvBeiZhu);
    }


    @Override
    public void updateData(WaterMarkData data) {
        // updateLatLong runs before super.updateData, so its changes are in place before the base
        // class handles the snapshot; the texts below are written raw, with no labels.
        updateLatLong(data);
        super.updateData(data);
        locationView.setText(data.getLocation().getContent());
        timeView.setText(data.getTime().getContent());
        contentView.setText(data.getPro_content().getContent());
        remarkView.setText(data.getPro_remark().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        setAddress(locationView, data.getLocation());
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        super.setLocationStr(location);
        setPosition(locationView,data.getLocation(),this.location);
    }

}
