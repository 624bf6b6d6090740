/*
 * Hosts the CommonPanel for one tab inside a Fragment. The constructor stores the tab config, the
 * shared result store, the keyboard and the checker, and onCreateView builds the panel once and
 * then reuses its view. The panel stays null until the first onCreateView, so callers must check
 * getPanel for null.
 */
package com.melririx.worksite.project.formula.componet.panel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melririx.worksite.project.formula.keyboard.KeyBoard;

import app.formula2.CellStore;
import app.formula.ItemBase;

@SuppressLint("ValidFragment")
public class GCommonTabPage extends Fragment {
    public Activity activity;
    public KeyBoard keyBoard;
    public BasePanel.Checker checker;
    public CellStore result;
    public CommonPanel panel;
    public ItemBase config;

    /**
     * This form leaves config null. A panel built from it has no formula and shows an empty
     * layout.
     */
    public GCommonTabPage() {}
    public GCommonTabPage(ItemBase config, CellStore result, KeyBoard keyBoard, BasePanel.Checker checker) {
        this.config = config;
        this.result = result;
        this.checker = checker;
        this.keyBoard = keyBoard;
    }

    public CommonPanel getPanel() {
        return panel;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    /**
     * 创建视图
     */
    public View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The panel is built only on the first call and then cached, so a later onCreateView
        // returns the same panel with its widget state.
        if (view == null) {
            panel = new CommonPanel(activity, config);
            panel.setKeyBoard(keyBoard);
            panel.setResult(result);
            panel.buildView();
            panel.setChecker(checker);
            view = panel.getLayout();
        }
        // The cached view may still be attached to its old container. It is removed there because
        // a view can have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

}
