/*
 * A header bar built as a LinearLayout that inflates its own child layout with a left icon, left
 * text, title, right icon and right text, then sets each of them up from XML attributes. Every
 * constructor chains down to the four-argument one. That constructor inflates the layout, looks up
 * the five child views, and only then calls initFromAttributes. The order matters because
 * initFromAttributes writes to those child view fields directly. Each part is either filled from
 * its attributes or set to GONE, based on a -1 sentinel default.
 */
package com.melririx.worksite.project;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melririx.worksite.R;

/**
 * 说        明：共用Header
 */

public class CommonHeader extends LinearLayout {
    /**
     * Holds the context passed to the four-argument constructor; it is assigned right after
     * inflation.
     */
    public Context context;

    public static final String TAG = "CommonHeader";

    /**
     * The child view fields stay null until the constructor's findViewById calls run, and
     * initFromAttributes dereferences them without null checks.
     */
    public ImageView leftIcon = null;

    public TextView titleText = null;
    public ImageView rightIcon = null;
    public TextView rightText = null;
    public TextView leftText = null;

    /**
     * Passes null attributes, so each lookup in initFromAttributes falls back to its default. The
     * icons and the side texts are then hidden, and the title is shown in black at 18dp with no
     * text.
     */
    public CommonHeader(Context context) {
        this(context, (AttributeSet) null);
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 18dp at density
     * 2.75 gives 49.5 + 0.5 = 50 px.
     */
    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 初始化参数赋值
     * @param context
     * @param attrs
     */
    public void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray= context.obtainStyledAttributes(attrs,R.styleable.CommonHeader);

        String header  = typedArray.getString(R.styleable.CommonHeader_common_header_text);
        int color  = typedArray.getColor(R.styleable.CommonHeader_common_header_color, Color.BLACK);

        // The title size defaults to a positive 18dp, so the visibility test further down hides
        // the title only when this attribute itself resolves to -1.
        int size = typedArray.getDimensionPixelOffset(R.styleable.CommonHeader_common_header_size, dpToPx(context, 18));

        // -1 is used as the "no icon" sentinel for both icon attributes.
        int resourceId= typedArray.getResourceId(R.styleable.CommonHeader_common_header_icon,-1);

        String leftStr  = typedArray.getString(R.styleable.CommonHeader_common_left_text);
        int leftColor  = typedArray.getColor(R.styleable.CommonHeader_common_left_color, Color.BLACK);

        // The default of -1 means the left text is shown only when a left size attribute is given;
        // setting only the text leaves the view GONE.
        int leftSize = typedArray.getDimensionPixelOffset(R.styleable.CommonHeader_common_left_size, -1);

        String rightStr  = typedArray.getString(R.styleable.CommonHeader_common_right_text);
        int rightColor  = typedArray.getColor(R.styleable.CommonHeader_common_right_color, Color.BLACK);

        int rightSize = typedArray.getDimensionPixelOffset(R.styleable.CommonHeader_common_right_size, -1);

        int rightResourceId= typedArray.getResourceId(R.styleable.CommonHeader_common_right_icon,-1);


        Log.d(TAG, "init() ,header ="+header);
        Log.d(TAG, "init() ,color ="+color);
        Log.d(TAG, "init() ,size ="+size);

        Log.d(TAG, "init() ,leftStr ="+leftStr);
        Log.d(TAG, "init() ,leftColor ="+leftColor);
        Log.d(TAG, "init() ,leftSize ="+leftSize);

        Log.d(TAG, "init() ,rightStr ="+rightStr);
        Log.d(TAG, "init() ,rightColor ="+rightColor);
        Log.d(TAG, "init() ,rightSize ="+rightSize);

        // Recycling releases the TypedArray, so every value was copied into locals first and the
        // array is not read after this point.
        typedArray.recycle();

        // The left icon is hidden when no resource is given; otherwise it only gets its image, and
        // its visibility stays whatever the inflated layout set.
        if(resourceId != -1) {
            leftIcon.setImageResource(resourceId);
        }else{
            leftIcon.setVisibility(GONE);
        }


        // Visibility depends on the size, not the text; if no header text is set, the title is
        // shown empty because setText receives null.
        if(size != -1) {
            titleText.setText(header);
            // Sizes were read in pixels, so COMPLEX_UNIT_PX stops them from being scaled a second
            // time.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            titleText.setTextColor(color);
            titleText.setVisibility(VISIBLE);
        }else{
            titleText.setVisibility(GONE);
        }


        if(rightResourceId != -1) {
            rightIcon.setImageResource(rightResourceId);
            rightIcon.setVisibility(VISIBLE);
        }else{
            rightIcon.setVisibility(GONE);
        }


        // The same size-sentinel rule as the left text: the right text appears only when a right
        // size attribute is present.
        if(rightSize != -1) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightStr);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
            rightText.setTextColor(rightColor);
        }else{
            rightText.setVisibility(GONE);
        }

        if(leftSize != -1) {
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftStr);
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
            leftText.setTextColor(leftColor);
        }else{
            leftText.setVisibility(GONE);
        }
    }

    public CommonHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views under this header, which is why
     * findViewById on this view can find them afterwards.
     */
    public CommonHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.common_header_lyt, this, true);
        this.context = context;

        leftIcon = findViewById(R.id.common_iv_left);
        leftText = findViewById(R.id.common_tv_left);

        titleText = findViewById(R.id.common_tv_header);

        rightIcon = findViewById(R.id.common_iv_right);
        rightText = findViewById(R.id.common_tv_right);

        // This must come last, after all five child fields are assigned.
        initFromAttributes(context,attrs);
    }
}
