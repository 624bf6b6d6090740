/*
 * Displays a formula cell's result in the label row as "expression=value unit". build adds the row
 * with "=" appended to the label and hides the container when the item is not shown. clear empties
 * the record, hides the unit view and applies that hiding again. update reads the observed
 * FormulaCell's text and formats it with formatScale using getColumns(). It renders the result
 * with the unit as HTML, or shows only "expression=" when the cell has no text.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Observable;

import app.formula2.FormulaCell;
import app.util.NumberFormatter;
import app.util.StringUtils;

public class ValueWidget extends SaveRecordWidget {
	
	public LinearLayout container;
	public TextView valueView,unitView;

	public ValueWidget(Context context, WidgetConfig item) {
		super(context, item);
	}
	
	public ValueItem getValueItem(){
		return (ValueItem)config;
	}
	

	@Override
	public void build() {
		addToContainer(createRow(false));
		this.getLabelView().setText(this.getLabelView().getText() + "=");
		if(!getValueItem().isShown())
			getContainer().setVisibility(View.GONE);
	}

	@Override 
	public void clear() {
		super.clear();
		if(this.currentRecord != null){
			this.currentRecord.setValue(null);
		}
		if(this.unitView != null){
			this.unitView.setVisibility(View.GONE);
		}
		if(!getValueItem().isShown())
			getContainer().setVisibility(View.GONE);
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// Any observable that is not a FormulaCell throws ClassCastException here.
		FormulaCell cell = (FormulaCell) observable;
		String val = cell.getText();
		if(val != null){
			cell.setValue(val);
			// The value is formatted with the widget's column count as the scale, and a blank unit
			// adds nothing after it.
			String v = NumberFormatter.formatScale(val, getColumns());
			String unit = "";
			if(!StringUtils.isEmpty(this.getValueItem().unit))
				unit = this.getValueItem().unit;
			String tx = String.format("%s<font color='#333333'>=%s%s<font>", cell.getExpression(),v,unit);
			this.getLabelView().setText(Html.fromHtml(tx));
		}else{
			String tx = String.format("%s=", cell.getExpression());
			this.getLabelView().setText(tx);
		}
	}

}
