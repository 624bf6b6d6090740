/*
 * Shows a help layout chosen at construction and dismisses on either of its two buttons.
 * Subclasses pass their own layout through the protected constructor.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.melririx.worksite.R;

/**
 * 量角器使用说明。Closed by its close button or by "start".
 */
public class HelpDialog extends Dialog {
    public final int layoutId;

    public HelpDialog(Context context) {
        this(context, R.layout.dialog_angle_help_layout);
    }

    protected HelpDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Any layout used here must contain both button ids, or findViewById returns null and
        // onCreate fails.
        findViewById(R.id.dialog_pro_help_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_pro_help_start).setOnClickListener(v -> dismiss());
    }
}
