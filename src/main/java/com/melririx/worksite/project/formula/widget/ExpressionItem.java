/*
 * Describes a computed-result entry holding an expression string, a relation list of strings and
 * an optional show flag, and builds a GIterationResult widget for it. The constructor sets only
 * the name and type, so the expression and relation arrive through the setters or JSON.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ExpressionItem extends WidgetConfig implements Showable {

    @Expose private String express;
    @Expose private List<String> relation;

    @Expose private Boolean bShow;  // null时默认显示

    public ExpressionItem(String name) {
        super(name);
        type = TYPE_EXPRESSION;
    }

    @Override
    public boolean isShown() {
        // bShow has no initializer, so it starts null; treating null as shown and storing true
        // keeps later reads consistent.
        if (bShow == null){
            bShow = true; //默认显示
        }
        return bShow;
    }

    @Override
    public WidgetConfig setShown(boolean b){
        bShow = b;
        return this;
    }

    @Override
    public BaseWidget createView(Context context) {
        return new GIterationResult(context, this);
    }

    public List<String> getRelation() {
        return relation;
    }

    public String getExpress() {
        return express;
    }

    public void setRelation(List<String> relation) {
        this.relation = relation;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
