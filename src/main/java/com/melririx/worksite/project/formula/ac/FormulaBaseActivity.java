/*
 * Base screen for formula pages. onCreate reads the "FORMULA" bundle from the launching intent
 * into extras and inflates a shared frame with a title bar. It then inserts the view returned by
 * the subclass's createContentView into the frame's content area. Clicks on the title bar and
 * calculation buttons arrive in onClick, which dispatches by view id to hooks that subclasses
 * override, such as onCalculate, onClear and onFormulaClick.
 */
package com.melririx.worksite.project.formula.ac;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melririx.worksite.R;

import statusbar.StatusBarTint;

import app.platform.PrecisionPreferences;

public abstract class FormulaBaseActivity extends FragmentActivity implements View.OnClickListener {


    public static final String TAG = "FormulaBaseActivity";
    public Bundle extras;

    public abstract View createContentView();

    public View titleBar;
    public TextView titleText;
    public TextView formulaButton;
    public ImageView backButton;

    public Context activity;

    public int mode;

    public FrameLayout contentLayout;

    public FormulaBaseActivity() {
        mode = 2; // 默认按2保留
        extras = null;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns early when nothing has focus, since the window token must come from the focused
        // view.
        if (imm.isActive()) {
            View v = getCurrentFocus();
            if (v == null)
                return;

            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public int getMode() {

        return mode;
    }

    public void onCalculate() {
        hideKeyboard();

    }

    public void onClear() {

    }

    @Override
    public Resources getResources() {//这块代码可以让字体大小不跟随系统字体大小的改变而变化
        Resources res = super.getResources();
        // A fresh Configuration reset to defaults carries a font scale of 1, and it is applied
        // again on every call, so each lookup returns resources at that scale.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void onFormulaClick() {

    }

    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text))
            titleText.setText(text);
    }

    public void onBackward(View v) {
        hideKeyboard();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the formula and back buttons are registered in onCreate; the clear, calculate and
        // result ids reach this switch only for views that have this activity as their listener.
        int id = v.getId();

        if (id == R.id.button_backward) {
            onBackward(v);
        } else if (id == R.id.button_formula) {
            onFormulaClick();
        } else if (id == R.id.btnClear_t) {
            onClear();
        } else if (id == R.id.btnCalculate_t || id == R.id.calculator_result) {
            onCalculate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        Intent intent = getIntent();
        if (intent != null) {
            // Read before setContentView, so createContentView, called below, can already use
            // extras; it stays null when the intent lacks this bundle.
            extras = intent.getBundleExtra("FORMULA");
        }

        StatusBarTint.with(this).setEnabled(true);
        setContentView(R.layout.activity_formula_base);

        titleBar = findViewById(R.id.titlebar);
        // Looked up before createContentView runs, because subclasses may call setTitle while
        // building their content.
        titleText = (TextView) findViewById(R.id.text_title);
        formulaButton = (TextView) findViewById(R.id.button_formula);
        backButton = (ImageView) findViewById(R.id.button_backward);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        contentLayout = (FrameLayout) findViewById(R.id.layout_content);
        contentLayout.addView(createContentView());
        // Runs after createContentView, so code inside that call still sees the constructor's
        // default mode of 2.
        mode = PrecisionPreferences.getInstance().getPrecision();


        formulaButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }


}
