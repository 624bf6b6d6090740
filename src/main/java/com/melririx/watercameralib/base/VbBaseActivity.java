/*
 * A base activity whose layout comes from the ViewBinding class given as its generic type
 * argument, found and inflated by reflection. onCreate runs a fixed sequence: intent extras, then
 * binding and setContentView, status-bar text colour, and then initView, initData, initListener
 * and the back-button wiring. The binding reference is cleared in onDestroy. The remaining methods
 * are helpers for toasts, unit conversion, starting activities, opening the app's system settings
 * page and routing to the VIP page.
 */
package com.melririx.watercameralib.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melririx.watercameralib.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import statusbar.StatusBarTint;

public abstract class VbBaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Set by onBindView and cleared in onDestroy; it stays null if reflection failed.
     */
    protected VB bind;

    protected Context mContext;

    protected AppCompatActivity mActivity;

    protected static final String EXAM_DATA = "EXAM_DATA";
    protected static final String EXAM_DATA_1 = "EXAM_DATA_1";

    private static final String TAG = "CommonActivity";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;

        // getBundleExtras runs before the view is bound, so a subclass can read extras there but
        // must not touch bind yet.
        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            this.getBundleExtras(extras);
        }

        // The binding has to exist before initView, because subclasses reach their views through
        // bind.
        onBindView();
        setStatusBarTextColorBlack(isToolbarTextBlack());
        initView(savedInstanceState);
        initData();
        initListener();
        initBackWords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onUnBindView();
    }

    /**
     * If the reflective call fails, the exception is printed, bind stays null and setContentView
     * is never called, so the later hooks run on an empty window.
     */
    public void onBindView() {
        final Class<VB> tClass = getTClass();
        final LayoutInflater layoutInflater = getLayoutInflater();
        try {
            // every generated ViewBinding has a static inflate(LayoutInflater)
            bind = (VB) tClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, layoutInflater);
            if (bind != null) {
                setContentView(bind.getRoot());
                // Runs only after the content view is set, so findViewById works for subclasses
                // here.
                bindOtherLayouts();
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void bindOtherLayouts() {
    }

    public void onUnBindView() {
        if (bind != null) {
            bind = null;
        }
    }

    public boolean isToolbarTextBlack() {
        return true;
    }

    public void showToast(String text) {
        // The toast is skipped once the activity is finishing or destroyed.
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result is truncated toward zero. For example, 3.3 dp at density 1.5 gives 4.95, which
     * becomes 4 px; sp2px works the same with the user's font scale.
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                mContext.getResources().getDisplayMetrics());
    }

    public int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                mContext.getResources().getDisplayMetrics());
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * Starts the target first and then finishes this activity.
     */
    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Binds finish() to the common_iv_left view only when isNeedBackWords is true and the layout
     * contains that id; otherwise it does nothing.
     */
    public void initBackWords() {
        if (isNeedBackWords()) {
            final View leftTv = findViewById(R.id.common_iv_left);
            if (leftTv != null) {
                leftTv.setOnClickListener((View v) -> {
                    finish();
                });
            }
        }
    }

    public boolean isNeedBackWords() {
        //默认都有返回键
        return true;
    }

    public void startAppSettings() {
        // Opens the system details page for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initListener();

    public void getBundleExtras(Bundle extras) {
    }

    public void setStatusBarTextColorBlack(boolean dark) {
        StatusBarTint.with(this).setTextBlack(dark);
    }



    public void callBackLoginFailed() {
        showToast("未登录");
    }

    public void callBackLoginSuccess() {

    }


    public void goLoginPage() {

    }

    public void goVipPage() {

        // Navigates by ARouter path; the target must be registered under that route.
        ARouter.getInstance().build("/vip/VipActivity").navigation();
    }

    /**
     * Reads the type argument from the direct generic superclass, so the concrete class must
     * extend VbBaseActivity<SomeBinding> itself. An extra subclass level would make the cast or
     * the index refer to a different class.
     */
    public Class<VB> getTClass() {
        Type t = getClass().getGenericSuperclass();
        ParameterizedType p = (ParameterizedType) t;
        return (Class<VB>) p.getActualTypeArguments()[0];
    }

    public void callBackVipPaySuccess() {

    }

    public void callBackVipPayFailed() {
    }

    public void tryShowInterstitial() {
    }


}
