/*
 * Describes a check-box form entry that carries a format number, an edit flag and a show flag. It
 * tags itself with the check-box type and builds a CoordinateInputWidget for display.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;

public class CheckBoxItem extends WidgetConfig implements Showable
{
	@Expose public int format = 1;
	@Expose public boolean canEdit = true;
    @Expose public Boolean  bShow = true;  // null时默认显示

	public CheckBoxItem(String label, boolean canEdit) {
		super(label);
		this.canEdit = canEdit;
		type = TYPE_CHECK_BOX;
	}

	public CheckBoxItem(String label, boolean canEdit, int format){
		super(label);
		this.canEdit = canEdit;
		this.format = format;
		type = TYPE_CHECK_BOX;
	}

    @Override
    public boolean isShown() {
        // A null bShow counts as shown; the first read stores true so later reads see a concrete
        // value.
        if (bShow == null){
            bShow = true; //默认显示
        }
        return bShow;
    }

    @Override
    public WidgetConfig setShown(boolean b) {
        bShow = b;
        return this;
    }

    @Override
	public BaseWidget createView(Context context) {
		return new CoordinateInputWidget(context, this);
	}
}
