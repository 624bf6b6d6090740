/*
 * Bottom-anchored dialog that hosts a DatePicker wheel and reports the date. The setters only
 * store values in fields. onCreate reads them once, when it builds the picker and the title, so
 * they must be called before the dialog is first shown. The dialog registers itself as the
 * picker's change listener: each change goes on to changeListener and, if dateFormat is set, is
 * shown formatted in messageView. Confirm closes the dialog and then passes the picker's selected
 * date to confirmListener; cancel only closes it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.calendar.DatePicker;

import picker.PickerType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickerDialog extends Dialog implements DateChangeListener {
    public String dateFormat;
    /**
     * Defaults used when the matching setter is never called: every picker type, and the current
     * moment as the start date.
     */
    public PickerType type = PickerType.TYPE_ALL;
    public Date startDate = new Date();
    public int yearLimit = 6;
    public String dialogTitle;
    public DateChangeListener changeListener;
    public DateConfirmListener confirmListener;

    public TextView sureButton;
    public TextView cancelButton;
    public FrameLayout wheelLayout;
    public TextView titleView;
    public TextView messageView;

    public DatePicker datePicker;

    public DatePickerDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * Runs for each change the picker reports. The outer listener is called before formatting, so
     * it still gets the date when the pattern is invalid.
     */
    @Override
    public void onDateChanged(Date date) {
        if (changeListener != null) {
            changeListener.onDateChanged(date);
        }
        // A null or empty pattern leaves messageView as it was instead of clearing it.
        if (!TextUtils.isEmpty(dateFormat)) {
            String datetime = "";
            // An invalid pattern makes the SimpleDateFormat constructor throw. It is caught here
            // and datetime stays "", so the message is cleared. A pattern such as "yyyy-MM-dd"
            // gives a four-digit year, then a two-digit month and day, joined by dashes.
            try {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                datetime = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // messageView is only set in initViews, so this line needs onCreate to have run before
            // the picker reports a change.
            messageView.setText(datetime);
        }
    }

    public final void setupWindow() {
        // Gravity BOTTOM plus a width taken from ScreenUtils makes the dialog sit at the bottom of
        // the screen at screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
    }

    public final void initViews() {
        sureButton = (TextView) findViewById(R.id.sure);
        cancelButton = (TextView) findViewById(R.id.cancel);
        wheelLayout = (FrameLayout) findViewById(R.id.wheelLayout);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        // The picker reads type, startDate and yearLimit at this moment, so setter calls made
        // later don't reach the picker that already exists.
        datePicker = createDatePicker();
        wheelLayout.addView(datePicker);
        titleView.setText(dialogTitle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, and the date is read from the picker
                // only at that point, not cached from earlier change events.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onDateSelected(datePicker.getSelectDate());
                }
            }
        });
        // Only touches outside the dialog are blocked from closing it; the back key is governed
        // separately by setCancelable.
        setCanceledOnTouchOutside(false);
    }


    /**
     * Settings are applied before init(), and this dialog becomes the change listener, which
     * routes the picker's events into onDateChanged.
     */
    public final DatePicker createDatePicker() {
        DatePicker picker = new DatePicker(getContext(), type);
        picker.setStartDate(startDate);
        picker.setYearLimt(yearLimit);
        picker.setOnChangeLisener(this);
        picker.init();
        return picker;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setChangeListener(DateChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setConfirmListener(DateConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setType(PickerType type) {
        this.type = type;
    }


    public void setYearLimit(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    /**
     * setContentView has to come before initViews, because findViewById searches the content view
     * and would return null for views it does not contain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbk_dialog_pick_time);
        initViews();
        setupWindow();
    }

}
