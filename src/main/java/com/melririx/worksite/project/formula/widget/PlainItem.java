/*
 * Describes a plain entry, tagged with the plain type, that builds an InputWidget for display.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

public class PlainItem extends WidgetConfig
{
	public PlainItem(String label)
	{
		super(label);
		type = TYPE_PLAIN;
	}

	@Override
	public BaseWidget createView(Context context)
	{
		return new InputWidget(context, this);
	}
}
