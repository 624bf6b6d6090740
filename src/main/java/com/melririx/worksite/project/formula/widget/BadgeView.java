/*
 * Places a target and this badge in one FrameLayout so the badge sits over the target. The gravity
 * in this view's FrameLayout params picks the corner, top right by default. The background is a
 * rounded shape in one colour.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 叠在目标控件上的小标记（清除按钮、单位符号）。setTargetView puts the target and this badge into
 * one FrameLayout at the target's place in its parent; the gravity places the badge in that frame.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    public void setBadgeGravity(int gravity) {
        // The cast relies on the FrameLayout params set in the constructor. Other params set later
        // would make it fail.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setBadgeBackground(int dipRadius, int badgeColor) {
        // Converts dp to pixels, so 8 at density 2 gives a 16 px radius.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipRadius,
                getResources().getDisplayMetrics());
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(badgeColor);
        setBackground(shape);
    }

    public void setTargetView(View target) {
        // Leaves any earlier parent first, because a view that has a parent cannot be added
        // elsewhere.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target with no ViewGroup parent gets no badge, and this view stays detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target already in a FrameLayout, including one wrapped by an earlier call, just gets
        // the badge as a sibling.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // Index and params are read before removal so the frame takes the target's exact place and
        // size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(this);
        parent.addView(frame, index, targetParams);
    }
}
