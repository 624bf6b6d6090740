/*
 * Renders a minimal check-in watermark of four text views: time, date, a combined
 * weekday-plus-weather line, and a location shown without any label. attachView binds the views
 * from the layout. initViews fills them from the current clock and the stored location and
 * weather, and updateData later replaces them from a WaterMarkData snapshot. onWeatherUpdated,
 * setLocationStr and setAddressDataByFake each refresh a single line when weather or location
 * arrives later. All view fields are null until attachView has run.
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
import com.melririx.watercameralib.data.DataFormat;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.data.WaterMarkData;

import java.util.Date;

import app.executor.FormatUtil;

public class CheckWork_02 extends BaseLocationWatermarkView {

    public String cachedText = null;

    @Override
    public void onWeatherUpdated() {
        // The weekday is taken from the current clock here, not from the stored date, so after
        // updateData has set a different date this line names today's weekday again.
        weekWeatherView.setText(FormatUtil.getWeekdayNameFromDate(new Date()) +
                FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));
    }

    public TextView timeView;
    public TextView dateView;
    public TextView weekWeatherView;
    public TextView locationView;

    /**
     * Writes only the time and date views; the weekday line is handled separately by the weather
     * and data methods.
     */
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel markConfigModel) {
        DataFormat format = markConfigModel.getFormat();
        String formattedTime = FormatUtil.formatTimestamp(timestamp, format.getTimeFormat());
        String formattedDate = FormatUtil.formatTimestamp(timestamp, format.getDateFormat());
        String dayOfWeek = getWeek();  // Weekly date

        timeView.setText(formattedTime);
        dateView.setText(formattedDate);
    }

    public CheckWork_02(Context context, WaterMarkData data) {
        super(context, data);
    }

    public CheckWork_02(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public CheckWork_02(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_check_work_002;
    }

    @Override
    public void initViews() {
        // Location setup
        locationView.setText(FormatUtil.valueOrLoading(data.getLocation().getContent()));

        // Weather and week display
        weekWeatherView.setText(FormatUtil.getWeekdayNameFromDate(new Date()) +
                FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));

        // Time & Date handling
        long currentMillis = System.currentTimeMillis();
        // Time and date are both formatted from the same currentMillis, so the two views describe
        // one instant.
        WaterMarkConfigModel markConfigModel = data.getMarkConfigModel();
        updateTimeViews(currentMillis, markConfigModel);
    }

    @Override
    public void attachView(View view) {
        dateView = view.findViewById(R.id.tvYMD);
        timeView = view.findViewById(R.id.tvTime);
        locationView = view.findViewById(R.id.tvLocation);
        weekWeatherView = view.findViewById(R.id.tvWeekWeather);
    }


    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        timeView.setText(data.getTime().getContent());
        dateView.setText(data.getDate().getContent());
        locationView.setText(FormatUtil.valueOrLoading(data.getLocation().getContent()));
        // The weekday comes from parsing the date text back into a Date, so it follows whatever
        // date the snapshot carries; the weather pair is appended directly after it.
        weekWeatherView.setText(FormatUtil.getWeekdayNameFromDate(FormatUtil.parseDate(data.getDate().getContent())) +
                FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        //打卡简约模板，不显示地点头
        setAddressWithPrefix(locationView, data.getLocation(), "");
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        super.setLocationStr(location);
        //打卡简约模板，不显示地点头
        setLocationText(locationView, data.getLocation(), this.location, "");
    }

}
