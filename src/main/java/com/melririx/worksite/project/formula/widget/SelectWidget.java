/*
 * Shows a SelectItem's options in a spinner and records the chosen one. build optionally fetches a
 * result cell named by the item's keyname from the panel. It then adds the label row, inflates the
 * spinner layout and fills it with the option labels in insertion order. Each selection puts the
 * option's value into the widget's record and the label itself into the bound cell. A config that
 * is not a SelectItem builds nothing.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.view.GEditText;

import java.util.ArrayList;
import java.util.List;

import app.formula2.FormulaCell;
import app.util.StringUtils;

public class SelectWidget extends BaseWidget {
	public Spinner spinner;
	public ArrayAdapter<String> adapter;
	public GEditText editText;
	/**
	 * Stays null when keyname is empty, and selections then only update the record.
	 */
	public FormulaCell boundValue = null;

	public SelectWidget(Context context, WidgetConfig item) {
		super(context, item);
		
	}

	@Override
	public void build() {
		if(config instanceof SelectItem){
			final SelectItem selectItem = (SelectItem) config;
			if(!StringUtils.isEmpty(selectItem.keyname)){
				boundValue = this.getPanel().getResult().getOrCreate(selectItem.keyname);
			}
			addToContainer(createRow(false));
			LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = factory.inflate(R.layout.select_layout, rootLayout, true);
			spinner = (Spinner) layout.findViewById(R.id.spinner);
			
			List<String> list = new ArrayList<String>();
			for(String key:selectItem.selectMap.keySet()){
				list.add(key);
			}
			
			adapter = new ArrayAdapter<String>(context, R.layout.spinner_checked_text, list);
			adapter.setDropDownViewResource(R.layout.spinner_checked_text);
			spinner.setAdapter(adapter);
			
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {
					String key = adapter.getItem(position);
					// With the option "Steel" mapped to "7.85", picking Steel stores "7.85" in the
					// record and "Steel" in the bound cell.
					if(selectItem.selectMap.containsKey(key)){
						currentRecord.setValue(selectItem.selectMap.get(key));
						if(boundValue != null){
							boundValue.setValue(key);
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
				
			});
			
			
		}
	}
	

}
