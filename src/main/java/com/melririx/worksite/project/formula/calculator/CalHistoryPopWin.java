/*
 * RelativeLayout that keeps the hosting Activity and declares listener interfaces for choosing a
 * history record and for dismissal.
 */
package com.melririx.worksite.project.formula.calculator;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melririx.worksite.project.formula.data.UserRecord;

public class CalHistoryPopWin extends RelativeLayout implements View.OnClickListener {
    public Activity activity;
    public RecordListener listener;
    public DismissListener dismissListener;
    public View anchorView;
    public ListView listView;

    public interface DismissListener {
        public void onDismiss();
    }

    public interface RecordListener {
        public void onRecordSelected(UserRecord record, Object extra);
    }

    public CalHistoryPopWin(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Casting the context means this view can be inflated only inside an Activity.
        init((Activity) context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);
    }

    /**
     * Both constructors end here, so activity is set whichever one is used.
     */
    public void init(Activity activity, int width, int height, int align) {
        this.activity = activity;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public CalHistoryPopWin(Activity context, int width, int height, int align) {
        super(context);
        init(context, width, height, align);
    }

    @Override
    public void onClick(View v) {
    }

}
