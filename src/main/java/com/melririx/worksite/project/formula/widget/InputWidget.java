/*
 * Multi-line text field that turns free text into a list of numbers stored in the widget's record.
 * build adds the label row, inflates the edit layout into rootLayout and attaches a clear badge
 * whose visibility follows the text. parseInput, run by validateAll, pulls every number out with a
 * regex and stores them as a Double list. update writes that list back as space-separated
 * formatted numbers. clear resets the record, the text and the badge.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melririx.worksite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.NumberFormatter;
import app.util.StringUtils;
import app.util.ToastUtils;

public class InputWidget extends BaseWidget implements TextWatcher {

	
	public EditText editText; 
	public BadgeView clearBadge;
	
	public InputWidget(Context context, WidgetConfig item) {
		super(context, item);
		
	}

	@Override
	public void build() {
		this.setOrientation(LinearLayout.VERTICAL);
		this.addToContainer(this.createRow(false));
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = factory.inflate(R.layout.data_set_view, rootLayout, true);
		editText = (EditText) layout.findViewById(R.id.dataset_edit);
		editText.addTextChangedListener(this);
		this.attachClearButton(editText);
		if(!StringUtils.isEmpty(this.currentRecord.getText()))
			editText.setText(this.currentRecord.getText());
		super.build();
		this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		this.editText.setLines(10);
		this.editText.setSingleLine(false);
	}
	
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		// Visibility is decided from the text as it was before the edit. Typing the first
		// character leaves the badge hidden, and the second shows it.
		if(!StringUtils.isEmpty(s.toString())){
			if(clearBadge != null && !clearBadge.isShown()){
				clearBadge.setVisibility(View.VISIBLE);
			}
		}else{
			if(clearBadge != null ){
				clearBadge.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	/**
	 * Scans the text for signed integers and decimals, ignoring everything between them. For "1.5
	 * m, -2 and 3" it stores [1.5, -2.0, 3.0]. Empty text shows a toast, refocuses the field and
	 * returns false.
	 */
	public final boolean parseInput(){
		String txt = editText.getText().toString();
		if(StringUtils.isEmpty(txt)){
			ToastUtils.show(context, "请输入数据！");
			editText.requestFocus();
			return false;
		}
		// collect every number found in the text
		Pattern pp = Pattern.compile("(^?-?\\d+(\\.\\d+)?)");
		Matcher m = pp.matcher(txt);
		// Text with no number at all, such as "abc", is rejected here, so the do-while below
		// always adds at least one value.
		if(!m.find()){
			ToastUtils.show(context, "您没有输入正确的数值。");
			editText.requestFocus();
			return false;
		}
		
		ArrayList<Double> list = new ArrayList<Double>();
		do{
			try {
				String num = txt.substring(m.start(),m.end());
				double d = Double.parseDouble(num);
				list.add(d);
				
			} catch (Exception e) {
				// A parse failure returns false without touching the record and without a toast.
				return false;
			}
		}while(m.find());
		// The record receives the whole list, replacing any earlier value.
		this.currentRecord.setValue(list);
		return true;
	}
	
	public PlainItem getInputItem(){
		return (PlainItem) config;
	}
	
	public final void attachClearButton(View targetView) {
		clearBadge = new BadgeView(context);
        clearBadge.setBadgeGravity(Gravity.BOTTOM | Gravity.RIGHT);
        clearBadge.setBackgroundResource(R.mipmap.gs_ic_del);
        clearBadge.setText("");
        clearBadge.setTargetView(targetView);
        // Starts hidden; beforeTextChanged shows it once the text is non-empty.
        clearBadge.setVisibility(View.GONE); 
        clearBadge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(editText != null)
					editText.setText("");
				clearBadge.setVisibility(View.GONE);
				editText.requestFocus();
			}         
		});
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	

	@Override
	public boolean validateAll() { 
		return this.parseInput();
	}
	
	@Override
	public void clear() {
		super.clear();
		this.currentRecord.setValue(null);
		this.editText.setText("");
		this.clearBadge.setVisibility(View.GONE);
	}
	
	@Override
	public void restoreState(Bundle savedInstanceState) {
		// The saved entry is looked up by the record's key, and a value StringUtils.isNumeric
		// rejects leaves the record unchanged.
		if(savedInstanceState.containsKey(currentRecord.getKey())){
			String value = savedInstanceState.getString(currentRecord.getKey());
			if(StringUtils.isNumeric(value)){
				currentRecord.setValue(value);
			}
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// An empty record clears the field instead of formatting a list.
		if(this.currentRecord.isNull()){
			this.editText.setText("");
			return;
		}
		List<Double> list = this.currentRecord.getList();
		String str = "";
		for(Double d:list){
			// Each number is followed by a space, so the text ends with one. parseInput can read
			// these numbers back from the same text.
			str += (NumberFormatter.format(String.valueOf(d)) + " ");
		}
		this.editText.setText(str);
	}

}
