/*
 * Configuration for a static text label, type 101, with the colour and size LabelWidget reads when
 * building. The size is 16 in both constructors, and the second one takes only its colour
 * argument.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Color;

public class LabelItem extends WidgetConfig {
	
	int color;
	int size;
	
	public LabelItem(String label) {
		super(label);
		type = 101;
		color = Color.parseColor("#333333");
		size = 16 ;
	}
	
	public LabelItem(String label,int labelColor,int textsize) {
		super(label);
		type = 101;
		color = labelColor;
		size = 16 ;
	}

	@Override
	public BaseWidget createView(Context context) {
		return new LabelWidget(context,this);
	}

}
