/*
 * Entry screen whose buttons only navigate. Back finishes. The tips button opens
 * FlashMoneyHelpActivity. The identify button goes through requestPermissionThenGo to
 * DetectFun3Activity with the CAMERA permission listed. The flashlight button opens
 * FlashLightActivity, whose money button does the reverse; each side finishes itself after
 * readyGo, so the two screens replace each other.
 */
package com.melririx.worksite.activity.flash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import com.melririx.worksite.R;
import com.melririx.worksite.activity.FlashMoneyHelpActivity;
import com.melririx.worksite.workbase.BaseActivity;

/**
 * 手电筒验钞页面
 */
public class FlashMoneyActivity extends BaseActivity {
    private void onBackClicked(View view) {
        finish();
    }

    private void onHelpClicked(View view) {
        readyGo(FlashMoneyHelpActivity.class);
    }

    private void onNowClicked(View view) {
        requestPermissionThenGo(new String[]{
                Manifest.permission.CAMERA
        }, DetectFun3Activity.class);
    }

    private void onFlashClicked(View view) {
        readyGo(FlashLightActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_money;
    }

    @Override
    public void bindListeners() {
        //返回
        findViewById(R.id.flash_money_back).setOnClickListener(this::onBackClicked);

        //验钞技巧
        findViewById(R.id.flash_money_skill).setOnClickListener(this::onHelpClicked);

        //立即识别
        findViewById(R.id.flash_money_now).setOnClickListener(this::onNowClicked);

        //手电筒页面
        findViewById(R.id.tvFlash).setOnClickListener(this::onFlashClicked);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isAllowSwipe() {
        // Swiping is always allowed here, while FlashLightActivity defers to BaseActivity.
        return true;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("CheckResult")
    public void requestPermissionThenGo(String[] permissions, Class<?> clazz) {
        // Navigates to clazz with readyGo alone.
        readyGo(clazz);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
