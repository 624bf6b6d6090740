/*
 * Base for fragments that inflate getLayoutId(), store the host activity in activity, and then run
 * initView, initData and initEvent in that order once the view exists. It also offers helpers to
 * start other activities with optional extras, to start them for a result or while finishing the
 * host, and to pad a view below the status bar.
 */
package com.melririx.worksite.workbase;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onViewCreated, so it is null before then; the navigation and padding helpers rely on
     * it.
     */
    public FragmentActivity activity;
    public Bundle savedState;

    /**
     * 界面 Layout id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView(View rootView);

    /**
     * 控件的监听事件处理
     */
    public abstract void initEvent();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it wasn't
        // found, and the height then falls back to 0.
        int resourceId = resources.getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void applyStatusBarPadding(View view) {
        // Needs activity to be set, so call this from initView or later.
        int statusBarHeight = getStatusBarHeight(activity);
        view.setPadding(
                view.getPaddingLeft(),
                statusBarHeight, // 关键：给顶部设置状态栏高度的padding
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before the init hooks run so they can use activity.
        activity = getActivity();
        initView(view);
        initData();
        initEvent();
        super.onViewCreated(view, savedInstanceState);
        // Assigned after the hooks run, so inside them savedState doesn't yet hold this call's
        // bundle.
        savedState = savedInstanceState;
    }

    //====================跳转的相关方法start====================
    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }


    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Finishes the host activity right after starting the target, so the host leaves the back
        // stack.
        activity.finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
