/*
 * Builds the save dialog in code: two EditTexts and a button stacked vertically inside an
 * AlertDialog titled label=value. The dialog is only created here. Callers attach listeners, read
 * nameEdit and descriptionEdit themselves, and call show.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melririx.worksite.project.formula.data.UserRecord;

/**
 * 保存记录对话框：名称（预填记录的标签）、说明和一个确定按钮。
 */
public class InputDialogBuilder {
    public EditText nameEdit;
    public EditText descriptionEdit;
    public Button confirmButton;
    public AlertDialog dialog;

    /**
     * record must be non-null. Its label seeds the name field and, together with its value, the
     * title.
     */
    public InputDialogBuilder(Context context, UserRecord record) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameEdit = new EditText(context);
        nameEdit.setHint("名称");
        nameEdit.setText(record.getLabel());
        descriptionEdit = new EditText(context);
        descriptionEdit.setHint("说明");
        confirmButton = new Button(context);
        confirmButton.setText("保存");
        layout.addView(nameEdit);
        layout.addView(descriptionEdit);
        layout.addView(confirmButton);
        dialog = new AlertDialog.Builder(context)
                .setTitle(record.getLabel() + "=" + record.getValue())
                .setView(layout)
                .create();
    }

    /**
     * The button does not close the dialog by itself; the listener has to call dismiss once saving
     * is done.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
