/*
 * A vertical LinearLayout whose constructor inflates R.layout.widget_grid_layout, whose root must
 * be a NestedScrollView or the cast fails. It finds root_container inside that layout, tags it
 * -100, and adds the scroll view as its only child. itemWidth is set to the full screen width from
 * DisplayUtils, and columnCount and rowCount start at 3.
 */
package com.melririx.worksite.project.zby.nc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.melririx.worksite.R;

import java.util.List;

import util.DisplayUtils;

public class GridLayout extends LinearLayout {
    public static final String TAG = "GridLayout";
    public Context context;
    public NestedScrollView scrollView;
    public List<Object> items;
    public int itemWidth;
    public LinearLayout rootContainer;
    public int columnCount = 3;
    public int rowCount = 3;

    public GridLayout(@NonNull Context context) {
        this(context, null);
    }

    public GridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews3(context);
    }

    /**
     * Uses the application context's screen width, not this view's measured width.
     */
    public final int computeItemWidth(Context context) {
        return DisplayUtils.getScreenWidth(context.getApplicationContext());
    }

    public final void initViews3(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.itemWidth = computeItemWidth(context);

        // Inflated without a parent, so layout_ attributes on the layout's root are ignored;
        // addView then applies LinearLayout's default params, which are match_parent width and
        // wrap_content height in a vertical layout.
        this.scrollView = (NestedScrollView) LayoutInflater.from(context).inflate(R.layout.widget_grid_layout, null);
        new StringBuilder().append("initViews()----rootView = ").append(this.scrollView);

        rootContainer = (LinearLayout) this.scrollView.findViewById(R.id.root_container);
        rootContainer.setTag(-100);
        this.addView(this.scrollView);
    }
}
