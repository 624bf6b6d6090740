/*
 * Callback that receives each date the picker reports as changed.
 */
package app.dialog2;

import java.util.Date;

public interface DateChangeListener {

    void onDateChanged(Date date);

}
