/*
 * Describes a numeric input entry with an optional hint and an optional default number, and builds
 * a ParamEditWidget for it. The default is kept as a Double and exchanged as text through
 * getDefaultText and setDefaultText.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;
import app.util.StringUtils;

public class NumberInputItem extends WidgetConfig {

    @Expose protected String textHint = null;
    @Expose protected Double defaultValue = null;

    public NumberInputItem(String label){
        super(label);
        type = TYPE_NUMBER_INPUT;
    }

    public NumberInputItem(String label, String hint) {
        super(label);
        textHint = hint;
        type = TYPE_NUMBER_INPUT;
    }

    public NumberInputItem(String label, Double defaultValue) {
        super(label);
        this.defaultValue = defaultValue;
        type = TYPE_NUMBER_INPUT;
    }

    @Override
    public BaseWidget createView(Context context) {
        return new ParamEditWidget(context, this);
    }


    public String getDefaultText() {
        // A null default yields an empty string; 2.0 yields "2.0".
        return defaultValue != null ?  String.valueOf(defaultValue): "";
    }

    public void setDefaultText(String def) {
        // Empty text clears the default; text that fails to parse, such as "abc", also leaves it
        // null, while "3.5" stores 3.5.
        if(StringUtils.isEmpty(def)){
            defaultValue = null;
            return;
        }

        try {
            // 如果转换时异常的情况下，该参数还认为是没有设置默认值的。
            defaultValue = Double.parseDouble(def);
        }catch (Exception e){
            defaultValue = null;
        }
    }

}
