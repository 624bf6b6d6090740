/*
 * Renders a watermark of project theme, content text, time, date, weather and latitude/longitude
 * on top of the location handling in BaseLocationWatermarkView. attachView binds the TextView
 * fields from the inflated layout. initViews, updateData, onWeatherUpdated and setLocationStr all
 * write to those fields, so attachView must run first. initViews stamps the live clock through the
 * configured formats, while updateData copies the stored strings of a WaterMarkData instead.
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

public class Project_01 extends BaseLocationWatermarkView {
    public TextView theme;
    public TextView contentText;
    public TextView time;
    public TextView date;
    public TextView altitude;
    public TextView latLang;
    public TextView weatherText;

    public Project_01(Context context, WaterMarkData waterMarkData) {
        super(context, waterMarkData);
    }

    public Project_01(Context context, @Nullable AttributeSet attrs, WaterMarkData waterMarkData) {
        super(context, attrs, waterMarkData);
    }

    public Project_01(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData waterMarkData) {
        super(context, attrs, defStyleAttr, waterMarkData);
    }

    // 更新天气显示
    @Override
    public void onWeatherUpdated() {
        // Only the weather view is rewritten, from the base class's getWeather; the other views
        // keep their text.
        weatherText.setText(getWeather());
    }

    @Override
    public int getLayoutId() {
        return R.layout.watermark_project_01;
    }


    @Override
    public void initViews() {
        theme.setText(data.getPro_theme().getContent());
        contentText.setText(data.getPro_content().getContent());
        // A single clock read feeds both strings, so time and date describe the same instant; two
        // reads could straddle midnight and pair the new time with the old date.
        long systemTime = System.currentTimeMillis();
        DataFormat markForamt = data.getMarkConfigModel().getFormat();
        String tiemStr = FormatUtil.formatTimestamp(systemTime, markForamt.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(systemTime, markForamt.getDateFormat());
        // This local latLang shadows the field, which is why the view is reached through
        // this.latLang below.
        String latLang = FormatUtil.formatLatLng(data.getLatAndLong().getContent(), markForamt.getLatLangFormat());
        time.setText(tiemStr);
        date.setText(dateStr);
        this.latLang.setText(latLang);
    }


    @Override
    public void attachView(View rootView) {
        time = (TextView) rootView.findViewById(R.id.tv_time);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        theme = (TextView) rootView.findViewById(R.id.tv_theme);
        date = (TextView) rootView.findViewById(R.id.tv_date);
        weatherText = rootView.findViewById(R.id.tv_weather);
        altitude = rootView.findViewById(R.id.tv_altitude);
        // Hidden right after binding, yet setLocationStr still writes altitude text into it; GONE
        // also removes its space from the layout.
        altitude.setVisibility(GONE);
        latLang = rootView.findViewById(R.id.tv_latlang);
    }

    @Override
    public void updateData(WaterMarkData data) {
        // Runs before super.updateData, so updateLatLong sees the incoming data first; the views
        // then take its stored time and date strings, not the live clock.
        updateLatLong(data);
        super.updateData(data);
        theme.setText(data.getPro_theme().getContent());
        contentText.setText(data.getPro_content().getContent());
        time.setText(data.getTime().getContent());
        date.setText(data.getDate().getContent());
        weatherText.setText(data.getWeather().getContent());
        // Formatted by the base formatLatLong here, not by FormatUtil.formatLatLng with the
        // configured format as in initViews.
        latLang.setText(formatLatLong(data.getLatAndLong().getContent()));
    }

    @Override
    public void setAddressDataByFake(AddressData data) {
        // Only defers to the base class, since no view in this layout shows the address.
        super.setAddressDataByFake(data);
    }


    @Override
    public void setLocationStr(AMapLocation aMapLocation) {
        super.setLocationStr(aMapLocation);
        // the location field is read only after the base call has handled the new location.
        setLatLongText(latLang, this.location);
        setAltitude(altitude, data.getAltitude(), this.location);
        setWeather(weatherText, data.getWeather(), this.location);
    }


}
