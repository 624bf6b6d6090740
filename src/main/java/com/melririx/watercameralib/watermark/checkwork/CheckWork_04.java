/*
 * Renders a check-in watermark of three text views: time, a combined date-and-weekday line, and a
 * labelled location. initViews formats the current clock through the config's patterns. updateData
 * replaces the texts from a WaterMarkData snapshot, and the location callbacks rewrite the
 * location line after their super calls. onWeatherUpdated does nothing, since no view here shows
 * weather. attachView must run first, because the view fields are null before it.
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

public class CheckWork_04 extends BaseLocationWatermarkView {

    @Override
    public void onWeatherUpdated() {

    }

        public TextView timeView;
    public TextView locationView;
    public TextView weekView;

    /**
     * Date and weekday are joined with no space, so date text D and weekday W give DW, whereas
     * updateData puts a space between them.
     */
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel markConfigModel) {
        DataFormat format = markConfigModel.getFormat();
        String formattedTime = FormatUtil.formatTimestamp(timestamp, format.getTimeFormat());
        String formattedDate = FormatUtil.formatTimestamp(timestamp, format.getDateFormat());
        String dayOfWeek = getWeek();  // Weekly date

        weekView.setText(formattedDate+dayOfWeek);
        timeView.setText(formattedTime);
    }

    public CheckWork_04(Context context, WaterMarkData data) {
        super(context, data);
    }

    public CheckWork_04(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public CheckWork_04(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_check_work_004;
    }

    @Override
    public void initViews() {
        // Time handling
        long currentMillis = System.currentTimeMillis();
        WaterMarkConfigModel markConfigModel = data.getMarkConfigModel();

        // Location display
        locationView.setText("地点：" + FormatUtil.valueOrLoading(data.getLocation().getContent()));

        // Update time displays
        updateTimeViews(currentMillis, markConfigModel);
    }


    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tvTime);
        weekView = view.findViewById(R.id.tvWeek);
        locationView = view.findViewById(R.id.tvLocation);
    }


    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        timeView.setText(data.getTime().getContent());
        // The location is written without the 地点： label that initViews and the location callbacks
        // add.
        locationView.setText("" + FormatUtil.valueOrLoading(data.getLocation().getContent()));
        // The weekday is derived by parsing the date text back into a Date, so both parts of this
        // line come from the same snapshot date.
        weekView.setText(data.getDate().getContent() + " " + FormatUtil.getWeekdayNameFromDate(FormatUtil.parseDate(data.getDate().getContent())));
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        setAddressWithPrefix(locationView,data.getLocation(),"地点：");
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        super.setLocationStr(location);
        // Passes this.location rather than the method parameter, in the same way as the other
        // templates.
        setLocationText(locationView,data.getLocation(),this.location,"地点：");
    }
}
