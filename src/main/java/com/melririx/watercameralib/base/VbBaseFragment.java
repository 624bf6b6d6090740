/*
 * A base fragment that inflates the ViewBinding named by its generic type argument through
 * reflection. onCreateView reads the arguments, binds, runs initView, initData and initListener,
 * and records whether data should reload on every resume. onResume and onPause feed a visibility
 * state machine that calls onFragmentLoad on becoming visible and onFragmentStopLoad on becoming
 * hidden. onDestroyView resets the flags so a recreated view loads again. The rest are helpers for
 * toasts, units and starting activities.
 */
package com.melririx.watercameralib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import cn.vellavex.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class VbBaseFragment<VB extends ViewBinding> extends Fragment {
    private static final String TAG = "VbFragment";
    /**
     * The binding's root, returned from onCreateView; it is null after onDestroyView or when
     * binding failed.
     */
    protected View mRootView;

    protected VB bind;

    protected FragmentActivity mActivity;

    protected Context mContext;

    /**
     * isCurrentFragmentVisible tracks the last resume/pause state; isDataLoaded and
     * isNeedRefreshData decide whether a resume calls onFragmentLoad.
     */
    protected boolean isCurrentFragmentVisible = false;
    protected boolean isViewCreated = false;
    protected boolean isDataLoaded = false;
    protected boolean isNeedRefreshData = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before binding, and before mContext and mActivity are set, so
        // getBundleExtras must not use either of them.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            getBundleExtras(arguments);
        }
        onBindView(inflater, container);
        isViewCreated = true;
        mContext = getContext();
        mActivity = getActivity();
        // Hooks receive mRootView, which is null if reflective inflation failed.
        initView(mRootView, savedInstanceState);
        initData();
        initListener(mRootView);
        // With the default false, data loads once per view; a subclass returning true reloads on
        // every resume.
        initNeedRefreshData(shouldRefreshData());
        initOtherConfigs();

        return mRootView;
    }

    public void onBindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        final Class<VB> tClass = getTClass();
        try {
            // every generated ViewBinding has a static inflate(LayoutInflater)
            bind = (VB) tClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            if (bind != null) {
                mRootView = bind.getRoot();
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void onUnBinView() {
        if(bind != null){
            bind = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        isViewCreated = false;
        isDataLoaded = false;
        // Together with isDataLoaded=false, this makes the next onResume after the view is rebuilt
        // call onFragmentLoad again; onCreateView then resets the flag from shouldRefreshData.
        isNeedRefreshData = true;
        onUnBinView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports the fragment as hidden, which triggers onFragmentStopLoad only if it was
        // visible.
        dispatchFragmentVisiableState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLog("onResume() :" + this);
        dispatchFragmentVisiableState(true);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean shouldRefreshData() {
        return false;
    }

    /**
     * Acts only on transitions. On the first resume, with hidden, not loaded and visible=true, it
     * calls onFragmentLoad and sets isDataLoaded. A pause then calls onFragmentStopLoad. A second
     * resume with refresh off only logs. A repeated call in the same state does nothing.
     */
    private void dispatchFragmentVisiableState(boolean isVisiable) {
        showLog("dispatchFragmentVisiableState(): " + this + " ; isVisiable = " + isVisiable + " ; isCurrentFragmentVisible = " + isCurrentFragmentVisible);
        if (!isCurrentFragmentVisible && isVisiable) {
            if (!isNeedRefreshData && isDataLoaded) {
                showLog("dispatchFragmentVisiableState(), " + this + " , data is loaded !");
            } else {
                onFragmentLoad();
                isDataLoaded = true;
            }
        } else if (isCurrentFragmentVisible && !isVisiable) {
            onFragmentStopLoad();
        }
        isCurrentFragmentVisible = isVisiable;
    }

    public void onFragmentLoad() {
        // Unlike showLog, which has an empty body, this goes through LogUtil.
        LogUtil.log(TAG, "onFragmentLoad() :" + this);
    }

    public void onFragmentStopLoad() {
        LogUtil.log(TAG, "onFragmentStopLoad() :" + this);
    }

    public void initOtherConfigs() {
    }

    private void initNeedRefreshData(boolean shouldRefreshData) {
        isNeedRefreshData = shouldRefreshData;
    }

    public abstract void initView(View rootView, @Nullable Bundle savedInstanceState);


    public abstract void initData();

    public abstract void initListener(View mRootView);

    public void getBundleExtras(Bundle extras) {
    }

    public void setUmengFragmentFuncs(String funcs) {
    }

    public void showToast(String text) {
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // The toast is skipped when the host is missing, finishing or destroyed.
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLog(String text) {
    }

    public void showErrorLog(String text) {
    }

    public int dp2px(float dpValue) {
        // Truncates like the activity's version and needs mContext, so it is usable only after
        // onCreateView has set it.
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

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Starts the target and then finishes the host activity if one is attached.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    public void callBackLoginFailed() {
        showToast("未登录");
    }

    public void callBackLoginSuccess() {

    }


    public void goLoginPage() {

    }

    public void goVipPage() {
    }

    public void callBackVipPaySuccess() {

    }

    public void callBackVipPayFailed() {
        showToast("未开通VIP");
    }

    /**
     * The concrete fragment must directly extend VbBaseFragment<SomeBinding>, otherwise the
     * ParameterizedType cast or argument index refers to the wrong class.
     */
    public Class<VB> getTClass() {
        Type t = getClass().getGenericSuperclass();
        ParameterizedType p = (ParameterizedType) t;
        return (Class<VB>) p.getActualTypeArguments()[0];
    }
}
