/*
 * Abstract base for the tab pages of the time tools. Subclasses supply an icon and a title
 * resource and override the empty hooks that recalculate results, refresh the picker and fill
 * default times. The shared colour fields let pages style their selected and unselected rows
 * alike.
 */
package com.melririx.worksite.project.formula.time;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseTabView extends RelativeLayout {
    public abstract int getImage();
    public abstract int getTitle();

    public View itemView;
    public int tabSelectedColor = Color.parseColor("#618EF5");
    public int tabUnselectedColor = Color.parseColor("#FFFFFF");
    public int tabTextSelectedColor = Color.parseColor("#FFFFFF");
    public int tabTextColor = Color.parseColor("#666666");
    public int tabTextActiveColor = Color.parseColor("#111111");
    public int index;
    public int selected;

    public void onSelectionChanged(boolean isSelect){}

    /**
     * These hooks are empty by default, and each page overrides the ones it needs.
     */
    public void updateResult(){

    }

    public void refreshPicker(){

    }

    public void setDefaultTime(){

    }
    public final void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public BaseTabView(Context context) {
        super(context);
    }

    public BaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
