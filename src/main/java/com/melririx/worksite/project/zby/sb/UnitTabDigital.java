/*
 * Wires fifteen key views to one click handler, then onClick maps the tapped view's id to a type
 * code and hands that code, with a payload string, to postKey. Digit and dot keys send their own
 * visible label as the payload, so the event carries whatever text the layout shows. Every other
 * key sends an empty string.
 */
package com.melririx.worksite.project.zby.sb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.melririx.worksite.R;
import com.melririx.worksite.databinding.UnitTabDigitalBinding;
import com.melririx.worksite.project.vb.VbBaseFragment;

import event.KeyBoardEvent;

/**
 * Digit keypad that keeps no input state of its own. Each press is published as a KeyBoardEvent on the
 * RxBus, and subscribers build the value.
 */
public class UnitTabDigital extends VbBaseFragment<UnitTabDigitalBinding> implements View.OnClickListener  {
    public static final String TAG = UnitTabDigital.class.getName();

    /**
     * Takes no arguments and sets no Bundle, because the keypad needs no configuration.
     */
    public static UnitTabDigital newInstance() {
        UnitTabDigital fragment = new UnitTabDigital();

        return fragment;
    }

    @Override
    public void initListener(View view) {
        // Every key listed here, action keys included, routes to onClick below. A key left out
        // would still render but would post nothing.
        binding.keyboardKey0.setOnClickListener(this);
        binding.keyboardKey1.setOnClickListener(this);
        binding.keyboardKey2.setOnClickListener(this);
        binding.keyboardKey3.setOnClickListener(this);
        binding.keyboardKey4.setOnClickListener(this);
        binding.keyboardKey5.setOnClickListener(this);
        binding.keyboardKey6.setOnClickListener(this);
        binding.keyboardKey7.setOnClickListener(this);
        binding.keyboardKey8.setOnClickListener(this);
        binding.keyboardKey9.setOnClickListener(this);
        binding.keyboardKeyDot.setOnClickListener(this);

        binding.keyboardKeyDel.setOnClickListener(this);
        binding.keyboardKeyClear.setOnClickListener(this);
        binding.keyboardKeySwitch.setOnClickListener(this);

        binding.keyboardKeyBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, @Nullable Bundle saveInstance) {

    }

    @Override
    public void onClick(View v) {
        // Digit and dot keys share one branch because they share type code 0. Only their labels
        // differ.
        if (v.getId() == R.id.keyboard_key_1 ||
                v.getId() == R.id.keyboard_key_2||
                v.getId() == R.id.keyboard_key_3||
                v.getId() == R.id.keyboard_key_4||
                v.getId() == R.id.keyboard_key_5||
                v.getId() == R.id.keyboard_key_6||
                v.getId() == R.id.keyboard_key_7||
                v.getId() == R.id.keyboard_key_8||
                v.getId() == R.id.keyboard_key_9||
                v.getId() == R.id.keyboard_key_0||
                v.getId() == R.id.keyboard_key_dot) {
            // The cast relies on each key in this branch being a TextView. For example, a key
            // labelled 7 posts payload "7" with type 0.
            String value = ((TextView) v).getText().toString();
            // A key with blank text posts nothing, so an unlabelled key is inert rather than
            // sending empty input.
            if (!TextUtils.isEmpty(value)) {
                postKey(0, value);
            }
        } else if (v.getId() == R.id.keyboard_key_del) {
            // Action keys carry no text, so subscribers tell them apart only by the type code.
            postKey(1, "");
        } else if (v.getId() == R.id.keyboard_key_clear) {
            postKey(2, "");
        } else if (v.getId() == R.id.keyboard_key_switch) {
            postKey(3, "");
        } else if (v.getId() == R.id.keyboard_key_back) {
            postKey(4, "");
        }
    }

    // type: 0 input, 1 delete, 2 clear, 3 switch, 4 back
    private void postKey(int type, String msg) {
        KeyBoardEvent event = new KeyBoardEvent(msg, type);
        // Subscribers must register with this exact tag string as written here, or they will not
        // receive key events.
        RxBus.getDefault().post(event, "KeyBoardEnvent");
    }
}
