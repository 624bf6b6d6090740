/*
 * A single-method callback that takes the confirmed Date together with a View, so a lambda fits.
 */
package listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the moment confirmed in a {@link picker.PickerBuilder} picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
