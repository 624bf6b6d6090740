/*
 * Holds the picked date in one Calendar. init() sets it from startDate, and onValueChange changes
 * it field by field as the wheels turn; getSelectDate reads it back. init() must run after the
 * setters, and again after any change to them, because the wheels are built only there.
 */
package com.melririx.worksite.project.formula.calendar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.dialog2.DateChangeListener;

import picker.PickerType;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Wheel date picker: one NumberPicker per column of its PickerType. The years run from yearLimit
 * years before the start date to yearLimit years after it, and the days follow the picked month.
 * Every turn of a wheel reports the picked date to the change listener.
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    public PickerType type;
    public Date startDate = new Date();
    public int yearLimit = 6;
    public DateChangeListener changeListener;
    /**
     * The only copy of the picked date. getSelectDate returns its current time.
     */
    public final Calendar calendar = Calendar.getInstance();

    public NumberPicker yearPicker;
    public NumberPicker monthPicker;
    public NumberPicker dayPicker;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;

    public DatePicker(Context context, PickerType type) {
        super(context);
        this.type = type;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setOnChangeLisener(DateChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void init() {
        // Clears earlier wheels so init can run again without doubling the columns.
        removeAllViews();
        calendar.setTime(startDate);
        // Date wheels appear unless the type is TYPE_HM, and time wheels unless it is TYPE_YMD, so
        // TYPE_ALL gets all five.
        boolean date = type != PickerType.TYPE_HM;
        boolean time = type != PickerType.TYPE_YMD;
        if (date) {
            int year = calendar.get(Calendar.YEAR);
            // A start year Y with yearLimit 6 gives a range of Y-6 to Y+6.
            yearPicker = addColumn(year - yearLimit, year + yearLimit, year);
            // Calendar months count from 0 and the wheel counts from 1, so onValueChange subtracts
            // 1 again.
            monthPicker = addColumn(1, 12, calendar.get(Calendar.MONTH) + 1);
            // The day range is the start month's length. Only onValueChange changes it afterwards.
            dayPicker = addColumn(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (time) {
            hourPicker = addColumn(0, 23, calendar.get(Calendar.HOUR_OF_DAY));
            minutePicker = addColumn(0, 59, calendar.get(Calendar.MINUTE));
        }
    }

    public Date getSelectDate() {
        return calendar.getTime();
    }

    public final NumberPicker addColumn(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Pads to two digits, so 5 shows as 05; a four-digit year is unchanged.
        picker.setFormatter(v -> String.format(Locale.getDefault(), "%02d", v));
        picker.setOnValueChangedListener(this);
        // Weight 1 with width 0 gives every column an equal share of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == yearPicker || picker == monthPicker) {
            // The day is set last, after the month has its new length.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Example: from day 31, picking February of a non-leap year sets the day to 1 and then
            // the month. The maximum becomes 28, the day wheel keeps its value within 28, and the
            // calendar takes 28.
            calendar.set(picker == yearPicker ? Calendar.YEAR : Calendar.MONTH, picker == yearPicker ? newVal : newVal - 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayPicker.setMaxValue(days);
            calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        } else if (picker == dayPicker) {
            calendar.set(Calendar.DAY_OF_MONTH, newVal);
        } else if (picker == hourPicker) {
            calendar.set(Calendar.HOUR_OF_DAY, newVal);
        } else if (picker == minutePicker) {
            calendar.set(Calendar.MINUTE, newVal);
        }
        // Every change is reported, including the day adjustment above.
        if (changeListener != null) {
            changeListener.onDateChanged(getSelectDate());
        }
    }
}
