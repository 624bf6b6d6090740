/*
 * Drives FuncTimerTrans under Robolectric. tapCalculateRow shows WorkCalculateFragment in a bare
 * FragmentActivity, clicks one row and returns the intent that row started, and the first test
 * launches the screen from it. pick opens a date row and sets its year, month and day wheels
 * through turn. The tests then read DateCalView's result texts and the wheel bounds. The default
 * time zone is process-wide, so the daylight saving test swaps it and restores it in a finally
 * block.
 */
package com.melririx.worksite.project.qjsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.R;
import com.melririx.worksite.fragment.WorkCalculateFragment;
import com.melririx.worksite.project.formula.calendar.DatePicker;
import com.melririx.worksite.project.formula.time.DateCalView;
import com.melririx.worksite.project.formula.time.SwitchButton;
import com.melririx.worksite.project.formula.time.TimeCalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * The calculate tab's "时间计算" row starts FuncTimerTrans; the test picks dates on the screen's
 * own wheels.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncTimerTransTest {

    /** Shows the calculate tab and taps its row; returns the intent that the row started. */
    static Intent tapCalculateRow(int position) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WorkCalculateFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, and
        // the click below would then throw; scrolling and idling lay the row out first.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Pops the intent from the shadow's queue of started activities; it is null if the click
        // started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Turns one wheel as a finger would: the value changes and the wheel reports it. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // setValue does not call the value-change listener, so the listener the screen registered
        // is fetched from the shadow and called with the old and new value, as a finger turn
        // would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Clicking the row points the shared wheels at that row's date. The day is turned last so the
     * day wheel already has the chosen month's length.
     */
    private static void pick(DateCalView view, int rowId, int year, int month, int day) {
        view.findViewById(rowId).performClick();
        DatePicker wheels = view.datePickView.datePicker;
        turn(wheels.yearPicker, year);
        turn(wheels.monthPicker, month);
        turn(wheels.dayPicker, day);
    }

    @Test
    public void twoPickedDatesGiveTheDayCount() {
        Intent started = tapCalculateRow(4);
        assertEquals(FuncTimerTrans.class.getName(), started.getComponent().getClassName());
        FuncTimerTrans activity = Robolectric.buildActivity(FuncTimerTrans.class, started).setup().get();
        DateCalView dateView = activity.findViewById(R.id.datecalView);

        // From 31 January to 15 March 2024 is 29 days to 29 February, since 2024 is a leap year,
        // plus 15 more, which makes 44.
        pick(dateView, R.id.rl_startDate, 2024, 1, 31);
        pick(dateView, R.id.rl_endDate, 2024, 3, 15);

        assertEquals("2024年01月31日", dateView.startDateView.getTimeResult());
        assertEquals("2024年03月15日", dateView.endDateView.getTimeResult());
        assertEquals("44天", dateView.daysView.getTimeResult());

        // Counting the end day as well adds one day.
        SwitchButton endDaySwitch = dateView.endTimeSwitchView.switchButton;
        // obtain takes downTime, eventTime, action, x, y and metaState: the finger goes down at
        // (10, 10) and lifts at the same point 50 ms later.
        endDaySwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        endDaySwitch.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("45天", dateView.daysView.getTimeResult());
        // A tap whose finger wanders a little on both axes is still a tap.
        endDaySwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // This up lands 2 px right of and 1 px below the down; the switch still toggles, so the
        // end day is dropped again and 45 goes back to 44.
        endDaySwitch.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12, 11, 0));
        assertEquals("44天", dateView.daysView.getTimeResult());
    }

    @Test
    public void aDaylightSavingStartDoesNotShortenTheDayCount() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            FuncTimerTrans activity = Robolectric.buildActivity(FuncTimerTrans.class).setup().get();
            DateCalView dateView = activity.findViewById(R.id.datecalView);
            // clocks went forward on 10 March 2024
            pick(dateView, R.id.rl_startDate, 2024, 3, 9);
            // From midnight on 9 March to midnight on 11 March is only 47 hours in New York. 47
            // hours divided by 24 and truncated would give 1, but the count must be 2.
            pick(dateView, R.id.rl_endDate, 2024, 3, 11);
            assertEquals("2天", dateView.daysView.getTimeResult());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void wheelsKeepToTheYearLimitAndTheMonthLength() {
        FuncTimerTrans activity = Robolectric.buildActivity(FuncTimerTrans.class).setup().get();
        DateCalView dateView = activity.findViewById(R.id.datecalView);
        pick(dateView, R.id.rl_startDate, 2024, 2, 1);

        // Reopening the row centres the years on its date, six either way.
        dateView.findViewById(R.id.rl_startDate).performClick();
        DatePicker wheels = dateView.datePickView.datePicker;
        // 2024 − 6 = 2018 and 2024 + 6 = 2030.
        assertEquals(2018, wheels.yearPicker.getMinValue());
        assertEquals(2030, wheels.yearPicker.getMaxValue());
        assertEquals(29, wheels.dayPicker.getMaxValue());
        turn(wheels.dayPicker, 29);
        // Day 29 is set first so the year change has to clamp it: February 2023 has 28 days, so
        // both the wheel maximum and the shown date drop to 28.
        turn(wheels.yearPicker, 2023);
        assertEquals(28, wheels.dayPicker.getMaxValue());
        assertEquals("2023年02月28日", dateView.startDateView.getTimeResult());
        turn(wheels.monthPicker, 4);
        assertEquals(30, wheels.dayPicker.getMaxValue());

        // The time tab's wheels are hours and minutes only.
        TimeCalView timeView = activity.findViewById(R.id.timecalView);
        // The time view uses the same DatePicker class, but without a year wheel.
        DatePicker timeWheels = timeView.timePickView.datePicker;
        assertNull(timeWheels.yearPicker);
        assertEquals(23, timeWheels.hourPicker.getMaxValue());
        assertEquals(59, timeWheels.minutePicker.getMaxValue());
    }
}
