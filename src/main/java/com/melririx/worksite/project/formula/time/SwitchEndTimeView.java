/*
 * Row that pairs a label with a SwitchButton. It mirrors the switch's last reported state in
 * changed and forwards each toggle to one listener. The date page reads the flag through
 * getChanged when it recomputes.
 */
package com.melririx.worksite.project.formula.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melririx.worksite.R;

public class SwitchEndTimeView extends RelativeLayout {

    public SwitchButton switchButton;
    public TextView timeInfoView;

    public boolean changed = false;
    public OnChangedListener changeListener;

    public interface OnChangedListener{
         void onChanged(boolean changed);
    }
    public SwitchEndTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_switchendtime,this);
        bindViews();
    }
    public final void bindViews(){
        timeInfoView = findViewById(R.id.tvTimeInfo);
        switchButton = findViewById(R.id.switchview);
        // Before layout this only stores the flag and sends no toggle, so changed and the switch
        // both start false.
        switchButton.setToggleOn(false);
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleListener() {
            @Override
            public void onToggle(boolean on) {
                // changed is updated only from this callback, so it reflects the last accepted
                // release of the switch.
                changed = on;
                if(changeListener != null){
                    changeListener.onChanged(changed);
                }
            }
        });
    }

    public void setOnChangedListener(OnChangedListener listener){
        changeListener = listener;
    }
    public void setTimeInfo(int resId){
        timeInfoView.setText(resId);
    }

    public boolean getChanged() {
        return changed;
    }

}
