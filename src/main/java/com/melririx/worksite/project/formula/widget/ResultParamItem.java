/*
 * Widget configuration with type code 108 whose createView builds a SummationWidget for itself.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

public class ResultParamItem extends WidgetConfig {

	public ResultParamItem(String text) {
		super(text);
		this.type = 108;
	}

	@Override
	public BaseWidget createView(Context context) {
		return new SummationWidget(context, this);
	}

}
