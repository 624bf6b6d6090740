/*
 * Abstract base for custom dialogs. Fluent setters store title, message, button texts and flags in
 * public fields, and onCreate sets getLayoutId() as content, calls setupListeners then initViews,
 * then makes the window transparent and non-cancelable. show() and showAt() call super.show()
 * first, which runs onCreate on the first call. Only then do they apply width, gravity, animation
 * and cancelability, so those settings override the ones from onCreate.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavex.ttlib.R;

public abstract class BaseFuncDialog extends Dialog {
    public Context context;

    public boolean autoDismiss;
    public ButtonListener listener;
    public boolean showCloseButton;
    public String title,message,confirmText,cancelText;
    public int buttonCount;
    public boolean showTitle;

    public int iconResId;
    public boolean cancelable=true;
    public static final int DEFAULT_WIDTH_DP = 320;
    public static final String TAG="FuncDialog";

    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void setupListeners();

    /**
     * Each setter only stores the value and returns this as BaseFuncDialog, so a subclass method
     * chained after it needs a cast; values reach the UI only where subclass code reads the
     * fields.
     */
    public BaseFuncDialog setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;return this;
    }
    public String getTitle() {
        return title;
    }
    public BaseFuncDialog setDialogTitle(String title) {
        this.title = title;return this;
    }
    public BaseFuncDialog setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;return this;
    }
    public BaseFuncDialog setMessage(String message) {
        this.message = message;return this;
    }
    public BaseFuncDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;return this;
    }
    public BaseFuncDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;return this;
    }
    public BaseFuncDialog setButtonCount(int buttonCount) {
        this.buttonCount = buttonCount;return this;
    }
    public BaseFuncDialog setListener(ButtonListener listener) {
        this.listener = listener;return this;
    }
    public BaseFuncDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;return this;
    }
    public BaseFuncDialog setContext(Context context) {
        this.context= context;return this;
    }
    public BaseFuncDialog setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;return this;
    }
    public BaseFuncDialog setIconResId(int iconResId){
        this.iconResId=iconResId;return  this;
    }
    /**
     * Each constructor stores the context through bindContext; dpToPx reads its display density.
     */
    public BaseFuncDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        bindContext(activity);
    }
    public BaseFuncDialog(@NonNull Activity activity, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
        bindContext(activity);
    }
    public BaseFuncDialog(@NonNull Context context) {
        super(context);
        bindContext(context);
    }
    public final void bindContext(Context context) {
        this.context = context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before both hooks so each can look up views by id.
        setContentView(getLayoutId());
        setupListeners();
        initViews();
        // Forces cancelable to false; applyWindowParams later resets it from its argument.
        configureWindow();
    }
    public final void configureWindow() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景
        // Clearing this flag lets the input method show for text fields in the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Takes the same arguments as applyWindowParams, so unlike show() the caller chooses width,
     * gravity, offset and cancelability.
     */
    public void showAt(int type,int pos, int y,boolean cancelable){
        super.show();
        applyWindowParams(type,pos, y,cancelable);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 +
     * 0.5 = 11 px. The context field must be non-null.
     */
    public int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f); // 四舍五入确保精度
    } //自定义DP与PX转换
    @Override
    public void show(){
        super.show();
        // Defaults are 320 dp wide, centered, no y offset, and not cancelable by back press or
        // outside touch.
        applyWindowParams(DEFAULT_WIDTH_DP,Gravity.CENTER,0,false);
    }
    public final void applyWindowParams(int type,int pos, int y,boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景
        window.setWindowAnimations(R.style.tt_FuncDialogStyle);

        // 设置窗口位置
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(pos);

            // 设置窗口大小
            params.width = type>0?dpToPx(type):type; // 正数按dp换算，否则直接使用
            params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
            // 可选的纵向偏移
            if(y>0){
                params.y = y;
            }

            window.setAttributes(params);

    }

    /**
     * This class only stores the listener; any call to onLeft or onRight comes from subclass code.
     */
    public interface ButtonListener {
        void onLeft();
        void onRight();
    }
}
