/*
 * Configuration of type 100 that createView() turns into a RangeResultWidget. The seven-argument
 * constructor fills the floor, ceiling, step, variable, expression and prefix format at once. The
 * one-argument constructor leaves them null, and afterwards only the ceiling can be set. The
 * result callback is set only through setResultCallback().
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

/**
 * 解循环控件配置类
 */
public class LoopConfig extends WidgetConfig {

    protected String floorExp;
    protected String ceilExp;
    protected String step;
    protected String prefix_format;
    protected String express;
    protected String var;
    protected RangeResultWidget.ResultCallback resultCallBack;
    public void setResultCallback(RangeResultWidget.ResultCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    public LoopConfig(String name) {

        super(name);
        type = 100;

    }

    public void setCeilExpression(String ceilExp){
        this.ceilExp=ceilExp;
    }

    public LoopConfig(String title,String floorExp,String ceilExp,String step,
                      String var, String express,String prefix_format){
        super(title);
        type = 100;
        this.floorExp=floorExp;
        this.ceilExp=ceilExp;
        this.step=step;
        this.prefix_format=prefix_format;
        this.express=express;
        this.var=var;
    }

    @Override
    public BaseWidget createView(Context context) {
        return new RangeResultWidget(context, this);
    }


}
