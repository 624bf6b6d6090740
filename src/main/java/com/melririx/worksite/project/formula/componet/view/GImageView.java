/*
 * Shows one drawable at a time, chosen by the resource id passed to setMode. It sizes the drawable
 * itself each time the view is laid out: setFrame scales it to fit the new frame and centres it.
 */
package com.melririx.worksite.project.formula.componet.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 公式示意图。setMode switches the picture to another drawable, e.g. when a tab or a radio choice
 * changes which diagram applies.
 */
public class GImageView extends ImageView {
    /**
     * Holds the last drawable resource id passed to setMode.
     */
    public int mode;

    public GImageView(Context context) {
        super(context);
    }

    public GImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
        setImageResource(mode);
    }

    /**
     * ScaleType.MATRIX leaves the placing to this view: the picture fits its frame whole, centred.
     * A picture of another size asks for a new layout, which comes through here again.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Matrix matrix = new Matrix();
            // Example: a 100×50 picture in a 300×300 frame scales by 3 to 300×150 and sits 75 px
            // down.
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, r - l, b - t), Matrix.ScaleToFit.CENTER);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
