/*
 * Lets a config report and change whether it is shown, with chaining.
 */
package com.melririx.worksite.project.formula.widget;

public interface Showable {

    public boolean isShown();
    public WidgetConfig setShown(boolean bShow);
}
