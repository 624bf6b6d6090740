/*
 * Renders a check-in watermark whose six text views show time, date, weather with temperature, a
 * content line, a remark line and a location. attachView looks the views up in the inflated
 * layout. initViews fills them with fixed remark and content text plus the stored location,
 * weather and current clock, and updateData later overwrites all six from a WaterMarkData
 * snapshot. Location text also arrives through setLocationStr or setAddressDataByFake, which call
 * super first and then write the location with a 地点： label. The view fields stay null until
 * attachView assigns them, so it must run before any method that writes to them.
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

public class CheckWork_01 extends BaseLocationWatermarkView {
    public static final String TAG3 = "CheckWork_01";

    public String cachedText = null;

    @Override
    public void onWeatherUpdated() {
        // Uses the same weather and temperature join as initViews and updateData, so every path
        // renders the pair the same way.
        weatherView.setText(FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));
    }
    public TextView remarkView;
    public TextView contentView;
    public TextView locationView;
    public TextView timeView;
    public TextView weatherView;
    public TextView dateView;

    public CheckWork_01(Context context, WaterMarkData data) {
        super(context, data);
    }
    public CheckWork_01(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public CheckWork_01(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    /**
     * Formats one timestamp twice, with the time and date patterns from the config's DataFormat;
     * markConfigModel must be non-null because getFormat is called on it directly.
     */
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel markConfigModel) {
        DataFormat format = markConfigModel.getFormat();
        String formattedTime = FormatUtil.formatTimestamp(timestamp, format.getTimeFormat());
        String formattedDate = FormatUtil.formatTimestamp(timestamp, format.getDateFormat());
        String dayOfWeek = getWeek();

        timeView.setText(formattedTime);
        dateView.setText(formattedDate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_check_work_001;
    }

    @Override
    public void initViews() {
        // Remark and content start as fixed day-shift duty text; updateData replaces them with the
        // stored remark and content after the same labels.
        remarkView.setText("备注：白班执勤");
        contentView.setText("内容：执勤站岗");

        // Location initialization
        locationView.setText(FormatUtil.valueOrLoading(data.getLocation().getContent()));

        // Weather and temperature initialization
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
        timeView = view.findViewById(R.id.tvTime);
        dateView = view.findViewById(R.id.tvYMD);
        weatherView = view.findViewById(R.id.tvWeather);
        contentView = view.findViewById(R.id.tvContent);
        locationView = view.findViewById(R.id.tvLocation);
        remarkView = view.findViewById(R.id.tvBeiZhu);
    }


    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        // Reads the parameter rather than the data field, so the texts come from the snapshot
        // passed in.
        timeView.setText(data.getTime().getContent());
        dateView.setText(data.getDate().getContent());
        weatherView.setText(FormatUtil.joinOrUnknown(data.getWeather().getContent(), data.getTemp().getContent()));
        contentView.setText("内容：" + data.getPro_content().getContent());
        locationView.setText(FormatUtil.valueOrLoading(data.getLocation().getContent()));
        remarkView.setText("备注：" + data.getPro_remark().getContent());
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // Runs after the super call so the label is applied once the base class has handled
        // addressData.
        setAddressWithPrefix(locationView, data.getLocation(), "地点：");
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        super.setLocationStr(location);
        setLocationText(locationView, data.getLocation(), this.location, "地点：");
    }


}
