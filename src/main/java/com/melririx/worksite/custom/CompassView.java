/*
 * Image view that paints one dial drawable rotated by degree about its centre. setDialDrawable
 * supplies the dial; if none was set, the first draw takes the view's own image. setDegree and
 * setDialDrawable both invalidate. onDraw does not call the superclass, so only the rotated dial
 * appears.
 */
package com.melririx.worksite.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 指针图片 及 背景刻度图片
 */
public class CompassView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * 用户手机指向的角度
     */
    public float degree = 0;
    /**
     * 仪表盘背景图片
     */
    public Drawable dialDrawable = null;

    public CompassView(Context context) {
        super(context);
    }

    //设置当前指向的度数
    public void setDegree(float degree) {
        this.degree = degree;
        //invalidate();是告诉View，需要重绘视图了，当有事件发生需要更新视图的时候，就需要调用此方法，
        // 在此View中，需要重新设置指向的角度，所以需要重绘，调用此方法后，onDraw会被回调
        invalidate();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDialDrawable(Drawable dialDrawable) {
        this.dialDrawable = dialDrawable;
        dialDrawable.setBounds(0, 0, getWidth(), getHeight());
        //执行的时候直接替换了绘制 直接调用invalidate即可
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // If no dial was set and the view has no image either, dialDrawable stays null and the
        // setBounds below throws.
        if (this.dialDrawable == null) {
            //设置拉伸模式 宽高各缩放一定的倍数
            setScaleType(ImageView.ScaleType.FIT_XY);
            dialDrawable = getDrawable();
        }
        // The dial follows the view's size, also when it was set before the first layout.
        dialDrawable.setBounds(0, 0, getWidth(), getHeight());
        canvas.save();
        //此处的rotate用来旋转绘制（根据设定的度数 顺时针 bitmap）
        canvas.rotate(degree, getWidth() / 2, getHeight() / 2);
        dialDrawable.draw(canvas);
        // restore undoes the rotation so it does not carry into later drawing on this canvas.
        canvas.restore();
    }
}
