/*
 * Numeric parameter input that wraps a GBindParamEdit bound to the widget's record and is
 * configured by a NumberInputItem. build sets the hint, adds the label row and the editor, and
 * writes any default value's formatted text into both the field and the record. clear restores
 * that same default or empties the field. unbind detaches the editor. importRecord accepts only
 * records whose value type is 1 and shows an error toast for any other.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.text.Editable;

import com.melririx.worksite.project.formula.componet.view.GEditText;
import com.melririx.worksite.project.formula.data.UserRecord;
import app.util.NumberFormatter;
import app.util.ToastUtils;

public class ParamEditWidget extends BaseWidget {
	
	public GBindParamEdit paramEdit;

	public ParamEditWidget(Context context, WidgetConfig item) {
		super(context, item);
	}
	
	@Override
	public void build() {
		paramEdit = new GBindParamEdit(context,currentRecord);
		if(getConfig().textHint != null){
			paramEdit.getEditText().setHint(getConfig().textHint);
		}
		addToContainer(this.createRow(true));
		addToContainer(paramEdit);
		if(getConfig().defaultValue!=null){
			String value = NumberFormatter.format(String.valueOf(getConfig().defaultValue));
			this.paramEdit.getEditText().setText(value);
			currentRecord.setValue(value);
		}
		super.build();
	}
	
	public GEditText getEditText() {
		return this.paramEdit.getEditText();
	}

	public Editable getText2(){
		return paramEdit.getEditText().getText();
	}
    
	public void setBackgroundRes(int resid) {
		paramEdit.getEditText().setBackgroundResource(resid);
	}
	
	public void setEditable(boolean editable) {
		paramEdit.getEditText().setEnabled(editable);
	}
	
	public void setValueText(String value) {
		paramEdit.getEditText().setText(value);
	}
	
	@Override
	public void clear() {
		super.clear();
		// Without a default only the text is emptied; the record is not set here.
		if(getConfig().defaultValue == null)
			this.paramEdit.getEditText().setText("");
		else
		{
			String value = NumberFormatter.format(String.valueOf(getConfig().defaultValue));
			this.paramEdit.getEditText().setText(value);
			currentRecord.setValue(value);
		}
	}
	
	@Override
	public void unbind() {
		super.unbind();
		// The null check allows unbind before build has created the editor.
		if(paramEdit != null)
			paramEdit.detach();
	}
	
	
	@Override
	public void importRecord(UserRecord record) {
		super.importRecord(record);
		if(record.getValuetype() ==  1 ){
			this.currentRecord.setValue(record.getValue());
		}else{
			ToastUtils.showError(context, "无法导入坐标数值");
		}
	}
    
	public NumberInputItem getConfig(){
		return (NumberInputItem) config;
	}

}
