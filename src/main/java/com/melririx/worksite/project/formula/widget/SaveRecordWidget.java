/*
 * Widget that, when marked dirty before its layout is built, adds a hidden save button that
 * appears once the observed FormulaCell reports non-empty text. Pressing it opens an input dialog
 * prefilled from currentRecord; confirming writes a UserRecord through RecordRepository, and
 * dismissing hides the soft keyboard. clear hides the button again until the next non-empty
 * update.
 */
package com.melririx.worksite.project.formula.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.melririx.worksite.project.formula.data.UserRecord;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import dialog.InputDialogBuilder;
import app.formula2.FormulaCell;
import app.formula3.RecordRepository;

import java.util.Observable;

public class SaveRecordWidget extends BaseWidget {
    public Button saveButton;
    /**
     * Must be set through setDirty before onLayoutCreated runs, since only that call creates the
     * button.
     */
    public boolean dirty = false;

    public SaveRecordWidget(Context context, WidgetConfig item) {
        super(context, item);
    }

    public void showSaveDialog() {
        // The record starts with the current expression as label and the current text as value; on
        // confirm the label is replaced by what the user typed.
        final UserRecord record = new UserRecord();
        record.setLabel(currentRecord.getExpression());
        record.setValue(currentRecord.getText());
        record.setValuetype(1);
        record.setCreatetime(TimeUtils.now());

        final InputDialogBuilder dialog = new InputDialogBuilder(context, record);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSaveEnabled(false);

                record.setLabel(dialog.nameEdit.getText().toString());
                record.setDescription(dialog.descriptionEdit.getText().toString());
                // A false result from saveRecord is reported as a storage-permission toast; the
                // dialog is dismissed either way.
                if(!RecordRepository.getInstance().saveRecord(record)){
                    ToastUtils.show(context, "您限制了建工计算器访问SD卡的权限，请在手机设置中打开权限"+",否则【保存数据功能】将无法正常使用！");
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard();    // 关闭弹出键盘
            }
        });
        dialog.show();

    }

    public void hideKeyboard() {
        // The cast requires the widget's context to be an Activity.
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and some view holds focus,
        // since the window token comes from that view.
        if (imm.isActive()) {
            View view =  activity.getCurrentFocus() ;
            if (view!=null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS) ;
            }
        }
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setSaveEnabled(boolean val) {
    }

    @Override
    public void onLayoutCreated(ViewGroup layout) {
        super.onLayoutCreated(layout);
        // Formulas that keep records get a save button; it shows once the result has a value.
        if (dirty && saveButton == null) {
            saveButton = new Button(context);
            saveButton.setText("保存");
            saveButton.setVisibility(View.GONE);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSaveDialog();
                }
            });
            layout.addView(saveButton);
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (saveButton != null) {
            saveButton.setVisibility(View.GONE);
            setSaveEnabled(true);
        }
    }

    @Override
    public float getLabelWidth() {
        // Uses the measured width of the container's first child, which Android reports as 0 until
        // that child has been measured.
        return getContainer().getChildAt(0).getMeasuredWidth();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        if (observable instanceof FormulaCell) {
            FormulaCell ov = (FormulaCell) observable;
            // Only FormulaCell notifications are examined; empty text leaves the button as it was,
            // so after clear it stays hidden until a value arrives.
            if (saveButton != null && !StringUtils.isEmpty(ov.getText())) {
                saveButton.setVisibility(View.VISIBLE);
                setSaveEnabled(true);
            }
        }
    }
}
