/*
 * Gives every RecyclerView item the same left and right gap, converted from dp to pixels once at
 * construction, and no top or bottom gap.
 */
package com.melririx.watercameralib.util;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotia.base.RootApp;

public class  HorizontalDecoration extends RecyclerView.ItemDecoration {

    public  HorizontalDecoration(float leftSpace,float rightSpace) {

        this.leftSpace = dpToPx(leftSpace);
        this.rightSpace = dpToPx(rightSpace);
    }


    /**
     * Uses RootApp.instance's display metrics, so it must exist before construction; the result is
     * truncated, e.g. 5 dp at density 2.75 gives 13 px.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, RootApp.instance.getResources().getDisplayMetrics());
    }

    public int leftSpace;
    public int rightSpace;


    @Override
    public void getItemOffsets(Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.top = 0;
        outRect.bottom = 0;

    }
}
