/*
 * Edits an angle whose value lives in currentRecord as a decimal string. It is shown either as one
 * decimal field or as degree, minute and second fields, and the "转" button switches between the
 * two; when the config disallows editing, the value appears as read-only text. refreshView()
 * parses the record text with the shared DmsCoordinate and writes the fields. afterTextChanged()
 * reads the fields back, converts them and calls setValue(). suspendListeners() and the observer
 * removal in afterTextChanged() keep these two paths from triggering each other, and update()
 * re-renders on each record notification.
 */
package com.melririx.worksite.project.formula.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.platform.DisplayUtil;
import app.util.NumberFormatter;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.view.GEditText;
import com.melririx.worksite.project.formula.data.UserRecord;
import geo.DmsCoordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CoordinateInputWidget extends BaseWidget implements View.OnClickListener ,TextWatcher {
    public static final int MODE_DMS=1;//度分秒输入
    public static final int MODE_DECIMAL=2;//小数输入
    /**
     * Current display mode, MODE_DMS or MODE_DECIMAL. It starts from the config and onClick()
     * flips it.
     */
    public int format;
    public  Button formulaButton;

    /**
     * Shared conversion state: refreshView() and afterTextChanged() both overwrite it, and its
     * getters reflect the last conversion.
     */
    public DmsCoordinate formula=new DmsCoordinate();
    public GEditText degreeEdit;
    public GEditText minuteEdit;
    public GEditText secondEdit;
    public TextView singleText;
    public GEditText primaryEdit;
    public BadgeView clearBadge;

    /**
     * Copied from the config in buildView(). When false, the edit fields, clearBadge and
     * fieldViews are never created, so code touching them checks canEdit first or runs only from
     * their own watchers.
     */
    public boolean canEdit=true;
    /**
     * Wrappers in fixed order: decimal field, degrees, minutes, seconds. setFieldsVisibility()
     * relies on index 0 being the decimal field.
     */
    public List<View> fieldViews=null;

    public CoordinateInputWidget(Context context, WidgetConfig config) {
        super(context, config);
    }

    public static GEditText getPrimaryEdit(CoordinateInputWidget widget) {
        return widget.primaryEdit;
    }

    public static BadgeView getClearBadge(CoordinateInputWidget widget) {
        return widget.clearBadge;
    }

    @Override
    public void buildView() {

        CheckBoxItem  config = (CheckBoxItem) this.config;
        // A config outside the two known formats falls back to degree/minute/second entry.
        if(!config.isShown())getContainer().setVisibility(View.GONE);
        if(config.format!=MODE_DMS&&config.format!=MODE_DECIMAL)
            config.format=MODE_DMS;
        this.canEdit=config.canEdit;
        this.format=config.format;

        int margin= DisplayUtil.getInstance().dp2px(10);

        //标签行
        addToContainer(createRow(canEdit));
        // The label row is added first, and passing canEdit gives editable widgets the fixed 80dp
        // label. The button is built once here and used by both branches.
        formulaButton =new Button(context);
        formulaButton.setText("转");
        formulaButton.setTextColor(Color.parseColor("#618EF5"));
        formulaButton.setTextSize(14);
        formulaButton.setGravity(Gravity.CENTER);
        formulaButton.setBackgroundResource(R.drawable.shape_bg_formula_btn);
        formulaButton.setOnClickListener(this);
        //如果是可编辑状态
        if (canEdit){//可编辑状态使用布局类型 前面加表头 后面加1个计算按钮
            LinearLayout.LayoutParams btnParams;
            // 34dp square button centred beside the inputs.
            int buttonWidth = DisplayUtil.getInstance().dp2px(34);
            btnParams=new LinearLayout.LayoutParams(buttonWidth,buttonWidth);
            btnParams.gravity= Gravity.CENTER;

            //输入行 格式为 度 分 秒
            int lineHeight= DisplayUtil.getInstance().dp2px(45);
            // One params object, 45dp high with weight 1, is shared by all four edits.
            LinearLayout.LayoutParams param1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,lineHeight,1.0f);
            LinearLayout row2=new LinearLayout(context);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin=margin;
            params.topMargin=0;
            params.bottomMargin=0;
            row2.setOrientation(LinearLayout.HORIZONTAL);
            row2.setLayoutParams(params);

            // Decimal-mode field: index 0 of fieldViews and the only field that carries the clear
            // badge.
            primaryEdit=new GEditText(context);
            primaryEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            primaryEdit.setTextAppearance(context,R.style.gedit_style);
            primaryEdit.setBackgroundResource(R.drawable.input_shape);
            primaryEdit.addTextChangedListener(this);
            primaryEdit.setLayoutParams(param1);


            degreeEdit=new GEditText(context);
            degreeEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            degreeEdit.setTextAppearance(context,R.style.gedit_style);
            degreeEdit.setBackgroundResource(R.drawable.input_shape);
            degreeEdit.addTextChangedListener(this);
            degreeEdit.setLayoutParams(param1);

            minuteEdit=new GEditText(context);
            minuteEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            minuteEdit.setTextAppearance(context,R.style.gedit_style);
            minuteEdit.setBackgroundResource(R.drawable.input_shape);
            minuteEdit.addTextChangedListener(this);
            // Minutes and seconds get an extra watcher capping them at 60; degrees have no range
            // limit.
            limitRange(minuteEdit,0, 60);
            minuteEdit.setLayoutParams(param1);


            secondEdit=new GEditText(context);
            secondEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            secondEdit.setTextAppearance(context,R.style.gedit_style);
            secondEdit.setBackgroundResource(R.drawable.input_shape);
            secondEdit.addTextChangedListener(this);
            limitRange(secondEdit,0, 60);
            secondEdit.setLayoutParams(param1);

            fieldViews =new ArrayList<>();
            fieldViews.add(wrapWithUnit(primaryEdit,"°"));
            addClearBadge(primaryEdit);
            fieldViews.add(wrapWithUnit(degreeEdit,"°"));
            fieldViews.add(wrapWithUnit(minuteEdit,"'"));
            fieldViews.add(wrapWithUnit(secondEdit,"\""));

            for(View v: fieldViews){
                row2.addView(v);
            }
            // The button sits after the four wrappers in the same row.
            row2.addView(formulaButton,btnParams);
            addToContainer(row2);
            // Called after the row is added so the collected EditTexts include all four fields.
            // Only the editable branch binds fields to the keyboard.
            super.buildView();
        }else {
            LinearLayout row=new LinearLayout(context);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin=0;
            params.bottomMargin=0;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            row.setLayoutParams(params);
            singleText=new TextView(context);
            singleText.setTextAppearance(context,R.style.gtext_style);
            singleText.setGravity(Gravity.CENTER_VERTICAL);
            // The label gains "=" because the value follows it as result text.
            getLabelView().setText(getLabelView().getText()+"=");
            LinearLayout.LayoutParams btnParams;
            // Hidden until update() reports a value; INVISIBLE keeps its space in the row.
            formulaButton.setVisibility(View.INVISIBLE);
            int buttonWidth = DisplayUtil.getInstance().dp2px(34);
            btnParams=new LinearLayout.LayoutParams(buttonWidth,buttonWidth);
            btnParams.gravity= Gravity.CENTER;
            btnParams.leftMargin=DisplayUtil.getInstance().dp2px(10);
            formulaButton.setBackgroundResource(R.drawable.shape_bg_formula_btn);
            formulaButton.setTextColor(Color.parseColor("#618EF5"));
            formulaButton.setTextSize(14);

            row.addView(singleText);
            row.addView(formulaButton,btnParams);
            addToContainer(row);
        }
        //根据配置参数 选择显示 1 度分秒 or 2 小数 数据格式
        refreshView(format);


    }

    public  String getFormulaText(){
        return formula.toString();
    }

    public final ViewGroup.LayoutParams createWeightLayoutParams(){
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight=1.0f;
        params.rightMargin= DisplayUtil.getInstance().dp2px(5);
        return params;
    }

    /**
     * Re-renders from the record text, not from the fields: the text is parsed into formula. An
     * empty parse nulls the record and clears the widget; otherwise the chosen mode is written
     * out. Field visibility follows this.format while the switch follows the argument, and every
     * call in this class passes this.format.
     */
    public final void refreshView(int format){
        if(canEdit)setFieldsVisibility(this.format);
        String total=currentRecord.getText();
        formula.fromDecimal(total);
        if(formula.isEmpty()){//可能是未定义数据
            currentRecord.setValue(null);
            clear();
            return;
        }
        // Detaches this widget's watcher so the setText calls below don't run afterTextChanged()
        // and write the reformatted text back. The limitRange watchers stay attached and still
        // run.
        suspendListeners(true);//赋值时自动调用setValue会导致无法输入
        switch (format){
            case MODE_DECIMAL:
                if(canEdit){
                    clearBadge.setVisibility(View.VISIBLE);
                    // The record text is formatted by NumberFormatter.formatText at 6; the
                    // read-only form appends a degree sign.
                    primaryEdit.setText(NumberFormatter.formatText(currentRecord.getText(),6));

                }else singleText.setText(NumberFormatter.formatText(total,6)+"°");
                break;
            case MODE_DMS:
                if(canEdit){
                    // The fields take the degree, minute and second strings from the parse just
                    // done.
                    degreeEdit.setText(formula.getDegrees());
                    minuteEdit.setText(formula.getMinutes());
                    secondEdit.setText(formula.getSeconds());
                }else singleText.setText(formula.toString());
                break;
        }
        suspendListeners(false);//改完恢复
    }
    //为控件单独添加单位标注 如 小数形式对应的是 °
    public final View wrapWithUnit(View view, String unitText){
        // The wrapper gets zero width and weight 1 so all wrappers share the row equally, with a
        // 5dp gap on the right. The unit is a BadgeView with a transparent background targeted at
        // the wrapped view.
        RelativeLayout rl=new RelativeLayout(context);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight=1.0f;
        params.rightMargin= DisplayUtil.getInstance().dp2px(5);
        rl.addView(view);
        rl.setLayoutParams(params);
        BadgeView tv=new BadgeView(context);
        tv.setBadgeBackground(12, Color.parseColor("#00000000"));
        tv.setTextColor(context.getResources().getColor(R.color.black));
        tv.setTextSize(20);
        tv.setText(unitText);
        tv.setTargetView(view);
       return rl;
    }

    /**
     * Starts hidden; refreshView() and afterTextChanged() show it once the decimal field holds a
     * value. A click empties the field, nulls the record and returns focus to the field.
     */
    public final void addClearBadge(View target){

        clearBadge=new BadgeView(context);
        clearBadge.setBadgeGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        clearBadge.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.gs_ic_del));
        clearBadge.setText("");
        clearBadge.setTargetView(target);
        clearBadge.setVisibility(View.GONE);
        clearBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(primaryEdit!=null) primaryEdit.setText("");
                clearBadge.setVisibility(View.GONE);
                if(currentRecord!=null)currentRecord.setValue(null);
                primaryEdit.requestFocus();
            }
        });
    }

    /**
     * Shrinks the text past 3 characters and caps the value at max; -1 for min or max disables the
     * cap. Example, typing "75" into minutes: the second character arrives with start 1, so
     * onTextChanged only moves the cursor. afterTextChanged then parses 75, shows the toast and
     * sets "60", which re-enters the watcher and stops because 60 is not above max.
     */
    public final void limitRange(final EditText editText, final int min, final int max) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>3){
                    editText.setTextSize(16);
                }else editText.setTextSize(20);
                // Edits at position 0 or 1 skip the range check here and only keep the cursor at
                // the end; afterTextChanged() still checks them.
                if(start <= 1|| min == -1 || max == -1) {
                    int len = s.length();
                    editText.setSelection(len);

                    return;
                }
                // Text that is not yet a number, such as a lone "." or "-", is left for the user
                // to finish.
                Double current;
                try {
                    current=Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if(current > max)
                    editText.setText(String.valueOf(max));
                else if(current < min)
                    String.valueOf(min);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editabletext = s;
                if (editabletext != null && !editabletext.equals("") && min != -1 && max != -1) {
                    // Integer parse only: text like "61.5" fails, leaves old at 0 and passes this
                    // check.
                    int old = 0;
                    try {
                        old = Integer.parseInt(editabletext.toString());
                    } catch (NumberFormatException e) {
                    }
                    if (old > max) {
                        //超出范围提示
                        Toast.makeText(editText.getContext(), "分秒不能超过60", Toast.LENGTH_SHORT).show();
                        editText.setText(String.valueOf(max));
                    }
                }
            }
        });
    }
    //度分秒表示法时显示 度分秒 小数表示法时各个输入控件应隐藏
    public final void setFieldsVisibility(int format){

        // Any format value other than the two modes changes nothing. fieldViews exists only when
        // canEdit, which is why refreshView() calls this only then.
        if(format==MODE_DMS){
            for(View v: fieldViews){
                v.setVisibility(View.VISIBLE);
            }
            fieldViews.get(0).setVisibility(View.GONE);
        }
        if(format==MODE_DECIMAL){
            for(View v: fieldViews){
                v.setVisibility(View.GONE);
            }
            fieldViews.get(0).setVisibility(View.VISIBLE);
        }

    }
    //禁止在赋值时触发事件
    public final void suspendListeners(boolean status){
        // Only editable widgets own these fields. Removing on true and re-adding on false must
        // stay paired, because an extra add would register this watcher twice and run
        // afterTextChanged() twice per edit.
        if(canEdit){
            if(status){
                degreeEdit.removeTextChangedListener(this);
                minuteEdit.removeTextChangedListener(this);
                secondEdit.removeTextChangedListener(this);
                primaryEdit.removeTextChangedListener(this);
            }else {
                degreeEdit.addTextChangedListener(this);
                minuteEdit.addTextChangedListener(this);
                secondEdit.addTextChangedListener(this);
                primaryEdit.addTextChangedListener(this);
            }
        }

    }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * Detaching first keeps setValue() from calling update(), which would run refreshView() and
     * rewrite the fields while the user types.
     */
    @Override
    public void afterTextChanged(Editable s) {

        //修改中暂时去掉绑定，结束后重新绑定
        currentRecord.deleteObserver(this);
        Double value;
        //显示计算转换按钮
        if(!formulaButton.isShown())formulaButton.setVisibility(View.VISIBLE);
        switch (format){
            case MODE_DMS:
                String deg=degreeEdit.getText().toString();
                String minutes=minuteEdit.getText().toString();
                String seconds=secondEdit.getText().toString();
                // The three field strings are combined into one decimal value; an empty parse
                // nulls the record.
                value=formula.toDecimal(deg,minutes,seconds);
                if(formula.isEmpty())currentRecord.setValue(null);
                else{
                    // A null seconds part empties the seconds field and returns before the record
                    // is written.
                    if(formula.getSeconds()==null)  {
                        secondEdit.setText("");
                        return;}//可能是未定义数据
                    // Stored via NumberFormatter.format at 6, so the record keeps a decimal string
                    // that either mode can redraw.
                    if(value!=null )currentRecord.setValue(NumberFormatter.format(value,6));
                }
            break;
            case MODE_DECIMAL:
                //仅合法输入时 setValue  非法输入时清空
                formula.fromDecimal(s.toString());
                if(formula.isEmpty())currentRecord.setValue(null);
                else {
                    currentRecord.setValue(s.toString());
                    clearBadge.setVisibility(View.VISIBLE);
                }
                // Empty text hides the clear badge.
                if (StringUtils.isEmpty(s.toString()))
                    clearBadge.setVisibility(View.GONE);
            break;
        }
        currentRecord.addObserver(this);

    }

    /**
     * In editable mode the fields are emptied while this widget's watcher is attached, so
     * afterTextChanged() runs for each of them. In read-only mode the text is blanked, the record
     * nulled and the button removed with GONE.
     */
    @Override
    public void clear(){

        super.clear();
        if(canEdit){
            degreeEdit.setText("");
            minuteEdit.setText("");
            secondEdit.setText("");
            primaryEdit.setText("");//清空控件恢复
            clearBadge.setVisibility(View.GONE);
        }else{
            singleText.setText("");
            currentRecord.setValue(null);
            formulaButton.setVisibility(View.GONE);
        }

    }
    //点击 转 切换显示模式
    @Override
    public void onClick(View v) {
        // Only the display mode flips; the record keeps its decimal string, and refreshView()
        // redraws it in the other form.
        format=(format==MODE_DMS?MODE_DECIMAL:MODE_DMS);
        refreshView(format);
    }

@Override
public void update(Observable observable, Object arg) {
    // Every notification re-renders, whatever its code; the base call only touches the label for
    // code 1.
    super.update(observable, arg);
    refreshView(format);
    if(canEdit)return;
    formulaButton.setVisibility(View.VISIBLE);
    //单独处理赋值后不可编辑canEdit的显示情况
    int maxLabelWidth=(DisplayUtil.getInstance().getScreenWidth((Activity) context)*4/5);
    double varLen=singleText.getPaint().measureText(singleText.getText().toString())+getLabelWidth();
    //标注过长时改为竖直排列
    LinearLayout root=(LinearLayout)singleText.getParent();
    if(varLen>maxLabelWidth){//竖屏模式
        setOrientation(LinearLayout.VERTICAL);
        root.setPadding(DisplayUtil.getInstance().dp2px(45),0,0,0);

    }else {
        setOrientation(LinearLayout.HORIZONTAL);
    }
}

    //从平差变量导入
    @Override
    public void importRecord(UserRecord record){
        super.importRecord(record);
        // Only records of value type 1 are imported, and their value goes straight into the
        // current record.
        if(record.getValuetype()== 1) {
            currentRecord.setValue(record.getValue());
        }
        else ToastUtils.showWarning(context, "无法导入坐标数值");

    }
}
