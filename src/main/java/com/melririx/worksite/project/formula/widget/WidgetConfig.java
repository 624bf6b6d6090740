/*
 * Base class for form-entry configurations: each subclass sets type in its constructor and returns
 * its own widget from createView. name, label and type carry @Expose, while tag does not and
 * serves as an untyped runtime slot. FormItemDeserializer reads the type number from JSON and
 * hands the object back to Gson as the matching subclass.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.valrotia.base.RootApp;

import java.io.Serializable;
import java.lang.reflect.Type;

abstract public class WidgetConfig implements Serializable {
    private static final long serialVersionUID = 1L;

	/**
	 * Type codes fall in two ranges, 100 to 110 and 1 to 7; only some are mapped in
	 * FormItemDeserializer, and unmapped ones deserialize as LabelItem.
	 */
	public static final int TYPE_DIVIDER = 100;
    public static final int TYPE_LABEL = 101;
    public static final int TYPE_MULTI_SELECT = 102;
    public static final int TYPE_OPTION_LIST = 103;  //  参数下拉框
    public static final int TYPE_SECTION = 104;
    public static final int TYPE_TEXT_AREA = 105;
    public static final int TYPE_TEXT = 106;
    public static final int TYPE_RADIO = 107;
    public static final int TYPE_LIST = 108;
    public static final int TYPE_PLAIN = 109;
    public static final int TYPE_OTHER = 110;

    public static final int TYPE_NUMBER_INPUT = 1;  //  参数输入框类型
    public static final int TYPE_SELECT = 2;
    public static final int TYPE_OPTION = 3;  //  下拉框类型
    public static final int TYPE_CHECK_BOX = 4;  //  复选框类型
    public static final int TYPE_IMAGE = 5;  //  图片框类型
    public static final int TYPE_BUTTON = 6;
    public static final int TYPE_EXPRESSION = 7;

    @Expose protected String name = null;
    @Expose protected String label;
    /**
     * Stays 0 unless a subclass constructor or setType sets it; 0 matches no case and so reads
     * back as LabelItem.
     */
    @Expose protected int type = 0;

    private Object tag = null;

    public WidgetConfig(String label) {
        this.label = label;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 35dp at density 1.5 gives
     * 52.5 + 0.5 = 53; RootApp.context must already be set.
     */
    public int dpToPx(float dp) {
        final float scale = RootApp.context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        // A null name falls back to the label and is stored, so a later setLabel no longer changes
        // the name.
        if (name == null) {
            name = label;
        }
        return name;
    }

    public Object getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public WidgetConfig setName(String name) {
        this.name = name;
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    abstract public BaseWidget createView(Context context);

    public static class FormItemDeserializer implements JsonDeserializer<WidgetConfig> {

		@Override
		public WidgetConfig deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {
            // The JSON must hold a numeric type member; its value picks the concrete class to
            // build.
            int widgetType = json.getAsJsonObject().get("type").getAsInt();
			Class<?> cls;
            switch (widgetType) {
                case TYPE_LABEL:
                    cls = LabelItem.class;
                    break;
                case TYPE_NUMBER_INPUT:
                    cls = NumberInputItem.class;
                    break;
                case TYPE_SELECT:
                    cls = ValueItem.class;
                    break;
                case TYPE_OPTION:
                    cls = SelectItem.class;
                    break;
                case TYPE_CHECK_BOX:
                    cls = CheckBoxItem.class;
                    break;
                case TYPE_IMAGE:
                    cls = ImageItem.class;
                    break;
                case TYPE_BUTTON:
                    cls = ButtonItem.class;
                    break;
                case TYPE_EXPRESSION:
                    cls = ExpressionItem.class;
                    break;
                case TYPE_DIVIDER:
                    cls = LoopConfig.class;
                    break;
                // Any other code, including TYPE_PLAIN and TYPE_OPTION_LIST, falls back to
                // LabelItem.
                default:
                    cls = LabelItem.class;
                    break;
            }
            // Deserializing as the concrete class fills that subclass's fields rather than only
            // the base ones.
            return context.deserialize(json, cls);
		}
    }
}
