/*
 * Adds size and placement presets to an AlertDialog. Each sized variant calls show() first and
 * only then edits the window: a transparent background, a gravity, dp sizes or wrap/match values,
 * and in most variants the ActivityStyle animations. It then writes the attributes back and calls
 * the optional OnShowInterface hook. The variants differ in anchor: centered, bottom with a gap,
 * full-width bottom, or an absolute top-left pixel position.
 */
package com.melririx.watercameralib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.melririx.watercameralib.R;

public class KAlertDialog extends AlertDialog {

    private Context mContext;

    /**
     * Theme 0 lets AlertDialog fall back to its default dialog theme.
     */
    public KAlertDialog(@NonNull Context context) {
        this(context, 0);
        this.mContext = context;
    }

    public KAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public KAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Adds 0.5 before truncating so the result rounds: 330 dp at density 3.0 gives 990.5, stored
     * as 990.
     */
    public int dip2px(float dp) {
        Resources resources = this.mContext.getResources();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5F);
    }

    /**
     * Called at the end of each sized variant after the attributes are written, so it sees the
     * final size and position.
     */
    public interface OnShowInterface {
        void show();
    }

    private OnShowInterface mOnShowInterface;

    public void setOnShowInterface(OnShowInterface onShowInterface) {
        this.mOnShowInterface = onShowInterface;
    }

    /**
     * width and height are dp and go through dip2px; gravity is used as given.
     */
    public void show(int width, int height, int gravity) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(gravity);

        params.width = dip2px(width);
        params.height = dip2px(height);
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * These presets and showDefault all route through show(int), so they sit at the bottom with a
     * 20 dp gap and are not centered.
     */
    public void show270() {
        this.show(270);
    }
    public void show320() {
        this.show(320);
    }

    public void show330() {
        this.show(330);
    }
    /**
     * height is dp; width always matches the parent, so the window spans the screen at the bottom.
     */
    public void showBottom(int height) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);

        params.height = dip2px(height);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * Fixed at 330 dp wide and lifted 16 dp off the bottom edge, with height wrapping the content.
     */
    public void showBottomMargin() {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);

        params.y = dip2px(16);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = dip2px(330);
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * Width in dp shared by showDefault, which anchors at the bottom, and showCenter, which
     * centers.
     */
    private static final int DEFAULT_WIDTH = 310;

    public void showDefault() {
        this.show(DEFAULT_WIDTH);
    }

    public void showCenter() {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);


        params.width = dip2px(DEFAULT_WIDTH);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }
    /**
     * A 170 dp wide centered window with wrapped height.
     */
    public void showProgress() {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);


        params.width = dip2px(170);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * Both dimensions wrap, so the layout alone decides the size.
     */
    public void showWrap() {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);


        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * Centered counterpart of show(width, height, gravity), with both sizes in dp.
     */
    public void show(int width, int height) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);


        params.width = dip2px(width);
        params.height = dip2px(height);
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * With BOTTOM gravity, params.y lifts the window 20 dp above the bottom edge; height wraps the
     * content.
     */
    public void show(int width) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);

        params.width = dip2px(width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = dip2px(20);
        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * xy holds pixel values, not dp, and needs at least two entries; with TOP|LEFT gravity they
     * become offsets from the top-left edge.
     */
    public void show(int[] xy, int width) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.TOP | Gravity.LEFT);

        params.width = dip2px(width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = xy[0];
        params.y = xy[1];

        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }
    /**
     * Unlike the other sized variants, this one and show(width, xy) leave the window animations
     * unchanged; width and height are dp, while xy is pixels.
     */
    public void show(int width, int height, int[] xy) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();

        params.x = xy[0];
        params.y = xy[1];
        params.width = dip2px(width);
        params.height = dip2px(height);


        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    public void show(int width, int[] xy) {
        show();

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();

        params.x = xy[0];
        params.y = xy[1];
        params.width = dip2px(width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;


        window.setAttributes(params);
        if(mOnShowInterface != null) {
            mOnShowInterface.show();
        }
    }

    /**
     * Calling this directly skips all sizing and the OnShowInterface hook.
     */
    @Override
    public void show() {
        super.show();
    }
}
