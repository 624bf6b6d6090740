/*
 * Pairs a spinner with a text field: the chosen option becomes the current record's expression,
 * and the typed text becomes its value. The views come from a layout inflated into rootLayout, and
 * then the base buildView() binds the field to the panel keyboard. Choosing another option clears
 * the typed text and swaps the hint.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import app.util.StringUtils;
import app.util.ToastUtils;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.data.UserRecord;

public class SpinnerEditWidget extends BaseWidget implements TextWatcher {

    public EditText inputEdit;
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner selectSpinner;
    public SpinnerEditWidget(Context context, WidgetConfig config) {
        super(context,config);
    }

    @Override
    public void buildView() {
        // Views are built only for an SpinnerConfig config. For any other config, inputEdit and
        // selectSpinner stay null.
        if(config instanceof SpinnerConfig){
            final SpinnerConfig option=(SpinnerConfig)config;
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot true, so the returned view is rootLayout itself and
            // findViewById searches inside it.
            View view=inflater.inflate(R.layout.spinner_with_edit,rootLayout,true);
            selectSpinner= (Spinner)view.findViewById(R.id.spinner);
            inputEdit =(EditText)view.findViewById(R.id.edit);
            spinnerAdapter=new ArrayAdapter<String>(context,R.layout.spinner_checked_text, option.selects);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_checked_text);
            selectSpinner.setAdapter(spinnerAdapter);

          // The record carries the config label as its expression until an option is chosen.
          currentRecord.setExpression(option.label);
            selectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                                           long id) {

                    String selection= (String) getSpinnerAdapter(SpinnerEditWidget.this).getItem(position);
                    currentRecord.setExpression(selection);
                    // Clearing the field runs afterTextChanged() for the new empty text.
                    inputEdit.setText("");
                    // An option without a matching hint keeps the previous hint.
                    if(position>=0&& position<option.hints.size())
                        inputEdit.setHint(option.hints.get(position));

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            inputEdit.addTextChangedListener(this);

        }
        // Runs after inflation so the inflated EditText is found and bound.
        super.buildView();
    }

    public static ArrayAdapter getSpinnerAdapter(SpinnerEditWidget spinnerEditWidget) {
        return spinnerEditWidget.spinnerAdapter;
    }


    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if(currentRecord!=null){
            // Empty text stores null; anything else is stored verbatim, with no numeric check
            // here.
            if(StringUtils.isEmpty(s.toString())){
                currentRecord.setValue(null);

            }
            else{
                currentRecord.setValue(s.toString());
            }

        }

    }
    @Override
    public void clear(){
        super.clear();
        inputEdit.setText("");
    }
    @Override
    public void importRecord(UserRecord record){
        super.importRecord(record);
        // Only value type 1 is taken; any other type shows a warning and leaves the record
        // unchanged.
        if(record.getValuetype()==1) {
            currentRecord.setValue(record.getValue());
        }
        else ToastUtils.showWarning(context, "无法导入坐标数值");

    }
}
