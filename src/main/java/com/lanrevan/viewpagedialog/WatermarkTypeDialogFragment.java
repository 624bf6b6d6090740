/*
 * onCreateDialog supplies a SheetDialog, and onCreateView inflates getLayoutId into mRootView.
 * When the fragment hands that view to the dialog, SheetDialog.setContentView wraps it in the
 * bottom-sheet container and sets up the behaviour. onStart copies that behaviour into the field.
 * Subclasses call onPageChange from their pager so the sheet follows the list of the new page.
 * Subclasses supply the layout id and initView; initEvent is optional.
 */
package com.lanrevan.viewpagedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 底部弹出的对话框基类，内容里可以放 ViewPager：内容放进带 WatermarkTypeBehavior 的底部面板，
 * 点面板外或把面板拖到底都会关闭对话框。
 */
public abstract class WatermarkTypeDialogFragment extends AppCompatDialogFragment {
    /**
     * Set in onCreateView, so initView and initEvent can find views through it.
     */
    protected View mRootView;
    /** 底部面板的 Behavior，onStart 之后可用 */
    protected WatermarkTypeBehavior<FrameLayout> behavior;

    public abstract int getLayoutId();

    public abstract void initView();

    public void initEvent() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new SheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the dialog receives the view through setContentView.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initEvent, so listeners can use views set up in initView.
        initView();
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws IllegalStateException when the fragment has no dialog.
        behavior = ((SheetDialog) requireDialog()).behavior;
    }

    /** 切换页面后让底部面板跟随新页面里的列表滚动 */
    public void onPageChange(ViewPager viewPager) {
        // Posted so the search runs after the current callback returns, against the pager's scroll
        // position at that time; before onStart, behavior is null and nothing happens.
        viewPager.post(() -> {
            if (behavior != null) {
                behavior.updateScrollingChild();
            }
        });
    }

    private class SheetDialog extends AppCompatDialog {
        WatermarkTypeBehavior<FrameLayout> behavior;

        SheetDialog(Context context, int theme) {
            super(context, theme);
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void setContentView(View view) {
            // The layout must hold a view with id touch_outside and a FrameLayout with id
            // design_bottom_sheet whose CoordinatorLayout params carry a WatermarkTypeBehavior;
            // otherwise from throws.
            View container = View.inflate(getContext(), R.layout.design_view_pager_bottom_sheet_dialog, null);
            FrameLayout sheet = container.findViewById(R.id.design_bottom_sheet);
            sheet.addView(view);
            container.findViewById(R.id.touch_outside).setOnClickListener(v -> dismiss());
            behavior = WatermarkTypeBehavior.from(sheet);
            // Without setHideable(true) the sheet could not reach STATE_HIDDEN, so the dismiss
            // below would never run.
            behavior.setHideable(true);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
            super.setContentView(container);
            Window window = getWindow();
            if (window != null) {
                // The window covers the whole screen so touch_outside can catch taps above the
                // sheet, and its background is made transparent so only the sheet is drawn.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
