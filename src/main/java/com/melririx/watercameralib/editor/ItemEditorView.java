/*
 * Labelled row with header text, content text, modify icon and VIP badge, inflated from
 * widget_sy_editor_item and set up from the SyEditorView attributes. A click listener set on it is
 * stored and replaced by an internal one that first checks the usage count and the vip2 setting.
 * When the user is not vip2 and the count is zero or less, the VipCallback runs, which by default
 * posts a VipEvent on RxBus; otherwise the stored listener gets the click. The VIP badge is shown
 * or hidden once, at construction, from VipStoreUtil.
 */
package com.melririx.watercameralib.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.valrotia.base.util.UserSettings;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.vip.VipEvent;
import com.melririx.watercameralib.vip.VipStoreUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import usage.WatermarkUsage;

public class ItemEditorView extends LinearLayout {

    public static final String TAG = "CommonHeader";
    public Context context;
    public TextView headerView = null;
    public TextView contentView = null;
    public ImageView modifyIcon = null;
    @Nullable
    public OnClickListener clickListener;
    public ImageView vipIcon = null;
    /**
     * Starts as MODE_0 and is replaced by the sev_data_mode attribute when that is set.
     */
    public int mode = DataMode.MODE_0;
    public String headerText, hintText;

    public boolean showDividerLine;
    /**
     * Field initializers run before the constructor body, so initView can pass this to
     * setEditorCallback; replacing it changes what a blocked click triggers.
     */
    public VipCallback callback = new VipCallback() {
        @Override
        public void onVipRequest(int num) {
            postVipEvent(num);
        }
    };

    public OnClickListener internalClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onClick2();
        }
    };

    public ItemEditorView(Context context) {
        this(context, null);
    }

    public ItemEditorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemEditorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ItemEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read before initView because initView applies headerText and hintText to
        // the inflated views; the divider flag defaults to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SyEditorView);
        mode = typedArray.getInt(R.styleable.SyEditorView_sev_data_mode, mode);

        headerText = typedArray.getString(R.styleable.SyEditorView_sev_header_text);
        hintText = typedArray.getString(R.styleable.SyEditorView_sev_content_text);
        showDividerLine = typedArray.getBoolean(R.styleable.SyEditorView_sev_show_devider_line, true);
        typedArray.recycle();
        initView(context, attrs);
    }

    /**
     * The usage count and vip2 setting are read on every click, so a change applies without
     * rebinding. With a null callback a blocked click is dropped; with no stored listener an
     * allowed click does nothing.
     */
    public void onClick2() {
        int num = WatermarkUsage.getUsageCount();
        boolean vip2 = UserSettings.INSTANCE.isVip2();
        if (!vip2 && num <= 0) {
            if (callback != null) {
                callback.onVipRequest(num);
            }
        } else {
            if (clickListener != null) {
                clickListener.onClick(this);
            }
        }
    }


    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public final int dp2px(float d) {
        return (int) (d * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_sy_editor_item, this, true);
        headerView = findViewById(R.id.tv_header);
        contentView = findViewById(R.id.tv_content);
        modifyIcon = findViewById(R.id.tv_modify);
        vipIcon = findViewById(R.id.iv_sy_vip);
        headerView.setText(headerText);
        contentView.setHint(hintText);

        setShowVipFlag(VipStoreUtil.getVipStatus(context));

        setEditorCallback(callback);
    }


    public void postVipEvent(int num) {
        VipEvent vipEvent = new VipEvent(num);
        // Posted under the tag "VipEvent" and carries the usage count that blocked the click.
        RxBus.getDefault().post(vipEvent, "VipEvent");
    }

    public int getTypeMode() {
        return mode;
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setEditorCallback(VipCallback callback) {
        this.callback = callback;
    }


    public void setHeaderText(String text) {
        headerView.setText(text);
    }


    // Clicks pass through the VIP/usage check before reaching the given listener
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // A null listener still installs the internal listener, so the row stays clickable and the
        // gate still runs but forwards nothing.
        this.clickListener = onClickListener;
        super.setOnClickListener(internalClickListener);

    }

    public void setShowVipFlag(boolean isVip) {
        if (isVip) {
            vipIcon.setVisibility(GONE);
        } else {
            vipIcon.setVisibility(VISIBLE);
        }
    }

    public void setTypeMode(int mode) {
        this.mode = mode;
    }


    /**
     * Source-only int constants for mode; no check keeps a value from setTypeMode or the attribute
     * within 0 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataMode {
        int MODE_0 = 0;
        int MODE_1 = 1;
        int MODE_2 = 2;
        int MODE_3 = 3;
        int MODE_4 = 4;


    }

    public interface VipCallback {
        void onVipRequest(int num);
    }
}
