/*
 * Provides an in-app keypad that replaces the system soft keyboard for formula input. The
 * constructor inflates keyboard_layout and loads the digit panel into a PanelViewPager. It routes
 * every button on that panel, except the result button, to onClick, which turns key presses into
 * insertText, deleteText or moveToNext calls on a PanelInputHandler bound to the given parent.
 * bindEditText suppresses the system keyboard on an EditText and opens the panel when the field is
 * tapped, while the expand button and setPanelShown slide the pager in and out.
 */
package com.melririx.worksite.project.formula.keyboard;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.calculator.PanelViewPager;

import app.platform.DisplayUtil;
import app.util.AnimationUtil;
import input.KeyInputHandler;
import input.PanelInputHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class KeyBoard extends RelativeLayout implements View.OnClickListener {

    public Context context;
    /**
     * Receives every text and control action; it is created in the constructor before initView, so
     * clicks always have a handler.
     */
    public KeyInputHandler inputHandler;

    // ViewPager - adapter
    public PanelViewPager panelPager;

    // 展开按钮
    public ImageButton expandButton;

    public final static int FLAG_ON = 1;
    public final static int FLAG_OFF = 0;

    /**
     * @param context 上下文
     * @param parent 计算即可打字输入面板显示在此父容器
     */
    public KeyBoard(Context context, ViewGroup parent) {
        super(context);
        this.context = context;
        this.inputHandler = new PanelInputHandler(context, parent);

        initView();
    }

    /**
     * 遍历此ViewGroup下的所有button组件添加至list中
     *
     * @param layout parent view
     * @param panelButtons button list
     */
    public void collectButtons(ViewGroup layout, ArrayList<Button> panelButtons) {
        // Walks the tree depth first: each Button is added in child order and each nested
        // ViewGroup is searched the same way, so buttons at any depth are found.
        int childACount = layout.getChildCount();

        for (int i = 0; i < childACount; i++) {
            View child = layout.getChildAt(i);

            if (child instanceof Button) {
                panelButtons.add((Button) child);
            }

            if (child instanceof ViewGroup) {
                collectButtons((ViewGroup) child, panelButtons);
            }
        }
    }

    public void bindEditText(EditText edit) {

        // TYPE_CLASS_TEXT keeps the field a plain text field; the next call stops the system
        // keyboard from opening on focus, since input comes from this panel.
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        setSoftInputEnabled(edit, false);
        edit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP opens the panel once per tap rather than for every down
                // or move event.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                setPanelShown(true);

                // touch事件传递
                return false;
            }
        });
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View root = inflater.inflate(R.layout.keyboard_layout, this, true);
        expandButton = (ImageButton) root.findViewById(R.id.expand_btn);
        expandButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // The icon is chosen from the state before togglePanel runs: a visible panel is
                // about to hide, so it shows the up arrow, and a hidden one shows the down arrow.
                int img = isPanelVisible() ? R.mipmap.gs_ic_up : R.mipmap.gs_ic_down;
                expandButton.setImageResource(img);
                togglePanel();
            }
        });

        // ViewPager panels
        panelPager = (PanelViewPager) root.findViewById(R.id.switchpanel);

        // 数字输入面板
        View digitPanel = inflater.inflate(R.layout.keyboard_digit_panel, null);
        panelPager.addPage(digitPanel);
        ArrayList<Button> panelButtons = new ArrayList<Button>();
        // Listeners are attached only to buttons found in the digit panel, and the result button
        // is skipped and gets no listener from this class.
        collectButtons((ViewGroup) digitPanel, panelButtons);
        for (Button button : panelButtons) {
            if (button.getId() == R.id.calculator_result) {
                continue;
            }
            button.setOnClickListener(this);
        }

        // The pager is fixed at 365dp high with 10dp side margins, while the keyboard itself wraps
        // its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dp2px(365));
        lp.leftMargin = DisplayUtil.getInstance().dp2px(10);
        lp.rightMargin = DisplayUtil.getInstance().dp2px(10);
        panelPager.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp2);
    }

    public boolean isPanelVisible() {
        return panelPager.getVisibility() == View.VISIBLE;
    }

    public final void setShowSoftInputOnFocus(EditText edit, boolean FLAG) {
        try {
            // The method is looked up by reflection at run time; if the lookup or call fails, the
            // exception is printed and the field keeps its default keyboard behavior.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[] { boolean.class });
            method.setAccessible(true);

            method.invoke(edit, FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EditText 获取焦点时，是否将系统软键盘弹出
     * @param edit
     * @param FLAG
     */
    public void setSoftInputEnabled(EditText edit, boolean FLAG) {
        // Both branches pass FLAG through unchanged, so the result depends only on its value.
        if (!FLAG) {// 不显示软键盘
            setShowSoftInputOnFocus(edit, FLAG);
        } else {// 显示软键盘
            setShowSoftInputOnFocus(edit, FLAG);
        }
    }

    /**
     *
     * 设置键盘是否显示
     *
     * @param isShowed 设置true为显示键盘
     */
    @SuppressWarnings("deprecation")
    public void setPanelShown(boolean isShowed) {
        // Each branch acts only when the visibility really changes, so showing an open panel or
        // hiding a closed one does nothing. Showing animates the whole keyboard, while hiding
        // animates only the pager.
        if (panelPager.getVisibility() == View.GONE && isShowed) {
            AnimationUtil.slideInFromBottom(context, this);
            panelPager.setVisibility(View.VISIBLE);
            expandButton.setImageResource(R.mipmap.gs_ic_down);
        }

        if (panelPager.getVisibility() == View.VISIBLE && !isShowed) {
            AnimationUtil.slideOutToBottom(context, panelPager);
            panelPager.setVisibility(View.GONE);
            expandButton.setImageResource(R.mipmap.gs_ic_up);
        }
    }

    /**
     * 显示数字面板
     */
    public void showDigitPage() {
        setPanelShown(true);
        // The panel is made visible before the page index is set.
        panelPager.setCurrentIndex(1);
    }

    @SuppressWarnings("deprecation")
    public void togglePanel() {
        // Unlike setPanelShown, this does not change the expand icon; the click handler sets it
        // before calling here.
        if (panelPager.getVisibility() == View.GONE) {
            AnimationUtil.slideInFromBottom(context, this);
            panelPager.setVisibility(View.VISIBLE);
        } else {
            AnimationUtil.slideOutToBottom(context, panelPager);
            panelPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.pi // 圆周率
                || id == R.id.digit7 || id == R.id.digit8 || id == R.id.digit9
                || id == R.id.div // 除号
                || id == R.id.digit4 || id == R.id.digit5 || id == R.id.digit6
                || id == R.id.mul // 乘号
                || id == R.id.digit1 || id == R.id.digit2 || id == R.id.digit3
                || id == R.id.minus // 减号
                || id == R.id.digit0
                || id == R.id.dot // 小数点
                || id == R.id.plus) { // 加号
            // Character keys insert their own label, so the inserted text is whatever the button
            // shows; a view with one of these ids that is not a KeyBoardButton inserts nothing.
            if (v instanceof KeyBoardButton) {
                String text = ((KeyBoardButton) v).getText().toString();
                inputHandler.insertText(text);
            }
        } else if (id == R.id.del) {
            // control
            inputHandler.deleteText();
        } else if (id == R.id.next) {
            // control
            inputHandler.moveToNext();
        } else if (id == R.id.space) {// 空格
            inputHandler.insertText(" ");
        }
    }
}
