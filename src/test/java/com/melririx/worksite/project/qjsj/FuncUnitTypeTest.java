/*
 * Drives unit conversion from end to end. openCategory reuses FuncTimerTransTest.tapCalculateRow
 * at position 5 to reach FuncUnitTrans, clicks a category button there and launches FuncUnitType
 * from the intent that click started. press clicks keypad keys in order, and the tests read the
 * binding's value, unit and result texts, and ShadowToast for refused input. Each openCategory
 * call builds a fresh host, menu and screen, so nothing typed carries over.
 */
package com.melririx.worksite.project.qjsj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.R;
import com.melririx.worksite.databinding.AcFuncUnitTypeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The calculate tab's "单位换算" row starts FuncUnitTrans; a category button there opens
 * FuncUnitType, where the unit keypad types the value.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncUnitTypeTest {

    /** Opens FuncUnitTrans from the calculate tab, taps one category and starts that screen. */
    private static FuncUnitType openCategory(int buttonId) {
        // tapCalculateRow is package-private and static, so it can be reached from here in the
        // same package.
        Intent menuIntent = FuncTimerTransTest.tapCalculateRow(5);
        assertEquals(FuncUnitTrans.class.getName(), menuIntent.getComponent().getClassName());
        FuncUnitTrans menu = Robolectric.buildActivity(FuncUnitTrans.class, menuIntent).setup().get();
        menu.findViewById(buttonId).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(FuncUnitType.class.getName(), started.getComponent().getClassName());
        FuncUnitType screen = Robolectric.buildActivity(FuncUnitType.class, started).setup().get();
        // Runs whatever the new screen queued on the paused main looper, so its texts are settled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void press(FuncUnitType screen, int... keyIds) {
        for (int id : keyIds) {
            View key = screen.findViewById(id);
            key.performClick();
        }
    }

    @Test
    public void typedValueIsConvertedInTwoCategoriesAndSwapped() {
        FuncUnitType length = openCategory(R.id.func_1);
        AcFuncUnitTypeBinding b = length.binding;
        assertEquals("长度", ((android.widget.TextView) b.itToolbar.findViewById(R.id.common_tv_header)).getText().toString());
        // Pressing 1, dot and 5 types 1.5; with the default 米 to 毫米, 1.5 × 1000 gives 1500, shown
        // without a fraction.
        press(length, R.id.keyboard_key_1, R.id.keyboard_key_dot, R.id.keyboard_key_5);
        assertEquals("1.5", b.fromUnitResult.getText().toString());
        assertEquals("米", b.fromUnit.getText().toString());
        assertEquals("毫米", b.toUnit.getText().toString());
        assertEquals("1500", b.toUnitResult.getText().toString());

        // The swap keeps the typed 1.5 but exchanges the units, and 1.5 毫米 is 0.0015 米.
        press(length, R.id.keyboard_key_switch);
        assertEquals("毫米", b.fromUnit.getText().toString());
        assertEquals("米", b.toUnit.getText().toString());
        assertEquals("0.0015", b.toUnitResult.getText().toString());

        // Tapping the "to" row turns to the unit grid; a unit picked there becomes the target.
        b.toUnitLayout.performClick();
        // Lets the grid lay out its rows so that position 3 has a view holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = length.findViewById(R.id.rcv_data);
        // Position 3 is 厘米, and 1.5 毫米 ÷ 10 = 0.15.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("厘米", b.toUnit.getText().toString());
        assertEquals("0.15", b.toUnitResult.getText().toString());

        // func_4 is mass, which defaults to 千克 to 克, so 3 × 1000 = 3000.
        FuncUnitType mass = openCategory(R.id.func_4);
        press(mass, R.id.keyboard_key_3);
        assertEquals("千克", mass.binding.fromUnit.getText().toString());
        assertEquals("克", mass.binding.toUnit.getText().toString());
        assertEquals("3000", mass.binding.toUnitResult.getText().toString());
    }

    @Test
    public void keypadRejectsBadNumbersAndAnEmptyInputClearsTheResult() {
        FuncUnitType screen = openCategory(R.id.func_1);
        AcFuncUnitTypeBinding b = screen.binding;

        // A dot with no digit before it is refused: the input stays empty and a toast shows the
        // message below.
        press(screen, R.id.keyboard_key_dot);
        assertEquals("", b.fromUnitResult.getText().toString());
        assertEquals("非法数值，请重新输入", ShadowToast.getTextOfLatestToast());

        // The first dot after 2 is taken and the second is refused, leaving "2.", which is
        // converted as 2 米 to 2000 毫米.
        press(screen, R.id.keyboard_key_2, R.id.keyboard_key_dot, R.id.keyboard_key_dot);
        assertEquals("2.", b.fromUnitResult.getText().toString());
        assertEquals("2000", b.toUnitResult.getText().toString());

        // Deleting down to an empty input reaches updateResult's empty check, which clears the
        // result instead of converting.
        press(screen, R.id.keyboard_key_del, R.id.keyboard_key_del);
        assertEquals("", b.fromUnitResult.getText().toString());
        assertEquals("", b.toUnitResult.getText().toString());
    }
}
