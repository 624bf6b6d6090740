/*
 * Compound row that shows a label and a result text. Calculator pages use the result text as the
 * stored value of a start or end time and read it back with getTimeResult.
 */
package com.melririx.worksite.project.formula.time;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melririx.worksite.R;

public class CommonTimeView extends RelativeLayout{

    public TextView timeInfoView;
    public TextView timeResultView;

    public CommonTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view before bindViews runs, since findViewById only
        // finds children once they are attached.
        inflater.inflate(R.layout.view_commontime,this);
        bindViews();
    }
    public final void bindViews(){
        timeInfoView = findViewById(R.id.tvTimeInfo);
        timeResultView = findViewById(R.id.tvTimeResult);
    }
    public void setTimeInfo(int resId){
        timeInfoView.setText(resId);
    }
    /**
     * White text marks the highlighted row; the page sets that row's background separately.
     */
    public void setSelectedStyle(){
        timeInfoView.setTextColor(Color.parseColor("#FFFFFF"));
        timeResultView.setTextColor(Color.parseColor("#FFFFFF"));
    }
    public void setNormalStyle(){
        timeInfoView.setTextColor(Color.parseColor("#666666"));
        timeResultView.setTextColor(Color.parseColor("#111111"));
    }
    public void setTimeResult(String timeResult){
        timeResultView.setText(timeResult);
    }
    /**
     * Returns whatever text is shown, so callers parse it with the same format they used to write
     * it.
     */
    public String getTimeResult(){
        return timeResultView.getText().toString();
    }
}
