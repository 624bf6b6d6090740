/*
 * Date-difference page where the start and end rows hold formatted dates as text and one shared
 * picker edits whichever row is selected. A picker change writes the new date into the selected
 * row and recomputes the day count. Tapping a row moves the highlight, parses that row's text back
 * into selectedDate and refreshes the picker. Toggling the end-date switch also recomputes. Setup
 * binds the views first, then fills the default dates, then configures the picker, because the
 * picker refresh reads selectedDate.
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

public class DateCalView extends BaseTabView implements View.OnClickListener{

    public CommonTimeView startDateView;
    public  CommonTimeView endDateView;

    public  CommonTimeView daysView;
    public CommonTimeView weeksView;

    public  CommonTimeView monthsView;
    public  CommonTimeView yearsView;

    public CommonTimeView hoursView;
    public SwitchEndTimeView endTimeSwitchView;
    public DatePickView datePickView;

    /**
     * Row that picker changes are written to; it starts as the start row.
     */
    public CommonTimeView selectedView;
    /**
     * Date handed to the picker on refresh, so it must be set before refreshPicker runs.
     */
    public Date selectedDate;

    @Override
    public int getImage() {
        return R.drawable.date_selector;
    }

    @Override
    public int getTitle() {
        return R.string.date;
    }

    @Override
    public void updateResult() {
        // The switch state is passed as the third argument, and the returned text is shown with
        // the day unit appended. Only the day row gets a result on this page; the week, month,
        // year and hour rows receive labels only.
        String day = DateUtils.daysBetween(startDateView.getTimeResult(),endDateView.getTimeResult(),endTimeSwitchView.getChanged());

        daysView.setTimeResult(day+getContext().getString(R.string.day));
    }

    @Override
    public void refreshPicker() {
        datePickView.setStartDate(selectedDate);
        datePickView.refresh();
    }

    @Override
    public void setDefaultTime() {
        // Both rows start on the current date, and the day row stays empty until the first picker
        // change or switch toggle calls updateResult.
        selectedDate = new Date();
        String curDate =  DateUtils.formatDate(selectedDate,DateUtils.dateFormat);
        startDateView.setTimeResult(curDate);
        endDateView.setTimeResult(curDate);
    }

    public DateCalView(Context context) {
        super(context);
    }

    public DateCalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_datecal,this);
        // bindViews must run before initDisplay, because initDisplay uses every bound field.
        bindViews();
        initDisplay();
    }
    public final void bindViews(){
        startDateView = findViewById(R.id.rl_startDate);
        endDateView = findViewById(R.id.rl_endDate);
        daysView = findViewById(R.id.rl_days);
        weeksView = findViewById(R.id.rl_weeks);
        monthsView = findViewById(R.id.rl_months);
        yearsView = findViewById(R.id.rl_years);
        hoursView = findViewById(R.id.rl_hours);
        endTimeSwitchView = findViewById(R.id.rl_containendtime);
        datePickView = findViewById(R.id.datePickView);

        startDateView.setOnClickListener(this);

        endDateView.setOnClickListener(this);

        // getChildAt(0) is the first child inflated from the row layout. Colouring it and applying
        // the selected text style marks the start row as selected when the page opens.
        startDateView.getChildAt(0).setBackgroundColor(tabSelectedColor);
        startDateView.setSelectedStyle();
        selectedView = startDateView;

        endTimeSwitchView.setOnChangedListener(new SwitchEndTimeView.OnChangedListener() {
            @Override
            public void onChanged(boolean changed) {
                    updateResult();
            }
        });


    }

    public final void initDisplay(){
        startDateView.setTimeInfo(R.string.startdate);
        endDateView.setTimeInfo(R.string.enddate);

        daysView.setTimeInfo(R.string.day);
        weeksView.setTimeInfo(R.string.week);
        monthsView.setTimeInfo(R.string.month);
        yearsView.setTimeInfo(R.string.year);

        hoursView.setTimeInfo(R.string.hour);
        endTimeSwitchView.setTimeInfo(R.string.containendtime);

        datePickView.setCurrentTimeText(R.string.today);

        // setDefaultTime runs before setupPicker because setupPicker ends with refreshPicker,
        // which passes selectedDate to the picker.
        setDefaultTime();
        setupPicker(PickerType.TYPE_YMD);
    }

    public final void resetBackgrounds() {
        startDateView.getChildAt(0).setBackgroundColor(tabUnselectedColor);
        endDateView.getChildAt(0).setBackgroundColor(tabUnselectedColor);

        startDateView.setNormalStyle();
        endDateView.setNormalStyle();
    }

    public final void setupPicker(PickerType pickerType) {
        datePickView.setYearLimt(6);
        datePickView.setTitle("选择时间");
        datePickView.setType(pickerType);
        datePickView.setMessageFormat("yyyy年MM月dd日");
        // Each picker change is formatted with dateFormat, the same format onClick parses, so the
        // text round-trips between the rows and the picker.
        datePickView.setOnChangeLisener(new DateChangeListener() {
            @Override
            public void onDateChanged(Date date) {
                selectedView.setTimeResult(DateUtils.formatDate(date,DateUtils.dateFormat));
                updateResult();
            }
        });
        // Only change events are used; no confirm callback is set.
        datePickView.setOnSureLisener(null);
        refreshPicker();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_startDate){
            // Both rows are cleared first so that only the tapped row keeps the highlight.
            resetBackgrounds();
            startDateView.getChildAt(0).setBackgroundColor(tabSelectedColor);
            startDateView.setSelectedStyle();

            selectedView = startDateView;
            // Loads the tapped row's own date into the picker, so switching rows shows that row's
            // value and not the last one edited.
            selectedDate =  DateUtils.parseDate(selectedView.getTimeResult(),DateUtils.dateFormat);
            refreshPicker();
        }else if (viewId == R.id.rl_endDate){
            resetBackgrounds();
            endDateView.getChildAt(0).setBackgroundColor(tabSelectedColor);
            endDateView.setSelectedStyle();

            selectedView = endDateView;
            selectedDate =  DateUtils.parseDate(selectedView.getTimeResult(),DateUtils.dateFormat);

            refreshPicker();
        }

    }

}
