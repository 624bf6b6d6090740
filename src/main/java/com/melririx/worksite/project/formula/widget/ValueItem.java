/*
 * Configuration for a result display, type 2, with an optional unit and a visibility flag. isShown
 * treats a null flag as true and stores that default back into the field.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;

public class ValueItem extends WidgetConfig implements Showable{
	
	public String unit;

	@Expose
	public Boolean bShow = true;

	public ValueItem(String label) {
		super(label);
		type = 2;
	}
	
	public ValueItem(String label,String unit) {
		super(label);
		type = 2;
		this.unit = unit;
	}

	@Override
	public BaseWidget createView(Context context) {
		return new ValueWidget(context,this);
	}

	@Override
	public boolean isShown() {
		if(bShow==null)
			bShow = true;
		return bShow;
	}
	
	@Override
	public WidgetConfig setShown(boolean b){
		bShow = b;
		return this;
	}
 
}
