/*
 * Watches its own bottom edge across layout passes to tell a listener when the soft keyboard opens
 * or closes. The first pass records the bottom as the full height and reports STATE_INIT, and
 * later passes keep the largest bottom seen. A bottom less than that maximum counts as keyboard
 * shown, and a return to it counts as hidden.
 */
package com.melririx.worksite.project.formula.socialize.editorpage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Describe:用于监听键盘收起或展开状态的RelativeLayout
 * 父控件
 */

public class KeyboardListenRelativeLayout extends RelativeLayout {
    public boolean initialized = false;//该布局是否该渲染的初始化状态
    public boolean keyboardShown = false;//当前键盘是否已展开
    /**
     * Largest bottom coordinate passed to onLayout so far; after the first pass it only grows.
     */
    public int fullHeight;//该布局展开时的总高度
    public OnKeyboardStateListener listener;
    //键盘 初始化时的 状态
    public static final byte STATE_INIT = -1;
    //键盘 隐藏 时的 状态
    public static final byte STATE_KEYBOARD_HIDDEN = -2;
    //键盘 显示时的 状态
    public static final byte STATE_KEYBOARD_SHOWN = -3;

    /**
     * @param state STATE_INIT          初始化
     *              STATE_KEYBOARD_HIDDEN        键盘收起
     *              STATE_KEYBOARD_SHOWN        键盘展开
     */
    public interface OnKeyboardStateListener {
        void onKeyboardState(int state);
    }

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized) {
            initialized = true;
            fullHeight = b;
            if (listener != null) {
                listener.onKeyboardState(STATE_INIT);
            }
        } else {
            // Keeps the maximum, so a later, taller layout becomes the new reference.
            fullHeight = fullHeight < b ? b : fullHeight;
        }

        if (initialized) {
            // STATE_KEYBOARD_SHOWN fires on every pass while the bottom is less than the maximum,
            // for example with a maximum of 1800 and a bottom of 1000.
            if (fullHeight > b) {
                keyboardShown = true;
                if (listener != null) {
                    listener.onKeyboardState(STATE_KEYBOARD_SHOWN);
                }
            }

            // Hidden fires once, when the bottom returns to the maximum after a shown state. On
            // the first pass fullHeight equals b, so that pass reports only STATE_INIT.
            if (keyboardShown && fullHeight == b) {
                keyboardShown = false;
                if (listener != null) {
                    listener.onKeyboardState(STATE_KEYBOARD_HIDDEN);
                }
            }
        }
    }

    public void setListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }
}
