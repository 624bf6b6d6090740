/*
 * A generic activity base that builds its view binding by reflection from the binding class a
 * subclass gives as VB, and runs a fixed startup order in onCreate: bundle extras, binding and
 * content view, status bar text color, then the subclass's initView, initData and initListener,
 * and last the back-button hookup. It keeps the binding, context and activity fields for
 * subclasses and drops the binding in onDestroy. Helpers wrap startActivity and
 * startActivityForResult, show a toast only while the activity is alive, open the app's system
 * settings page, and convert dp and sp to pixels. Hooks with empty bodies are left for subclasses
 * to override.
 */
package com.melririx.worksite.project.vb;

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

import com.melririx.worksite.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import statusbar.StatusBarTint;

/**
 * 基础Activity基类
 */
public abstract class VbBaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public static final String TAG = "CommonActivity";

    public static final String EXAM_DATA_KEY = "EXAM_DATA";

    public static final String EXAM_DATA_1_KEY = "EXAM_DATA_1";



    /**
     * 当前Activity渲染的视图View
     */
    public VB binding;

    /**
     * 上下文
     */
    public Context context;

    public AppCompatActivity activity;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }




    /**
     * 尝试展示插屏广告
     */
    public void tryShowInterstitial() {

    }


    /**
     * 绑定其它布局辅助方法
     */
    public void bindOtherLayouts() {

    }

    /**
     * 返回界面
     */
    public boolean isNeedBackWords() {
        return true;
    }


    /**
     * 设置回退上一界面事件
     */
    public void initBackWords() {

        if (isNeedBackWords()) {
            // This lookup runs after onBindView has set the content view, so it searches the
            // inflated layout; a layout without this id gets no back handler.
            View view =findViewById(R.id.common_iv_left);
            if (view != null) {
                view.setOnClickListener((v)-> {
                    finish();
                });
            }
        }
    }

    /**
     * 获取界面顶部标题栏的字体颜色是否为黑色
     * 默认是true
     */
    public boolean isToolbarTextBlack(){

        return true;
    }

     /**
     * 获取Bundle中数据
     */
    public void getBundleExtras(Bundle extras){


    }

    /**
     * 获取T的Class对象
     */
    public Class<VB> getTClass() {

        // The concrete class's direct superclass must carry the binding class as its first type
        // argument, e.g. class MainActivity extends VbBaseActivity<ActivityMainBinding>; if the
        // direct superclass is not parameterized, the cast here throws.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<VB>) pt.getActualTypeArguments()[0];
    }




    /**
     * 跳转到登录界面
     */
    public void goLoginPage() {

    }



    /**
     * 跳转到VIP开通界面
     */
    public void  goVipPage(){

    }



    /**
     * 绑定视图View操作
     */
    public void onBindView() {

        Class<VB> clz = getTClass();
        LayoutInflater inflater = getLayoutInflater();
        try {
            // Generated view binding classes have a static inflate(LayoutInflater), so it is
            // invoked below with a null receiver.
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) method.invoke(null, inflater);
            if (binding!=null){

                // The content view is set only when inflation returned a binding, and
                // bindOtherLayouts runs after it so overrides can reach views in the new
                // hierarchy.
                setContentView(binding.getRoot());
                bindOtherLayouts();
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            // On a reflection failure the error is only printed: binding stays null, no content
            // view is set, and onCreate still goes on to the init hooks.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both fields point at this instance and are set before onBindView and every init hook, so
        // subclasses can use them from then on.
        context = this;
        activity = this;

        // Extras are handed over before the view is bound, so subclasses have them while building
        // the UI.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        onBindView();
        // Uses isToolbarTextBlack, which is true unless a subclass overrides it.
        setStatusBarTextColorBlack(isToolbarTextBlack());

        initView(savedInstanceState);
        initData();
        initListener();
        initBackWords();
    }



    /**
     * 设置初始化数据
     */

    public abstract void initData();


    /**
     * 初始化监听器
     */
    public abstract void initListener();


    /**
     * 初始化view
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);


    /**
     * 界面销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding reference is dropped after the framework's own teardown.
        onUnBindView();
    }


    /**
     * 解绑视图View操作
     */
    public void onUnBindView() {

        if (binding != null)  binding = null;
    }


    /**
     * 无参数跳转页面
     */
    public void readyGo(Class<?> cls) {

        readyGo(cls, null);
    }

    /**
     * 跳转页面（当前界面不会被销毁）
     */
    public void readyGoThenKill(Class<?> cls) {
        readyGoThenKill(cls, null);
    }



    /**
     * 跳转页面
     */
    public void readyGo(Class<?> cls, Bundle bd) {

        Intent intent = new Intent(context, cls);
        if (null != bd) {
            intent.putExtras(bd);
        }
        startActivity(intent);
    }


    /**
     * 跳转到另一个界面（当前界面不会被销毁）
     */
    public void readyGoThenKill(Class<?> cls, Bundle bd) {

        readyGo(cls, bd);
    }



    /**
     * 无参数跳转到另一个界面，当另一界面执行setResult()时，会返回该界面的onActivityResult()
     *
     * @param cls         需要跳转到的目标界面
     * @param requestCode 请求码
     */
    public void readyGoForResult(Class<?> cls, int requestCode) {

        startActivityForResult(new Intent(context, cls), requestCode);
    }



    /**
     * 有参数跳转到另一个界面，当另一界面执行setResult()时，会返回该界面的onActivityResult()
     *
     * @param cls         需要跳转到的目标界面
     * @param requestCode 请求码
     * @param bd          需要传递的参数
     */
    public void readyGoForResult(Class<?> cls, int requestCode, Bundle bd) {
        Intent intent = new Intent(context, cls);
        if (bd != null) intent.putExtras(bd);
        startActivityForResult(intent, requestCode);
    }


    /**
     * 显示提示信息
     */
    public void showToast(String msg) {
        // Skips the toast once the activity is finishing or destroyed; activity is set in
        // onCreate, so a call before then shows nothing.
        if (activity!=null && !activity.isDestroyed() && !activity.isFinishing()) {

            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 跳转到应用设置界面
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name opens the system details page for this
        // app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 回调登录失败
     */
    public void callBackLoginFailed() {

        // Goes through showToast, so the message is dropped while the activity is finishing.
        showToast("\u672a\u767b\u5f55");
    }


    /**
     * 回调登录成功
     */
    public void callBackLoginSuccess() {

    }


    public void setStatusBarTextColorBlack(boolean isBlack) {

        StatusBarTint.with(this).setTextBlack(isBlack);
    }


    /**
     * 将dp值转换为px值
     */
    public int dp2px(float dpValue) {
        // applyDimension multiplies by the display density and the int cast truncates; e.g. 10dp
        // at density 2.75 gives 27.5, returned as 27. context must already be set, so call after
        // onCreate.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 将sp值转换为px值
     */
    public int sp2px(float spValue) {
        // Like dp2px, but the scale also follows the user's font size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 购买VIP失败回调
     */
    public void callBackVipPayFailed() {

    }

    /**
     * 购买VIP成功回调
     */
    public void callBackVipPaySuccess() {

    }
}
