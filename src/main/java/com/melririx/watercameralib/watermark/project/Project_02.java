/*
 * Renders a watermark of project theme, content text, address, time, date, weather, altitude and
 * latitude/longitude on top of BaseLocationWatermarkView. attachView binds the TextView fields,
 * and every writer below depends on it having run first. initViews stamps the live clock through
 * the configured formats, and updateData copies a WaterMarkData's stored strings. setLocationStr
 * and setAddressDataByFake refresh the location-driven views.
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

public class Project_02 extends BaseLocationWatermarkView {

    public TextView theme;
    /**
     * locationText is written only by setAddressDataByFake; initViews and updateData leave it
     * alone.
     */
    public TextView contentText, locationText;
    public TextView time;
    public TextView date;
    public TextView altitude;
    public TextView weatherText;
    public TextView latLang;

    public Project_02(Context context, WaterMarkData waterMarkData) {
        super(context, waterMarkData);
    }

    public Project_02(Context context, @Nullable AttributeSet attrs, WaterMarkData waterMarkData) {
        super(context, attrs, waterMarkData);
    }

    public Project_02(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData waterMarkData) {
        super(context, attrs, defStyleAttr, waterMarkData);
    }

    // 更新天气显示
    @Override
    public void onWeatherUpdated() {
        // Refreshes only the weather view from the base class's getWeather.
        weatherText.setText(getWeather());
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_project_02;
    }


    @Override
    public void initViews() {
        theme.setText(data.getPro_theme().getContent());
        contentText.setText(data.getPro_content().getContent());
        // One clock read for both strings keeps time and date on the same instant, even across
        // midnight.
        long systemTime = System.currentTimeMillis();
        DataFormat markForamt = data.getMarkConfigModel().getFormat();
        String tiemStr = FormatUtil.formatTimestamp(systemTime, markForamt.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(systemTime, markForamt.getDateFormat());
        // The local latLang shadows the field, hence this.latLang below.
        String latLang = FormatUtil.formatLatLng(data.getLatAndLong().getContent(), markForamt.getLatLangFormat());
        time.setText(tiemStr);
        date.setText(dateStr);
        this.latLang.setText(latLang);
    }


    @Override
    public void attachView(View rootView) {
        theme = rootView.findViewById(R.id.tv_theme);
        contentText = rootView.findViewById(R.id.tv_content);
        locationText = rootView.findViewById(R.id.tv_location);
        time = rootView.findViewById(R.id.tv_time);
        date = rootView.findViewById(R.id.tv_date);
        weatherText = rootView.findViewById(R.id.tv_weather);
        latLang = rootView.findViewById(R.id.tv_latlang);
        // Altitude stays visible here and receives its text from setLocationStr.
        altitude = rootView.findViewById(R.id.tv_altitude);
    }

    @Override
    public void updateData(WaterMarkData data) {
        // updateLatLong sees the incoming data before super.updateData applies it; the views below
        // then show stored time and date strings rather than the live clock.
        updateLatLong(data);
        super.updateData(data);
        theme.setText(data.getPro_theme().getContent());
        contentText.setText(data.getPro_content().getContent());
        time.setText(data.getTime().getContent());
        date.setText(data.getDate().getContent());
        weatherText.setText(data.getWeather().getContent());
        // Uses the base formatLatLong, not FormatUtil.formatLatLng with the configured format as
        // initViews does.
        latLang.setText(formatLatLong(data.getLatAndLong().getContent()));
    }


    @Override
    public void setAddressDataByFake(AddressData data) {
        super.setAddressDataByFake(data);
        // this.data is the WaterMarkData field, read after the base call; plain data would be the
        // AddressData parameter.
        setAddress(locationText, this.data.getLocation());
    }


    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        // the location field is read only after the base call has processed the new fix.
        super.setLocationStr(aMapLocation);
        setLatLongText(latLang, this.location);
        setAltitude(altitude, data.getAltitude(), this.location);
        setWeather(weatherText, data.getWeather(), this.location);
    }

}
