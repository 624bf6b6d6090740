/*
 * Shows a watermark with four text rows: theme, project location, a combined date-and-time row,
 * and location. attachView finds the four TextViews in the inflated layout. initViews then fills
 * them from the inherited data field, using the current clock and the configured formats.
 * updateData later overwrites every row from the WaterMarkData passed in. Address changes pass
 * through the base class before the location row is rewritten.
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

public class Home_01 extends BaseLocationWatermarkView {
    /**
     * These four are null until attachView runs, so initViews and updateData depend on attachView
     * being called first.
     */
    public TextView tv_pro_theme;
    public TextView tv_pro_loc;
    public TextView tv_date;
    public TextView tv_location;

    public Home_01(Context context, WaterMarkData waterMarkData) {
        super(context, waterMarkData);
    }

    public Home_01(Context context, @Nullable AttributeSet attrs, WaterMarkData waterMarkData) {
        super(context, attrs, waterMarkData);
    }

    public Home_01(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData waterMarkData) {
        super(context, attrs, defStyleAttr, waterMarkData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_home_01;
    }

    @Override
    public void initViews() {
        tv_pro_theme.setText(data.getPro_theme().getContent());
        tv_pro_loc.setText(data.getPro_location().getContent());
        // The clock is read once and the value is formatted twice, so the date and time on screen
        // always come from the same instant.
        long time = System.currentTimeMillis();
        DataFormat format = data.getMarkConfigModel().getFormat();
        String timeStr = FormatUtil.formatTimestamp(time, format.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(time, format.getDateFormat());
        // The formatted date goes first and the time second, matching the order used in
        // updateData.
        tv_date.setText(FormatUtil.joinTwo(dateStr, timeStr));
        tv_location.setText(data.getLocation().getContent());
    }

    @Override
    public void attachView(View view) {
        tv_pro_theme = view.findViewById(R.id.tv_pro_theme);
        tv_pro_loc = view.findViewById(R.id.tv_pro_loc);
        tv_date = view.findViewById(R.id.tv_date);
        tv_location = view.findViewById(R.id.tv_location);
    }

    @Override
    public void updateData(WaterMarkData waterMarkData) {
        // Latitude and longitude are refreshed before the base class takes the new data. After
        // that, every row is read from the argument rather than from the clock.
        updateLatLong(waterMarkData);
        super.updateData(waterMarkData);
        tv_pro_theme.setText(waterMarkData.getPro_theme().getContent());
        tv_pro_loc.setText(waterMarkData.getPro_location().getContent());
        // The date and time are joined with a single space, while initViews joins them with
        // FormatUtil.joinTwo.
        tv_date.setText(waterMarkData.getDate().getContent() + " " + waterMarkData.getTime().getContent());
        tv_location.setText(waterMarkData.getLocation().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // The super call runs first, so data.getLocation() already holds the result of handling
        // addressData when setAddress writes it to the row.
        setAddress(tv_location, data.getLocation());
    }

    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        // Only the base class handles the location fix, and no row in this layout is rewritten
        // here.
        super.setLocationStr(aMapLocation);
    }
}
