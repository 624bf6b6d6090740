/*
 * Callback that gets the picked date once the confirm button is tapped.
 */
package app.dialog2;

import java.util.Date;

public interface DateConfirmListener {
    void onDateSelected(Date date);
}
