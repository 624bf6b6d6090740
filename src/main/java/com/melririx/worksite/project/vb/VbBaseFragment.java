/*
 * A generic fragment base that builds its view binding by reflection from the VB type argument and
 * runs a fixed setup in onCreateView: arguments, binding, context and activity fields, then
 * initView, initData, initListener, the refresh flag and extra configs. Visibility is tracked
 * through onResume and onPause, which feed dispatchFragmentVisiableState; it calls onFragmentLoad
 * when the fragment turns visible and its data is not loaded or a refresh is wanted, and
 * onFragmentStopLoad when it turns hidden. onDestroyView clears the view and the loaded flag, so a
 * recreated view loads again. Navigation and unit conversion helpers mirror the activity base.
 */
package com.melririx.worksite.project.vb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import cn.vellavex.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 基础Fragment基类
 */

public abstract class VbBaseFragment<VB extends ViewBinding> extends Fragment {

    public static final String TAG = "VbBaseFragment";
    public static final String EXAM_DATA_KEY = "EXAM_DATA";


    /**
     * VIP购买成功回调
     */
    public void callBackVipPaySuccess() {

    }





    /**
     * 增加Fargment属性初始化配置
     */
    public void initOtherConfigs() {


    }









    public void showToast(String msg) {

        if (activity!=null && !activity.isDestroyed() && !activity.isFinishing()) {
            // 当前不显示Toast
        }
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






    public String getSourceId() {
        return "111";
    }

    /**
     * 获取来源文本
     *
     * @return 来源文本
     */
    public String getDisplayText() {

        return TextUtils.isEmpty("xxx") ? "0" : "xxx";
    }


    /**
     * 登录成功回调
     */
    public void callBackLoginSuccess() {

    }

    /**
     * 登录失败
     */
    public void callBackLoginFailed() {


        showToast("\u672a\u767b\u5f55");

    }

    /**
     * 支付失败
     */
    public void callBackVipPayFailed() {

        showToast("\u672a\u5f00\u901aVIP");
    }




    /**
     * 判断该fragment是否显示在当前顶层Activity
     */
    public boolean isCurrentFragmentVisible = false;


    /**
     * 当前Fragment是否已被初始化好
     */
    public boolean viewCreated = false;

    /**
     * Set once onFragmentLoad has run and cleared in onDestroyView.
     */
    public boolean dataLoaded = false;

    /**
     * Acts only on a change of state: hidden to visible loads unless data is loaded and no refresh
     * is wanted, visible to hidden stops loading, and a repeat of the same state only stores it.
     * E.g. first onResume: visible flag false and dataLoaded false, so onFragmentLoad runs and
     * dataLoaded becomes true; after onPause then onResume with needRefreshData false, loading is
     * skipped.
     */
    private void dispatchFragmentVisiableState(boolean visiable) {

        showLog("dispatchFragmentVisiableState(): " + this + " ; isVisiable = " + visiable + " ; isCurrentFragmentVisible = " + isCurrentFragmentVisible);
        if (!isCurrentFragmentVisible && visiable) {
            if (!needRefreshData && dataLoaded) {
                showLog("dispatchFragmentVisiableState(), " + this + " , data is loaded !");
            } else {
                onFragmentLoad();
                dataLoaded = true;
            }
        } else if (isCurrentFragmentVisible && !visiable) {
            onFragmentStopLoad();
        }
        // Stored last so the checks above compare against the previous state.
        isCurrentFragmentVisible = visiable;
    }



    /**
     * Activity
     */
    public FragmentActivity activity;
    /**
     * 上下文
     */
    public Context context;


    /**
     * 增加是否需要刷新界面标志
     */
    public boolean needRefreshData = false;

    /**
     * Fargment的布局view
     */
    public View rootView;

    /**
     * VB实例
     */
    public VB binding;


    /**
     * 获取Fragment中Bundle参数
     */
    public void getBundleExtras(Bundle bundle) {

    }

    /**
     * 默认返回true
     */
    public boolean needBindDefault() {
        return true;
    }


    /**
     * 默认返回true
     */
    public boolean needLoadOnVisible() {
        return true;
    }



	/* ==========================Fragment生命周期==========================*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Arguments reach getBundleExtras before binding, so subclasses have them while building
        // views.
        Bundle data = getArguments();
        if (data != null) {
            getBundleExtras(data);
        }

        onBindView(inflater, container);
        // Set even when inflation failed and rootView is still null.
        viewCreated = true;

        // context and activity are null during onBindView and set for every init hook and every
        // helper called afterwards.
        this.context = getContext();
        this.activity = getActivity();


        this.initView(rootView, savedInstanceState);
        this.initData();
        this.initListener(rootView);
        // Read again from shouldRefreshData on each view creation, replacing the true that
        // onDestroyView left.
        this.initNeedRefreshData(shouldRefreshData());
        this.initOtherConfigs();

        // Null when reflective inflation failed, leaving the fragment without a view.
        return rootView;
    }





    /**
     * 做一些数据相关的初始化工作
     * 必须要在初始化Listener之前进行初始化
     */
    public abstract void initData();

    /*
     * 初始化所有监听事件
     */
    public abstract void initListener(View rootView);

    /*
     * 初始化所有布局控件
     */
    public abstract void initView(View mRootView, @Nullable Bundle savedInstanceState);

    /**
     * 是否每次onCreateView()后都刷新数据。
     * 默认false : 表示第一次调用onCreateVie()的时候获取数据，之后的多次调用onCreateView()都不再获取数据；
     * return 是否重新刷新数据 ：true刷新，false不刷新
     */
    public boolean shouldRefreshData() {
        return false;
    }

    /**
     * Final, so subclasses choose refreshing by overriding shouldRefreshData rather than this
     * setter.
     */
    public final void initNeedRefreshData(boolean refresh) {
        needRefreshData = refresh;
    }


    /**
     * 通知子类去初始化和加载数据
     * Fragment可见时去进行一些数据的初始化和加载操作
     */
    public void onFragmentLoad() {

        LogUtil.debug(TAG, "onFragmentLoad() :" + this);
    }

    /**
     * 停止子类对应的数据加载
     */
    public void onFragmentStopLoad() {

        LogUtil.debug(TAG, "onFragmentStopLoad() :" + this);

    }

    @Override
    @CallSuper  
    public void onStart() {
        super.onStart();

    }

    @Override
    @CallSuper  
    public void onResume() {
        super.onResume();
        showLog("onResume() :" + this);
        // Resume is the visible signal; since the visible flag starts false, the first resume
        // triggers onFragmentLoad.
        dispatchFragmentVisiableState(true);

    }

    @Override
    @CallSuper  
    public void onPause() {
        super.onPause();
        // Pause is the hidden signal, which leads to onFragmentStopLoad when the fragment was
        // visible.
        dispatchFragmentVisiableState(false);

    }

    @Override
    @CallSuper  
    public void onStop() {
        super.onStop();

    }

    @Override
    @CallSuper  
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing dataLoaded here makes the next visible dispatch load again for the new view.
        rootView = null;

        viewCreated = false;
        dataLoaded = false;
        needRefreshData = true;

        onUnBinView();
    }


    /**
     * 绑定View操作
     */
    public void onBindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        Class<VB> clz = getTClass();
        try {

            // The one-argument inflate takes no container, so the root is inflated without a
            // parent and the container argument goes unused.
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) method.invoke(null, inflater);

            if (binding != null) {

                rootView = binding.getRoot();
            }

        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            // On failure binding and rootView stay as they were, so onCreateView returns rootView
            // unchanged.
            LogUtil.error("onBingView() error :" + e.getMessage() + " , " + this.getClass().getSimpleName());
            e.printStackTrace();
        }
    }


    public void onUnBinView() {

        if (this.binding != null) {

            this.binding = null;
        }
    }

    /**
     * 获取T的Class对象
     */
    @CallSuper  
    public Class<VB> getTClass() {

        // The concrete fragment's direct superclass must carry the binding class as its first type
        // argument, e.g. extends VbBaseFragment<FragmentHomeBinding>; otherwise the cast throws.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<VB>) pt.getActualTypeArguments()[0];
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


    public void readyGo(Class<?> cls, Bundle bd) {

        // context comes from onCreateView, so navigation works only once the view has been
        // created.
        Intent intent = new Intent(context, cls);
        if (null != bd) {
            intent.putExtras(bd);
        }
        startActivity(intent);
    }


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
        // Fragment's startActivityForResult routes the result back to this fragment's
        // onActivityResult with the same requestCode.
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
        if (null != bd) {
            intent.putExtras(bd);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 将dp值转换为px值
     */
    public int dp2px(float dpValue) {
        // Uses the context set in onCreateView; e.g. 16dp at density 3 gives 48.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, this.context.getResources().getDisplayMetrics());
    }


    /**
     * 将sp值转换为px值
     */
    public int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, this.context.getResources().getDisplayMetrics());
    }


    /**
     * 自定义显示日志
     */
    public void showLog(String info) {
    }

    /**
     * 自定义显示错误日志
     */
    public void showErrorLog(String info) {
    }

    /**
     * 设置Fragment周期方法中需要调用的友盟接口
     */
    public void setUmengFragmentFuncs(String isStart) {

    }
}
