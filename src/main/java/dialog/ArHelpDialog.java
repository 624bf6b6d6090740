/*
 * A HelpDialog that only swaps in the AR help layout; closing works the same way.
 */
package dialog;

import android.content.Context;

import com.melririx.worksite.R;

/**
 * AR测量使用说明，与量角器的说明同一形式。
 */
public class ArHelpDialog extends HelpDialog {

    public ArHelpDialog(Context context) {
        super(context, R.layout.dialog_ar_protractor_help_layout);
    }
}
