/*
 * Shows a message as a full-width popup activity with a title, a scrollable body and a single
 * confirm button that closes it. Callers use start, which packs the title, the message and a
 * format flag into the intent. onCreate reads them back into the title and from fields before
 * building the views, because addTitle and addMessage read those fields. buildContentView stacks
 * title, divider, message, divider and button bar vertically at screen width and half the screen
 * height, on a white RelativeLayout root.
 */
package com.melririx.worksite.project.formula.formula_base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melririx.worksite.R;

import app.platform.DisplayUtil;

public class GFormulaDialog extends Activity {

    /**
     * Set in buildContentView each time it runs: full screen width and half the screen height.
     */
    public int dialogHeight;
    public int dialogWidth;
    public String title;
    /**
     * One of FROM_HTML or FROM_TEXT; for any other value addMessage leaves the body empty.
     */
    public int from;

    // 带有html标签的文本
    public final static int FROM_HTML = 0;

    // 文本
    public final static int FROM_TEXT = 1;

    /**
     * Intent extra keys shared by start and onCreate, so both sides must use the same names.
     */
    private static final String TITLE = "Title";

    private static final String MSG = "Message";

    private static final String FROMWHERE = "From";

    /**
     * @param activity 上下文
     * @param title 对话框的标题
     * @param msgData 内容text
     * @param from 1:文本,0:来自html标签
     */
    public static void start(Context activity, String title, String msgData, int from) {
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity, such
        // as an application or service context.
        Intent intent = new Intent();
        intent.setClass(activity, GFormulaDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(TITLE, title);
        intent.putExtra(MSG, msgData);
        intent.putExtra(FROMWHERE, from);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        // A missing From extra defaults to 0, so the message is treated as HTML.
        from = intent.getIntExtra(FROMWHERE, 0);
        String msgData = intent.getStringExtra(MSG);

        RelativeLayout layout = new RelativeLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setBackgroundColor(Color.WHITE);

        // title and from must be assigned before this call, because the builder methods read the
        // fields rather than the intent.
        ViewGroup contentView = buildContentView(msgData);
        layout.addView(contentView);
        layout.setLayoutParams(lp);
        setContentView(layout);

        super.onCreate(savedInstanceState);
    }

    public final ViewGroup buildContentView(String msgData) {
        dialogWidth = DisplayUtil.getInstance().getScreenWidth(this);
        dialogHeight = DisplayUtil.getInstance().getScreenHeight(this) / 2;

        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The content block has a fixed size of full width by half the screen height, and the
        // children below share that height.
        layout.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, dialogHeight));
        addTitle(layout, title);
        addDivider(layout);
        addMessage(layout, msgData);
        addDivider(layout);
        addConfirmButton(layout);

        return layout;
    }

    public final void addConfirmButton(ViewGroup parent) {
        LinearLayout ll_parent = new LinearLayout(this);
        ll_parent.setBackgroundColor(Color.WHITE);
        ll_parent.setGravity(Gravity.CENTER_VERTICAL);

        int btnHeight = DisplayUtil.getInstance().dp2px(45);
        // The button bar has a fixed 45dp height and weight 0, so it never grows, and its gravity
        // pushes the button to the right edge.
        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, btnHeight);
        lp0.weight = 0;
        ll_parent.setLayoutParams(lp0);
        ll_parent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DisplayUtil.getInstance().dp2px(5);

        Button button = new Button(this);
        button.setGravity(Gravity.CENTER);
        button.setText("知道了");
        button.setTextSize(16);
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.btn_blue);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action; nothing is returned to the caller.
                finish();
            }
        });

        ll_parent.addView(button, lp);
        parent.addView(ll_parent);
    }

    public final void addMessage(ViewGroup parent, String msgData) {
        TextView mtextView = new TextView(this);
        mtextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        switch (from) {
            case FROM_TEXT:
                mtextView.setText(msgData);
                break;
            case FROM_HTML:
                // Html.fromHtml turns the markup into styled text, so tags show as formatting
                // instead of raw text.
                Spanned descStr = Html.fromHtml(msgData);
                mtextView.setText(descStr);
                break;
        }

        mtextView.setTextSize(16);
        mtextView.setTextColor(Color.BLACK);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(true);

        // Height 0 with weight 1 lets the scroll view take whatever height is left after the fixed
        // title, dividers and button bar, so long messages scroll inside the dialog instead of
        // pushing the button off screen.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp1.weight = 1.0f;
        lp1.leftMargin = DisplayUtil.getInstance().dp2px(5);
        lp1.rightMargin = DisplayUtil.getInstance().dp2px(5);

        scrollView.addView(mtextView, lp);
        parent.addView(scrollView, lp1);
    }

    public final void addDivider(ViewGroup parent) {
        View divider = new View(this);
        int height = DisplayUtil.getInstance().dp2px(1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.weight = 0;
        divider.setLayoutParams(lp);
        divider.setBackgroundColor(Color.parseColor("#ffececec"));

        parent.addView(divider);
    }

    public final void addTitle(ViewGroup parent, String title) {
        int titleHeight = DisplayUtil.getInstance().dp2px(45);
        RelativeLayout title_layout = new RelativeLayout(this);
        title_layout.setBackgroundColor(Color.WHITE);
        title_layout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
        lp0.weight = 0;
        title_layout.setLayoutParams(lp0);

        TextView mtitle = new TextView(this);
        mtitle.setGravity(Gravity.CENTER);
        mtitle.setText(title);
        mtitle.setTextSize(20);
        mtitle.setTextColor(Color.BLACK);

        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the title sits against the left edge with a 5dp margin.
        rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        rp.leftMargin = DisplayUtil.getInstance().dp2px(5);

        title_layout.addView(mtitle, rp);
        parent.addView(title_layout);
    }
}
