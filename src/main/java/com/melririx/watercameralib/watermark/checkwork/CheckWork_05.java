/*
 * Renders a check-in watermark with weather, time, weekday, date, location and remark views.
 * attachView binds them. initViews fills them from the current clock plus the stored location,
 * remark, weather and temperature, and updateData overwrites all six from a WaterMarkData
 * snapshot. onWeatherUpdated refreshes only the weather line, and the two location callbacks
 * rewrite only the location line with a 地点： label after their super calls. Every view field is
 * null until attachView assigns it.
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

import app.executor.FormatUtil;

public class CheckWork_05 extends BaseLocationWatermarkView {
    public TextView weatherView;
    public String cachedText;

    @Override
    public void onWeatherUpdated() {
        // Uses the same weather and temperature join as initViews and updateData, so every path
        // shows the pair the same way.
        weatherView.setText(FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));
    }

    public TextView timeView, weekView, dateView;
    public TextView remarkView;
    public TextView locationView;

    /**
     * Unlike the date and time, the weekday comes from the base class's getWeek, which takes no
     * timestamp, so passing a past timestamp does not change it.
     */
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel markConfigModel) {
        DataFormat format = markConfigModel.getFormat();
        String formattedTime = FormatUtil.formatTimestamp(timestamp, format.getTimeFormat());
        String formattedDate = FormatUtil.formatTimestamp(timestamp, format.getDateFormat());
        String dayOfWeek = getWeek();  // Weekly date

        weekView.setText(dayOfWeek);
        timeView.setText(formattedTime);
        dateView.setText(formattedDate);
    }



    public CheckWork_05(Context context, WaterMarkData data) {
        super(context, data);
    }

    public CheckWork_05(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public CheckWork_05(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.watermark_check_work_005;
    }

    @Override
    public void initViews() {
        // Location and remark setup
        locationView.setText("地点：" + FormatUtil.valueOrLoading(data.getLocation().getContent()));
        // initViews adds the 备注： label to the remark; updateData writes the bare remark content.
        remarkView.setText("备注：" + data.getPro_remark().getContent());

        // Weather display
        weatherView.setText(FormatUtil.joinOrUnknown(
                data.getWeather().getContent(),
                data.getTemp().getContent()
        ));

        // Time/date handling
        long currentMillis = System.currentTimeMillis();
        WaterMarkConfigModel markConfigModel = data.getMarkConfigModel();
        updateTimeViews(currentMillis, markConfigModel);
    }


    @Override
    public void attachView(View view) {
        weatherView = view.findViewById(R.id.tvWeather);
        timeView = view.findViewById(R.id.tvTime);
        weekView = view.findViewById(R.id.tvWeek);
        dateView = view.findViewById(R.id.tvYMD);
        locationView = view.findViewById(R.id.tvLocation);
        remarkView = view.findViewById(R.id.tvBeiZhu);
    }


    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        weatherView.setText(FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));
        timeView.setText(data.getTime().getContent());
        // The weekday text comes from the stored week entry run through getWeekFromDate, not from
        // parsing the date as some other templates do.
        weekView.setText(getWeekFromDate(data.getWeek().getContent()));
        dateView.setText(data.getDate().getContent());
        // Location and remark are written raw, so the labels from initViews disappear until a
        // location callback writes 地点： back onto the location.
        locationView.setText(data.getLocation().getContent());
        remarkView.setText(data.getPro_remark().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        setAddressWithPrefix(locationView,data.getLocation(),"地点：");
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        super.setLocationStr(location);
        setLocationText(locationView,data.getLocation(),this.location,"地点：");
    }
}
