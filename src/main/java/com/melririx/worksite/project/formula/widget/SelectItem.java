/*
 * Configuration for a drop-down choice, type 3, holding label-to-value options in insertion order
 * for SelectWidget. putOption keeps the first value given for a repeated label. keyname, when set,
 * names a result cell that the widget also updates.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;

import java.util.LinkedHashMap;

public class SelectItem extends WidgetConfig {

	@Expose
	LinkedHashMap<String,String> selectMap = new LinkedHashMap<String,String>();
	
	String keyname;
	
	public SelectItem(String keyname) {
		super(keyname);
		type = 3;
	}

	@Override
	public BaseWidget createView(Context context) {
		return new SelectWidget(context,this);
	}
	
	public void putOption(String label,String value){
		if(!selectMap.containsKey(label)){
			selectMap .put(label, value);
		}
	}
	public void setKeyName(String key){
		this.keyname = key;
	}
	
	public void setValue(String label){
		this.setName(label);
	}

}
