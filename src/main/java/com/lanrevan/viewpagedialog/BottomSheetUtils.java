/*
 * Finds the view, or nearest ancestor, whose CoordinatorLayout behavior is a
 * WatermarkTypeBehavior, and links a ViewPager inside it to that behavior. attachToPager registers
 * a page listener that, after each page selection, asks the behavior to choose its scrolling child
 * again. If no such sheet exists, nothing is registered.
 */
package com.lanrevan.viewpagedialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    public static class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {
        public final WatermarkTypeBehavior<View> behavior;
        public final ViewPager viewPager;

        public BottomSheetViewPagerListener(ViewPager viewPager, View bottomSheet) {
            super();
            this.viewPager = viewPager;
            // The behavior is looked up once here, so the listener keeps the one the sheet had
            // when it was attached.
            this.behavior = WatermarkTypeBehavior.from(bottomSheet);
        }

        // 切换页面后通知 Behavior 重新确定滚动子视图
        @Override
        public void onPageSelected(int position) {
            // Posting defers the update to a later pass of the UI thread instead of running it
            // inside the selection callback.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    behavior.updateScrollingChild();
                }
            });
        }
    }

    @Nullable
    public static View findBottomSheet(@Nullable View view) {
        // The recursion ends here once the walk reaches a view with no View parent.
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof WatermarkTypeBehavior) {    //判断ViewPager是不是在BottomSheet里面
                return view;
            }
        }
        // Climbs one parent per call, so the recursion depth equals the number of ancestors
        // checked.
        ViewParent parent = view.getParent();
        View parentView = null;
        if (parent != null && parent instanceof View) {
            parentView = (View) parent;
        }
        return findBottomSheet(parentView);
    }

    /**
     * 若 ViewPager 位于底部面板中，则在切换页面时通知该面板的 Behavior
     *
     * @param viewPager the view pager
     */
    public static void attachToPager(@NonNull ViewPager viewPager) {
        // The search starts at the pager itself, so a pager that is itself the sheet also matches.
        View bottomSheet = findBottomSheet(viewPager);
        if (bottomSheet != null) {
            viewPager.addOnPageChangeListener(new BottomSheetViewPagerListener(viewPager, bottomSheet));
        }
    }
}
