/*
 * Builds a vertical page made of a header row and a wheel area. The setters only store settings,
 * and refresh() must follow them to build a new DatePicker from those settings. The picker reports
 * each wheel turn to onDateChanged here, which updates the header text and passes the date on to
 * changeListener. The wheels never move startDate, so a later refresh starts again from it; only
 * the current-time button replaces it.
 */
package com.melririx.worksite.project.formula.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.date.DateUtils;
import app.dialog2.DateChangeListener;
import app.dialog2.DateConfirmListener;

import picker.PickerType;

import java.util.Date;

/**
 * The date picker laid out in a page: a header with the title, the picked date in messageFormat
 * and a button that goes to the current time, above the wheels. refresh() rebuilds the wheels from
 * the type, start date and year limit set before it.
 */
public class DatePickView extends LinearLayout implements DateChangeListener {
    /**
     * TYPE_ALL gives both the date wheels and the time wheels.
     */
    public PickerType type = PickerType.TYPE_ALL;
    public Date startDate = new Date();
    /**
     * 6 gives a year wheel running from six years before startDate to six years after it.
     */
    public int yearLimit = 6;
    /**
     * If this is null or empty, showMessage leaves messageView untouched.
     */
    public String messageFormat;
    public DateChangeListener changeListener;
    public DateConfirmListener sureListener;

    public TextView titleView;
    public TextView messageView;
    public TextView currentTimeView;
    public FrameLayout wheelLayout;
    /**
     * Null until the first refresh().
     */
    public DatePicker datePicker;

    public DatePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels and truncates, so density 1.5 gives 18.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#111111"));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#618EF5"));
        currentTimeView = new TextView(context);
        currentTimeView.setTextColor(Color.parseColor("#618EF5"));
        // Moves to now, rebuilds the wheels on it, shows and reports the change, then confirms it
        // to sureListener at once.
        currentTimeView.setOnClickListener(v -> {
            startDate = new Date();
            refresh();
            onDateChanged(startDate);
            if (sureListener != null) {
                sureListener.onDateSelected(startDate);
            }
        });
        header.addView(titleView);
        // Weight 1 with width 0 lets the message take the width left between the title and the
        // button.
        header.addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(currentTimeView);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheelLayout = new FrameLayout(context);
        addView(wheelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Like the other setters, this takes effect only at the next refresh().
     */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setType(PickerType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(DateChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnSureLisener(DateConfirmListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCurrentTimeText(int resId) {
        currentTimeView.setText(resId);
    }

    public void refresh() {
        // Drops the old picker, so only the new one reports changes to this view.
        wheelLayout.removeAllViews();
        datePicker = new DatePicker(getContext(), type);
        datePicker.setStartDate(startDate);
        datePicker.setYearLimt(yearLimit);
        datePicker.setOnChangeLisener(this);
        // init reads the settings just passed, so it must come after the three setters.
        datePicker.init();
        wheelLayout.addView(datePicker);
        showMessage(startDate);
    }

    @Override
    public void onDateChanged(Date date) {
        showMessage(date);
        if (changeListener != null) {
            changeListener.onDateChanged(date);
        }
    }

    /**
     * Formats with DateUtils.formatDate and messageFormat. With no format, the previous text
     * stays.
     */
    public final void showMessage(Date date) {
        if (!TextUtils.isEmpty(messageFormat)) {
            messageView.setText(DateUtils.formatDate(date, messageFormat));
        }
    }
}
