/*
 * A title bar view that inflates common_header_lyt into itself, keeps references to its left icon,
 * left text, centre text, right icon and right text, and sets them up from CommonHeader XML
 * attributes. Every constructor leads to the four-argument one, which inflates the layout, looks
 * up the child views, and only then calls applyAttributes, because that method writes to those
 * views. Each part is shown or hidden depending on whether its attribute was supplied.
 */
package com.melririx.watercameralib.util;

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

import com.melririx.watercameralib.R;

public class CommonHeader extends LinearLayout
{


    public static final String TAG = "CommonHeader" ;
    public ImageView leftIcon=null,rightIcon=null;
    public TextView headerText=null,rightText=null,leftText=null;
    public Context context;

    public CommonHeader(Context context)
    {
        this(context, null);
    }

    /**
     * Rounds to the nearest pixel, e.g. at density 2.75, 18 dp gives 49.5 + 0.5 = 50 px.
     */
    public final int dpToPx(Context context,float peferDp ){
        return (int) (context.getResources().getDisplayMetrics().density * peferDp + 0.5f);
    }
    /**
     * Reads every attribute before recycling the TypedArray, then applies them to the child views,
     * which must already be assigned. When attrs is null, every lookup returns its default, so
     * only the header text stays visible, and it is empty.
     */
    public void applyAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CommonHeader);



        String header = typedArray.getString(R.styleable.CommonHeader_common_header_text);
        int color = typedArray.getColor(R.styleable.CommonHeader_common_header_color, Color.BLACK);
        // Defaults to 18 dp, so the header text is shown unless this value comes out as exactly
        // -1.
        int size = typedArray.getDimensionPixelOffset(R.styleable.CommonHeader_common_header_size,
                dpToPx(context,18));
        int left = typedArray.getResourceId(R.styleable.CommonHeader_common_header_icon, -1);




        String leftStr = typedArray.getString(R.styleable.CommonHeader_common_left_text);
        int leftColor = typedArray.getColor(R.styleable.CommonHeader_common_left_color, Color.BLACK);
        // Here -1 marks the attribute as unset, which later hides leftText; rightSize follows the
        // same rule.
        int leftSize = typedArray.getDimensionPixelOffset(R.styleable.CommonHeader_common_left_size,
                -1);


        String rightStr = typedArray.getString(R.styleable.CommonHeader_common_right_text);
        int rightColor = typedArray.getColor(R.styleable.CommonHeader_common_right_color, Color.BLACK);
        int rightSize = typedArray.getDimensionPixelOffset(R.styleable.CommonHeader_common_right_size,
                -1);
        int resourceId = typedArray.getResourceId(R.styleable.CommonHeader_common_right_icon, -1);
        Log.i(TAG,"init() ,header =" + header);
        Log.i(TAG,"init() ,color =" + color);
        Log.i(TAG,"init() ,size =" + size);


        Log.i(TAG,"init() ,leftStr =" + leftStr);
        Log.i(TAG,"init() ,leftColor =" + leftColor);
        Log.i(TAG,"init() ,leftSize =" + leftSize);
        Log.i(TAG,"init() ,rightStr =" + rightStr);
        Log.i(TAG,"init() ,rightColor =" + rightColor);
        Log.i(TAG,"init() ,rightSize =" + rightSize);

        typedArray.recycle();

        // The icon is only ever hidden here, never made visible, so when a drawable is given it
        // keeps the visibility it has in the layout.
        if(left != -1){
            leftIcon.setImageResource(left);
        }else{
            leftIcon.setVisibility(GONE);
        }

        if(size != -1){
            headerText.setText(header);
            headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
            headerText.setTextColor(color);
            headerText.setVisibility(VISIBLE);

        }else{
            headerText.setVisibility(GONE);
        }


        if(resourceId != -1){
            rightIcon.setImageResource(resourceId);
            rightIcon.setVisibility(VISIBLE);
        }else{
            rightIcon.setVisibility(GONE);
        }

        // Text, size and colour are applied only when a size was given, so a right text with no
        // size stays hidden.
        if(rightSize != -1){
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightStr);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightSize);
            rightText.setTextColor(rightColor);
        }else{
            rightText.setVisibility(GONE);
        }

        if(leftSize != -1){
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftStr);
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftSize);
            leftText.setTextColor(leftColor);
        }else{
            leftText.setVisibility(GONE);
        }



    }

    public CommonHeader(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CommonHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.common_header_lyt, this, true);
        this.context = context;
        leftIcon = findViewById(R.id.common_iv_left);
        leftText = findViewById(R.id.common_tv_left);
        headerText = findViewById(R.id.common_tv_header);
        rightIcon = findViewById(R.id.common_iv_right);
        rightText = findViewById(R.id.common_tv_right);
        // This must follow the findViewById calls above, or applyAttributes would find its view
        // fields still null.
        applyAttributes(context, attrs);
    }

}
