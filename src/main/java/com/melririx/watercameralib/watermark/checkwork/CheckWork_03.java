/*
 * Renders a check-in watermark with time, date, weekday, location, remark and a latitude/longitude
 * line, and has no weather display. attachView binds the six views. initViews fills them from the
 * current clock and the stored remark and location, and updateData overwrites them from a
 * WaterMarkData snapshot, including the coordinate line. setLocationStr and setAddressDataByFake
 * rewrite the location and coordinates when a position arrives, each after its super call. The
 * fields stay null until attachView runs.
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

public class CheckWork_03 extends BaseLocationWatermarkView {
    public String cachedText = null;

    @Override
    public void onWeatherUpdated() {
        //不显示天气，不做处理
    }

    public TextView timeView;
    public TextView dateView;
    public TextView locationView;
    public TextView remarkView;
    public TextView latLongView;
    public TextView weekView;

    /**
     * Writes only the time and date views; callers set the weekday themselves from a Date.
     */
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel markConfigModel) {
        DataFormat format = markConfigModel.getFormat();
        String formattedTime = FormatUtil.formatTimestamp(timestamp, format.getTimeFormat());
        String formattedDate = FormatUtil.formatTimestamp(timestamp, format.getDateFormat());
        String dayOfWeek = getWeek();  // Weekly date

        timeView.setText(formattedTime);
        dateView.setText(formattedDate);
    }


    public CheckWork_03(Context context, WaterMarkData data) {
        super(context, data);
    }

    public CheckWork_03(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public CheckWork_03(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_check_work_003;
    }

    @Override
    public void initViews() {
        // Remark setup
        remarkView.setText("备注：" + data.getPro_remark().getContent());

        // Location display
        locationView.setText("地点：" + FormatUtil.valueOrLoading(data.getLocation().getContent()));

        // Time/date handling
        long currentMillis = System.currentTimeMillis();
        // latLongView gets no text here; only updateData and the two location callbacks fill it.
        weekView.setText(FormatUtil.getWeekdayNameFromDate(new Date()));
        WaterMarkConfigModel markConfigModel = data.getMarkConfigModel();
        updateTimeViews(currentMillis, markConfigModel);
    }

    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tvTime);
        dateView = view.findViewById(R.id.tvYMD);
        remarkView = view.findViewById(R.id.tvBeiZhu);
        locationView = view.findViewById(R.id.tvLocation);
        weekView = view.findViewById(R.id.tvWeek);
        latLongView = view.findViewById(R.id.tvJw);
    }


    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        timeView.setText(data.getTime().getContent());
        dateView.setText(data.getDate().getContent());
        // Unlike initViews, location and remark are written with an empty prefix, so no label
        // appears after updateData.
        locationView.setText("" + FormatUtil.valueOrLoading(data.getLocation().getContent()));
        remarkView.setText("" + data.getPro_remark().getContent());

        weekView.setText(FormatUtil.getWeekdayNameFromDate(FormatUtil.parseDate(data.getDate().getContent())));
        // Builds the coordinate line by concatenation: latitude 30.5 and longitude 120.1 give
        // 经纬度：北纬：30.5°东经：120.1°, with no space between the two parts.
        latLongView.setText("经纬度：" + "北纬：" + data.getLatitude().getContent() + "°" + "东经：" + data.getLangitude().getContent() + "°");
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        setAddressWithPrefix(locationView,data.getLocation(),"地点：");
        // Here the coordinates come from the combined latitude/longitude entry passed through
        // formatLatLong, not from the two separate fields that updateData uses.
        latLongView.setText("经纬度：" + formatLatLong(data.getLatAndLong().getContent()));
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        super.setLocationStr(location);
        setLocationText(locationView,data.getLocation(),this.location,"地点：");
        // Coordinates are taken from this.location rather than from the location parameter.
        setLatLongTextWithPrefix(latLongView, this.location, "经纬度：");
    }


}
