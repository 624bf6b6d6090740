/*
 * Builds an AlertDialog that holds a row of NumberPicker wheels, one for each Calendar field whose
 * flag in type is true. All wheels share one Calendar that starts at the current moment, and each
 * wheel's tag holds its Calendar field. Turning a wheel writes its value into that Calendar
 * through setField, re-bounds the day wheel to the month's length and reports the moment to the
 * change listener. The confirm button writes every wheel back in the order they were added, then
 * passes the Date and the wheel row to the select listener.
 */
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

import listener.OnTimeSelectChangeListener;
import listener.OnTimeSelectListener;

/**
 * Builds a date and time picker: one wheel per column that setType turns on (year, month, day,
 * hour, minute, second), starting at the current moment. Confirming hands the moment the wheels show
 * to the select listener; turning a wheel reports it to the change listener.
 */
public class PickerBuilder {
    /**
     * type[i] switches the column FIELDS[i], so any array given to setType needs at least six
     * entries.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener selectListener;
    private OnTimeSelectChangeListener changeListener;
    private boolean[] type = {true, true, true, true, true, true};
    private boolean cancelable = true;

    public PickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public PickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public PickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The platform wheels always show three rows, so the count is not applied. */
    public PickerBuilder setItemsVisibleCount(int count) {
        return this;
    }

    /** The platform wheels keep their own spacing, so the multiplier is not applied. */
    public PickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public PickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialog build() {
        Calendar calendar = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setTag(field);
            // Year is limited to 1900 to 2100. Other fields use their actual range at the current
            // moment, so Calendar.MONTH runs 0 to 11 and the day wheel starts at the current
            // month's length.
            wheel.setMinValue(field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field));
            wheel.setMaxValue(field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field));
            // Month values are zero-based, so 0 to 11 are shown as 1 to 12.
            if (field == Calendar.MONTH) wheel.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
            wheel.setValue(calendar.get(field));
            // Writing the change at once lets the day wheel follow the year and month. For
            // example, moving from 31 March to February in a non-leap year caps the day at 28, and
            // the day wheel's maximum becomes 28 too.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(calendar, field, newVal);
                NumberPicker dayWheel = (NumberPicker) wheels.findViewWithTag(Calendar.DAY_OF_MONTH);
                if (dayWheel != null) {
                    dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
                }
                if (changeListener != null) changeListener.onTimeSelectChanged(calendar.getTime());
            });
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return new AlertDialog.Builder(context)
                .setView(wheels)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Children come in the order they were added: year, then month, then day. Each
                    // day is therefore capped against the year and month already written.
                    for (int i = 0; i < wheels.getChildCount(); i++) {
                        NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
                        setField(calendar, (Integer) wheel.getTag(), wheel.getValue());
                    }
                    Date date = calendar.getTime();
                    selectListener.onTimeSelect(date, (View) wheels);
                })
                .create();
    }

    /**
     * Sets one field without letting Calendar roll a too-large day into the next month. The day is
     * first parked at 1, then the field is set, then the saved day is put back, capped at the new
     * month's length. Example: 31 January with the month set to 1 gives 29 February in a leap year
     * instead of rolling into March.
     */
    private static void setField(Calendar calendar, int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (field != Calendar.DAY_OF_MONTH) calendar.set(field, value);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
}
