/*
 * Flashlight screen. The switch button flips flashOn, its own selected state and the
 * FlashController torch together, then swaps the background image to match. The SOS button starts
 * or stops an SOS sequence from its selected state. initView creates the controller and must run
 * before bindListeners, which uses the views it looks up. onDestroy stops SOS and turns the torch
 * off if either is still on. The money text opens FlashMoneyActivity and closes this screen.
 */
package com.melririx.worksite.activity.flash;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melririx.worksite.R;
import com.melririx.worksite.workbase.BaseActivity;

import app.device.FlashController;

/**
 * 手电筒页面
 */
public class FlashLightActivity extends BaseActivity {

    public ImageView switchButton;
    public ImageView sosButton;

    public ImageView switchBgView;
    public TextView moneyText;

    public FlashController flashController;
    public boolean flashOn = false;
    /**
     * Counts taps that land under 5000 ms after the previous one, wrapping to 0 on reaching 10;
     * ten quick taps in a row leave it at 0.
     */
    public int clickCount = 0;
    public long lastClickTime;

    private void onBackClicked(View view) {
        finish();

    }

    /**
     * The first tap compares against a lastClickTime of 0, so it never counts; lastClickTime is
     * stamped at the end so the next tap measures from this one.
     */
    private void onSwitchClicked(View view) {
        if (System.currentTimeMillis() - lastClickTime < 5000) {
            clickCount++;
            if (clickCount >= 10) {
                clickCount = 0;
            }
        }

        // flashOn has to flip before getFlashDrawable below, which picks the on or off image from
        // it.
        flashOn = !flashOn;

        switchButton.setSelected(!switchButton.isSelected());
        flashController.toggle();
        switchBgView.setImageDrawable(getFlashDrawable());

        lastClickTime = System.currentTimeMillis();

    }


    private void onMoneyClicked(View view) {
        readyGo(FlashMoneyActivity.class);
        this.finish();

    }

    private void onSosClicked(View view) {
        sosButton.setSelected(!sosButton.isSelected());
        // This is read after the flip, so selected means the SOS sequence should now be running.
        if (sosButton.isSelected()) {
            flashController.startSos();
        } else {
            flashController.stopSos();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_light;
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.flash_back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.flash_switch).setOnClickListener(this::onSwitchClicked);
        // moneyText and sosButton are looked up in initView, so that must have run before these
        // calls.
        moneyText.setOnClickListener(this::onMoneyClicked);
        sosButton.setOnClickListener(this::onSosClicked);
    }

    @Override
    public void initView() {
        switchButton = findViewById(R.id.flash_switch);
        moneyText = findViewById(R.id.tvFlashMoney);
        switchBgView = findViewById(R.id.flash_switch_bg);
        sosButton = findViewById(R.id.ivSos);

        flashController = new FlashController(context);
        sosButton.setSelected(false);
        switchButton.setSelected(false);
    }

    @Override
    public boolean isAllowSwipe() {
        return super.isAllowSwipe();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁的时候关闭手电筒
        if (sosButton != null && sosButton.isSelected() && flashController != null) {
            flashController.stopSos();
        }
        if (flashOn && flashController != null) {
            flashController.turnOff();
        }
    }


    /**
     * 刷新开关
     */
    public Drawable refreshFlash(boolean isOn) {
        switchBgView.setImageDrawable(getFlashDrawable());
        return flashOn ? context.getResources().getDrawable(R.mipmap.flashlight_img_on) : context.getResources().getDrawable(R.mipmap.flashlight_img_off);
    }

    public Drawable getFlashDrawable() {
        return flashOn ? context.getResources().getDrawable(R.mipmap.flashlight_img_on) : context.getResources().getDrawable(R.mipmap.flashlight_img_off);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the background image with flashOn each time the screen returns.
        refreshFlash(true);
    }

}
