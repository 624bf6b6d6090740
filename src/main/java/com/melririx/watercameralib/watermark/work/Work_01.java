/*
 * Renders a watermark of time, a combined date-and-week line, a remark and a location, all filled
 * from WaterMarkData. attachView looks up the four views, and initViews and updateData then write
 * to them, so attachView has to run first. initViews formats the current clock through
 * updateTimeViews, while updateData copies the stored time, date and week strings instead.
 * Location changes come in through setAddressDataByFake and setLocationStr, which call the base
 * class before rewriting the location view. Every write to that view carries the same label
 * prefix.
 */
package com.melririx.watercameralib.watermark.work;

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

public class Work_01 extends BaseLocationWatermarkView {

    public TextView timeView;
    public TextView dateView;
    public TextView proRemarkView;

    public TextView locationView;

    public String cachedText = null;

    public Work_01(Context context, WaterMarkData data) {
        super(context, data);
    }

    public Work_01(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        super(context, attrs, data);
    }

    public Work_01(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        super(context, attrs, defStyleAttr, data);
    }

    // 更新时间显示
    public final void updateTimeViews(long timestamp, WaterMarkConfigModel config) {
        // Time and date both come from the one timestamp, using the time and date patterns of the
        // config's DataFormat, so the two views agree. The week label comes from getWeek, not from
        // the timestamp argument.
        DataFormat dataFormat = config.getFormat();
        String time = FormatUtil.formatTimestamp(timestamp, dataFormat.getTimeFormat());
        String date = FormatUtil.formatTimestamp(timestamp, dataFormat.getDateFormat());
        String week = getWeek();

        timeView.setText(time);
        // Date and week are joined before the date-label formatting, so the one date view shows
        // both.
        dateView.setText(FormatUtil.formatDateLabel(FormatUtil.joinTwo(date, week)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_work_01;
    }

    @Override
    public void initViews() {
        proRemarkView.setText(FormatUtil.formatRemark(data.getPro_remark().getContent()));
        // The location text goes through FormatUtil.valueOrLoading, as in updateData, so both
        // paths render an empty or unset location the same way.
        locationView.setText("地点：" + FormatUtil.valueOrLoading(data.getLocation().getContent()));
        //加载数据
        updateTimeViews(System.currentTimeMillis(), data.getMarkConfigModel());
    }

    @Override
    public void attachView(View view) {
        timeView = view.findViewById(R.id.tv_time);
        dateView = view.findViewById(R.id.tv_date);
        proRemarkView = view.findViewById(R.id.tv_pro_remark);
        locationView = view.findViewById(R.id.tv_location);
    }

    @Override
    public void updateData(WaterMarkData data) {
        super.updateData(data);
        // This path shows the stored time text rather than formatting the clock. After updateData
        // the view holds whatever the data carries, not the current time.
        timeView.setText(data.getTime().getContent());
        String dateContent = data.getDate().getContent();
        String weekContent = data.getWeek().getContent();
        dateView.setText(FormatUtil.formatDateLabel(FormatUtil.joinTwo(dateContent, weekContent)));

        locationView.setText("地点：" + FormatUtil.valueOrLoading(data.getLocation().getContent()));
        proRemarkView.setText(FormatUtil.formatRemark(data.getPro_remark().getContent()));
    }

    @Override
    public void setAddressDataByFake(AddressData addressData) {
        super.setAddressDataByFake(addressData);
        // Location is read again from data after the base call has run, with the same prefix as
        // every other write to this view.
        setAddressWithPrefix(locationView, data.getLocation(), "地点：");
    }

    @Override
    public void setLocationStr(AMapLocation location) {
        // The base call runs first. The helper then reads the location field rather than the location
        // argument.
        super.setLocationStr(location);
        setLocationText(
                locationView,
                data.getLocation(),
                this.location,
                "地点："
        );
    }
}
