/*
 * A single-method callback, so a lambda can implement it.
 */
package listener;

import java.util.Date;

/**
 * Receives the moment shown in a {@link picker.PickerBuilder} picker each time a column turns.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
