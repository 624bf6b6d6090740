/*
 * Time-difference page built like the date page: the start and end rows hold times formatted with
 * timeFormat as text, and one picker edits the selected row. A picker change writes the formatted
 * time and recomputes the hour row. Tapping a row moves the highlight, parses that row's text into
 * selectedDate and refreshes the picker. Views must be bound before initDisplay, and
 * setDefaultTime must run before setupPicker because its final refreshPicker reads selectedDate.
 */
package com.melririx.worksite.project.formula.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.calendar.DatePickView;

import app.dialog2.DateChangeListener;

import app.date.DateUtils;

import picker.PickerType;

import java.util.Date;

/**
 * 时间计算界面
 **/
public class TimeCalView extends BaseTabView implements View.OnClickListener {

     public CommonTimeView startTimeView;
     public CommonTimeView endTimeView;

     public CommonTimeView hoursView;
     public CommonTimeView minuteView;

     public CommonTimeView secondView;
     public DatePickView timePickView;

     public CommonTimeView selectedView;
     public Date selectedDate;

    @Override
    public int getImage() {
        return R.drawable.time_selector;
    }

    @Override
    public int getTitle() {
        return R.string.time;
    }

    @Override
    public void updateResult() {
        // Only the hour row receives a result, and the text from hoursMinutesBetween is shown as
        // returned with no unit appended. The minute and second rows keep only their labels.
        String hour = DateUtils.hoursMinutesBetween(startTimeView.getTimeResult(),endTimeView.getTimeResult());
        hoursView.setTimeResult(hour);
    }

    @Override
    public void refreshPicker() {
       timePickView.setStartDate(selectedDate);
       timePickView.refresh();
    }

    @Override
    public void setDefaultTime() {
        // Both rows start at the current time, and the hour row stays empty until the first picker
        // change calls updateResult.
        selectedDate = new Date();
        String curTime =  DateUtils.formatDate(selectedDate,DateUtils.timeFormat);
        startTimeView.setTimeResult(curTime);
        endTimeView.setTimeResult(curTime);
    }

    public TimeCalView(Context context) {
        super(context);
    }

    public TimeCalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_timecal,this);
        bindViews();
        initDisplay();
    }
    public final void bindViews(){
        startTimeView = findViewById(R.id.rl_startTime);
        endTimeView = findViewById(R.id.rl_endTime);
        hoursView = findViewById(R.id.rl_hours);
        minuteView = findViewById(R.id.rl_minute);
        secondView = findViewById(R.id.rl_second);
        timePickView = findViewById(R.id.timePickView);

        startTimeView.setOnClickListener(this);

        endTimeView.setOnClickListener(this);

        // At first only the background marks the start row; its text keeps the inflated colours
        // until a tap applies setSelectedStyle.
        startTimeView.getChildAt(0).setBackgroundColor(tabSelectedColor);
        selectedView = startTimeView;
    }

    public final void initDisplay(){
        startTimeView.setTimeInfo(R.string.starttime);
        endTimeView.setTimeInfo(R.string.endtime);
        hoursView.setTimeInfo(R.string.hour);
        minuteView.setTimeInfo(R.string.minute);
        secondView.setTimeInfo(R.string.second);

        timePickView.setCurrentTimeText(R.string.now);
        setDefaultTime();
        // setupPicker passes the same year limit and title as the date page, with an hour-minute
        // message format.
        setupPicker(PickerType.TYPE_HM);
    }

    public final void resetBackgrounds() {
        startTimeView.getChildAt(0).setBackgroundColor(tabUnselectedColor);
        endTimeView.getChildAt(0).setBackgroundColor(tabUnselectedColor);

        startTimeView.setNormalStyle();
        endTimeView.setNormalStyle();
    }

    public final void setupPicker(PickerType pickerType) {
        timePickView.setYearLimt(6);
        timePickView.setTitle("选择时间");
        timePickView.setType(pickerType);
        timePickView.setMessageFormat("HH:mm");
        // Picker dates are written with timeFormat, the same format onClick parses, so a row's
        // text can be read back into selectedDate.
        timePickView.setOnChangeLisener(new DateChangeListener() {
            @Override
            public void onDateChanged(Date date) {
                selectedView.setTimeResult(DateUtils.formatDate(date,DateUtils.timeFormat));
                updateResult();
            }
        });
        timePickView.setOnSureLisener(null);
        refreshPicker();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_startTime){
            // Clearing both rows first leaves the highlight on the tapped row only.
            resetBackgrounds();
            startTimeView.getChildAt(0).setBackgroundColor(tabSelectedColor);
            startTimeView.setSelectedStyle();

            selectedView = startTimeView;
            // Loads the tapped row's own time into the picker before refreshing it.
            selectedDate =  DateUtils.parseDate(selectedView.getTimeResult(),DateUtils.timeFormat);
            refreshPicker();
        }else if (viewId == R.id.rl_endTime){
            resetBackgrounds();
            endTimeView.getChildAt(0).setBackgroundColor(tabSelectedColor);
            endTimeView.setSelectedStyle();

            selectedView = endTimeView;
            selectedDate =  DateUtils.parseDate(selectedView.getTimeResult(),DateUtils.timeFormat);

            refreshPicker();
        }

    }

}
