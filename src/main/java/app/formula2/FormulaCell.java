/*
 * A single observable formula cell with a key, an expression and a value that is either text or a
 * List<Double>. Setters mark the cell changed only when the content really changes, then call
 * notifyObservers with NOTIFY_EXPRESSION or NOTIFY_VALUE. Observable delivers only when the
 * changed flag is set, so a setter called with equal content notifies nobody. Gson converts list
 * values to and from JSON text.
 */
package app.formula2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 单元格类
 */
public class FormulaCell extends Observable {
    public static final int NOTIFY_EXPRESSION = 1; // 公式
    public static final int NOTIFY_VALUE = 2;      // 值了
    public static final String FUNC_PREFIX = "$func_";  // 函数前缀

    public String key;
    public String expression;
    public Object value = null;  // 值是Object类型，Object有两种类型  String 和 ArrayList<Double>

    /**
     * getGson creates this lazily. Special floating-point serialisation turns NaN and infinities
     * in a list into JSON text instead of making toJson throw.
     */
    public Gson gson = null;

    public FormulaCell() {
        key = null;
        expression = null;
    }

    public String getKey() {
        return key;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    public String getExpression() {
        return expression;
    }

    public boolean isList() {
        if (isNull()) {
            return false;
        }
        return (value instanceof List);
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isString() {
        if (isNull()) {
            return false;
        }
        return (value instanceof String);
    }

    public void setExpression(String expression) {
        // expression may still be null here, so null is compared without calling equals.
        if (this.expression == null ? expression != null : !this.expression.equals(expression)) {
            this.expression = expression;
            setChanged();
        }
        notifyObservers(NOTIFY_EXPRESSION);
    }

    public void setValue(Object newValue) {
        // Clearing notifies only if there was a value. A null sent to an already empty cell falls
        // through to a final notify with nothing changed, so nobody is told.
        if (newValue == null && value != null) {
            value = newValue;
            setChanged();
            notifyObservers(NOTIFY_VALUE);
            return;
        }
        // A String containing FUNC_PREFIX loses its first FUNC_PREFIX.length() characters, e.g.
        // "$func_sum" becomes "sum", and it is stored and announced even if unchanged.
        boolean isFuncValue = (newValue instanceof String) && (newValue.toString().indexOf(FUNC_PREFIX) >= 0); // 是不是函数的值呢 ？
        boolean isTextListValue = (newValue instanceof String) && StringUtils.isListText((String) newValue);
        boolean isListValue = newValue instanceof List;  //  List<Double>
        if (isFuncValue) {
            value = newValue.toString().substring(FUNC_PREFIX.length());
            setChanged();
            notifyObservers(NOTIFY_VALUE);
            return; // 返回
        }
        // 只是单纯的字符赋值
        if (newValue instanceof String) {
            // Plain text is stored only when it differs from the current value's text, so setting
            // "1" after "1" causes no notification.
            if (value == null && newValue != null) {
                value = newValue;
                setChanged();
            } else if (value != null && newValue != null &&  // 新值和原值不一样，更新上
                    !value.toString().equals(newValue.toString())) {
                value = newValue;
                setChanged();
            }
        }

        // When StringUtils.isListText accepts the text, Gson parses it into a List<Double> that
        // replaces the string stored just above. Values of other types, such as a Double, match no
        // branch and leave the value as it was.
        if (isTextListValue) {
            Type resultType = new TypeToken<List<Double>>() {
            }.getType();
            value = getGson().fromJson((String) newValue, resultType);
            setChanged();
        }
        // The list is stored by reference, so later edits to the caller's list change this cell's
        // value without any notification.
        if (isListValue) {
            value = newValue;
            setChanged();
        }
        notifyObservers(NOTIFY_VALUE);
    }

    public FormulaCell(String field) {
        this.key = field;
        this.expression = field;
    }

    /**
     * The second argument becomes the initial value, while the expression is set to the field
     * name.
     */
    public FormulaCell(String field, String expression, int overrideConflict) {
        this.key = field;
        this.expression = field;
        value = expression;
    }

    public FormulaCell(String field, int overrideConflict) {
        this.key = field;
        this.expression = field;
    }

    /**
     * Puts a value at index of the list value, starting a list when the cell holds none.
     */
    public void addValue(Double d, int index) {
        // A string or empty value is replaced by a new list. Missing slots are filled with null,
        // e.g. index 2 on an empty list gives [null, null, d]. A negative index makes list.set
        // throw.
        if (!isList()) {
            value = new ArrayList<Double>();
        }
        ArrayList<Double> list = getList();
        while (list.size() <= index) list.add(null);
        list.set(index, d);
        setChanged();
        notifyObservers(NOTIFY_VALUE);
    }

    public ArrayList<Double> getList() {
        if (isList()) {
            // Lists stored through setValue must be ArrayLists, or this cast throws
            // ClassCastException.
            return (ArrayList<Double>) value;
        }
        return null;
    }

    public Double getNumber() {
        // Only text values are parsed; lists and empty cells give null. Unparsable text gives 0.0
        // rather than null, and "NaN" gives Double.NaN.
        if (!isString()) {
            return null;
        }
        String text = (String) value;
        try {
            return Double.parseDouble(text);
        } catch (Exception ex) {
            return 0.0;
        }
    }

    public String getText() {
        String text = null;
        if (isString()) {
            text = (String) value;
        }
        // Lists are returned as JSON text, e.g. [1.0, 2.5] becomes "[1.0,2.5]". An empty cell
        // gives null.
        if (isList()) {
            Gson gson = getGson();
            text = gson.toJson(value);
        }
        return text;
    }
}
