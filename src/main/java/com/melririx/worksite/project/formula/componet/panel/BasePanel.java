/*
 * Defines the shared contract for a formula panel: a subclass builds its view into layout,
 * validates inputs, writes results into a CellStore and saves or restores inputs under a
 * preference name. The base class holds the common state: context, layout, the result store, an
 * optional checker and a keyboard that is created on first use. It also keeps a list of image
 * widgets whose bitmaps flushWidgets recycles. context and layout must be set before getKeyBoard
 * first runs, because the keyboard is built from both and then cached.
 */
package com.melririx.worksite.project.formula.componet.panel;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melririx.worksite.project.formula.data.UserRecord;
import com.melririx.worksite.project.formula.keyboard.KeyBoard;
import com.melririx.worksite.project.formula.widget.ImageWidget;

import java.util.ArrayList;
import java.util.List;

import app.formula2.CellStore;

/**
 * 面板基类
 * 功能：
 * 1、变量的配置
 * 2、变量的输出
 * 3、变量的回顾
 * 4、合法性检查
 */
public abstract class BasePanel {
    /**
     * Optional outside check on the whole result store. CommonPanel uses it instead of its own
     * formula validation when it is set, and true means the check passed.
     */
    public interface Checker {
        boolean check(CellStore result);
    }

    /**
     * 功能：搜集所有需要回收的资源
     */
    public List<ImageWidget> widgets = new ArrayList<>();
    /**
     * Only widgets registered here are recycled by flushWidgets.
     */
    public void addWidget(ImageWidget widget) {
        widgets.add(widget);
    }

    /**
     * 功能：回收面板所有的资源
     */
    public void flushWidgets(){
        // Bitmaps are recycled but the list is not emptied, so calling this again reaches the same
        // widgets again.
        for(ImageWidget widget : widgets) {
            widget.recycleBitmap();
        }
    }

    /**
     * 功能：获取键盘
     */
    public KeyBoard keyBoard;
    public KeyBoard getKeyBoard() {
        // Built once from context and the layout as it is at this moment. If layout is still null
        // then, the keyboard is built with a null layout. A later setKeyBoard replaces the cached
        // keyboard.
        if (keyBoard == null) {
            keyBoard = new KeyBoard(context, getLayout());
        }
        return keyBoard;
    }

    /**
     * 功能：获取结果
     */
    public CellStore result;
    public CellStore getResult() {
        return result;
    }


    /**
     * 功能：获取布局
     */
    public LinearLayout layout;
    public ViewGroup getLayout() {
        return layout;
    }

    /**
     * 功能：检测器
     */
    public BasePanel.Checker checker = null;
    public void setChecker(BasePanel.Checker checker) {
        this.checker = checker;
    }

    /** 功能：设置键盘
     */
    public void setKeyBoard(KeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    /**
     * 功能：设置结果
     */
    public void setResult(CellStore result) {
        this.result = result;
    }

    /**
     * 功能：上下文
     */
    public Context context;

   /*--------------工作流程-----------------*/

    /**
     * 功能：检查配方合法性
     */
    public abstract boolean validate();

    /**
     * 功能：应用值
     */
    public abstract void applyValues();
    /**
     * 功能：检查输入是否合法
     */
    public abstract boolean checkInputs();

    /**
     * 功能：重置输入
     */
    public abstract void resetInputs();
    /*----------共享执行------------------*/
    /**
     * 功能：获取配方的文本公式
     */
    public abstract String getFormulaText();

    /**
     * 功能：加载存储
     */
    public abstract void loadPrefs(String name);
    /**
     * 功能：保存存储
     */
    public abstract void savePrefs(String name);

    /**
     * 功能：设置用户记录到面板
     */
    public abstract void setRecord(String name, UserRecord record);

    /**
     * 功能：构建视图
     */
    public abstract void buildView();


}
