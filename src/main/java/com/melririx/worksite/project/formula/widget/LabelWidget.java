/*
 * Renders a LabelItem as one monospace justified text view, left-aligned, vertically centred and
 * without vertical margins. It shows the item's label in the item's colour and size.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.melririx.worksite.project.formula.componet.view.GJustifyTextView;

public class LabelWidget extends BaseWidget {
	
	public GJustifyTextView textView;
	
	public LabelWidget(Context context, WidgetConfig item) {
		super(context, item);
	}

	@Override
	public void build() {
		
		LabelItem labelItem = (LabelItem) config;
		LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.LEFT| Gravity.CENTER_VERTICAL;
		params.topMargin = 0 ;
		params.bottomMargin = 0 ;
		
		textView = new GJustifyTextView(context);
		textView.setTypeface(Typeface.MONOSPACE);
		// An asterisk is prefixed, so a label "Length" shows as "*Length".
		textView.setText("*"+ labelItem.label);
		textView.setTextColor(labelItem.color);
		textView.setTextSize(labelItem.size);
		
		addToContainer(textView);
		
	}

}
