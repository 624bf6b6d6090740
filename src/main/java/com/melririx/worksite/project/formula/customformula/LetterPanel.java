/*
 * Builds a scrolling grid of single-character keys from KEY_LAYOUT and sizes it once after the
 * first layout. The constructor calls buildPanel, which cuts the string into rows of rowCount
 * characters and creates one ColorButton per character. Every button and row is also kept in
 * buttons and rows, so later calls can restyle them. On the first layout change, onLayoutChange
 * gives each row a share of the visible height and fits every label to its cell, and
 * setClickListener and toggleCase work over the same button list.
 */
package com.melririx.worksite.project.formula.customformula;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.calculator.ColorButton;

import app.platform.DisplayUtil;
import app.util.StringUtils;

import java.util.ArrayList;

public class LetterPanel extends ScrollView implements View.OnLayoutChangeListener {

    /**
     * Each character becomes one key, read left to right and five per row, so the 45 characters
     * fill nine full rows.
     */
    public static String KEY_LAYOUT = "789ab456cd123ef\u03C0" + ".0ghijklmnopqrstuvwxyz" + "\u03B1" + "\u03B2" + "\u03A6"
            + "\u03BB" + "\u03B7" + "\u03B8" + "\u03C6";
    /**
     * rowCount sets both the keys per row in createLayout and the divisor for row height in
     * onLayoutChange, so only rowCount rows fit the visible height and the rest are reached by
     * scrolling; columnCount only divides the width when fitting text.
     */
    public static int rowCount = 5;
    public static int columnCount = 5;
    public OnClickListener clickListener;

    public ArrayList<ColorButton> buttons = new ArrayList<ColorButton>();
    public ArrayList<ViewGroup> rows = new ArrayList<ViewGroup>();

    /**
     * Names the case that the next toggleCase call applies, not the case shown; it starts true
     * while the labels are lowercase.
     */
    public boolean upperCase = true;

    public LetterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        buildPanel();
        addOnLayoutChangeListener(this);
    }

    public void toggleCase() {
        for (ColorButton btn : buttons) {
            String text = btn.getText().toString();

            if (text.length() > 1 || text.isEmpty())
                continue;

            // Only one-character labels whose code is an ASCII letter (65 to 90 or 97 to 122)
            // change; digits, the dot and the non-ASCII keys keep their text.
            short n = (short) text.charAt(0);
            if (n >= 65 && n <= 90 || n >= 97 && n <= 122) {
                btn.setText(upperCase ? text.toUpperCase() : text.toLowerCase());
            }
        }
        // The flag flips after every call, so repeated calls alternate between upper and lower
        // case.
        upperCase = !upperCase;
    }

    public LinearLayout createLayout(String key_layout) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);

        // split the key string into rows of rowCount keys each
        String[] params = new String[rowCount];
        int col = 0;
        int charIndex = 0;
        // The params array is reused for every row, and createRow copies each entry into a button
        // before it is overwritten. When col reaches rowCount the full row is flushed without
        // advancing charIndex, so that character starts the next row.
        while (charIndex < key_layout.length()) {
            if (col < rowCount) {
                params[col] = String.valueOf(key_layout.charAt(charIndex));
                col++;
                charIndex++;
            } else {
                ViewGroup row = createRow(params);
                layout.addView(row);
                col = 0;
            }
        }

        // After the loop charIndex always equals the length, so the last group is always added
        // here; with 45 characters this is the ninth full row.
        if (charIndex >= key_layout.length()) {
            ViewGroup row = createRow(params);
            layout.addView(row);
        }

        return layout;
    }

    public final ViewGroup createRow(String[] row) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);

        for (String param : row) {
            ColorButton button = new ColorButton(getContext());
            button.setText(param);

            // Keys whose label starts with a digit get the digit background; letters, the dot and
            // the other symbols get the function background.
            if (!StringUtils.isDigit(param.charAt(0))) {
                styleButton(button, R.drawable.function_button_selector);
            } else {
                styleButton(button, R.drawable.custom_digit_button_selector);
            }

            layout.addView(button);
            buttons.add(button);

            // A "#" entry stays in the grid as an invisible key, so it keeps its cell and the
            // other keys do not shift.
            if (param.equals("#")) {
                button.setVisibility(INVISIBLE);
            }
        }

        rows.add(layout);
        return layout;
    }

    public final void buildPanel() {
        LinearLayout layout = createLayout(KEY_LAYOUT);
        addView(layout);
    }

    public boolean isUpperCase() {
        return upperCase;
    }

    public void styleButton(Button button, int id) {
        // Width 0 with weight 1 gives every key in a row an equal share of the width, and the 1dp
        // left and bottom margins leave gaps between keys.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        params.leftMargin = DisplayUtil.getInstance().dp2px(1);
        params.bottomMargin = DisplayUtil.getInstance().dp2px(1);

        // This size is provisional; onLayoutChange replaces it through fitTextSize once the panel
        // has a size.
        button.setTextSize(8);
        button.setTextColor(Color.parseColor("#82858b"));
        button.setFocusable(true);

        button.setBackgroundResource(id);
        button.setLayoutParams(params);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first makes the sizing run only on the first layout, so the row
        // height changes below do not trigger it again.
        removeOnLayoutChangeListener(this);

        // Only the top padding is subtracted from the height. For example, a panel 500px tall and
        // 400px wide with no padding gives cells of 100 by 80 pixels.
        int rowHeight = (getMeasuredHeight() - getPaddingTop());
        int colWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        for (ColorButton btn : buttons) {
            btn.fitTextSize(rowHeight / rowCount, colWidth / columnCount);
        }

        for (View row : rows) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
            layoutParams.height = rowHeight / rowCount;
            row.setLayoutParams(layoutParams);
        }
    }

    /**
     * Must be called after the constructor has built the buttons; the listener is set on each key
     * currently in the list.
     */
    public void setClickListener(OnClickListener listener) {
        for (Button button : buttons) {
            button.setOnClickListener(listener);
        }
    }

}
