/*
 * Shows a menu of eleven buttons, each of which opens the unit-conversion screen for one category.
 * Button n passes the category number n, from 1 to 11, to openUnitType, which starts FuncUnitType
 * with it.
 */
package com.melririx.worksite.project.qjsj;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melririx.worksite.databinding.AcFuncUnitBinding;
import com.melririx.worksite.project.vb.VbBaseActivity;

public class FuncUnitTrans extends VbBaseActivity<AcFuncUnitBinding> {
    public final static String TAG6 = "FuncUnitTrans";


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // Buttons 1 to 4 call openUnitType directly, and buttons 5 to 11 go through private
        // handlers; both routes pass the same kind of number.
        binding.func1.setOnClickListener(v -> openUnitType(1));
        binding.func2.setOnClickListener(v -> openUnitType(2));
        binding.func3.setOnClickListener(v -> openUnitType(3));
        binding.func4.setOnClickListener(v -> openUnitType(4));
        // Each onFuncNClick handler ignores the clicked view and only forwards its fixed category
        // number.
        binding.func5.setOnClickListener(v -> onFunc5Click(v));
        binding.func6.setOnClickListener(v -> onFunc6Click(v));
        binding.func7.setOnClickListener(v -> onFunc7Click(v));
        binding.func8.setOnClickListener(v -> onFunc8Click(v));
        binding.func9.setOnClickListener(v -> onFunc9Click(v));
        binding.func10.setOnClickListener(v -> onFunc10Click(v));
        binding.func11.setOnClickListener(v -> onFunc11Click(v));
    }

    @Override
    public void initData() {
        loadData();
    }

    public final void loadData() {

    }

    private void onFunc5Click(View v) {
        openUnitType(5);
    }

    private void onFunc6Click(View v) {
        openUnitType(6);
    }

    private void onFunc7Click(View v) {
        openUnitType(7);
    }

    private void onFunc8Click(View v) {
        openUnitType(8);
    }

    private void onFunc9Click(View v) {
        openUnitType(9);
    }

    private void onFunc10Click(View v) {
        openUnitType(10);
    }

    private void onFunc11Click(View v) {
        openUnitType(11);
    }

    /**
     * The type is forwarded unchanged and stored under the EXAM_DATA extra. FuncUnitType falls
     * back to category 1 when that extra is absent.
     */
    public final void openUnitType(int type) {
        FuncUnitType.launch(context, type);
    }
}
