/*
 * On every layout the sheet is stored weakly, and updateScrollingChild searches it depth-first.
 * Invisible views and their subtrees are skipped, the first view with nested scrolling enabled
 * wins, and a ViewPager is searched only in its current page. The result is written by reflection
 * into BottomSheetBehavior's private field nestedScrollingChildRef, the reference the superclass
 * uses to decide whether a drag scrolls the list or moves the sheet. from works like
 * BottomSheetBehavior.from but requires this subclass.
 */
package com.lanrevan.viewpagedialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * A bottom-sheet behaviour for a sheet that holds a ViewPager: the nested scrolling child that
 * drags the sheet is looked up in the pager's current page, again after each page change
 * (updateScrollingChild), instead of once in the first page.
 */
public class WatermarkTypeBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Weak so the behaviour does not keep the sheet alive; it is null until the first layout, so
     * updateScrollingChild does nothing before then.
     */
    private WeakReference<V> sheetRef;

    public WatermarkTypeBehavior() {
        super();
    }

    public WatermarkTypeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> WatermarkTypeBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof WatermarkTypeBehavior)) {
            throw new IllegalArgumentException("The view is not associated with WatermarkTypeBehavior");
        }
        return (WatermarkTypeBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The superclass's layout sets its own scrolling child, so the search must come after it
        // or that choice would stand.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        sheetRef = new WeakReference<>(child);
        updateScrollingChild();
        return handled;
    }

    /** 重新确定当前页里的滚动子视图 */
    public void updateScrollingChild() {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet == null) {
            return;
        }
        setNestedScrollingChild(findScrollingChild(sheet));
    }

    private View findScrollingChild(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        // Checked before the plain ViewGroup case so pages the pager keeps off-screen are never
        // searched.
        if (view instanceof ViewPager) {
            View page = currentPage((ViewPager) view);
            return page == null ? null : findScrollingChild(page);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /** 当前显示的页：左边与 ViewPager 滚动位置对齐的非装饰子视图 */
    private static View currentPage(ViewPager pager) {
        // Example: pages at left 0, 1080 and 2160 with scrollX 1080 give the second page; while
        // the pager rests between pages, no left matches and the result is null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    private void setNestedScrollingChild(View child) {
        try {
            // Looked up on BottomSheetBehavior.class because getDeclaredField only sees fields
            // declared by that exact class, not by its subclasses or superclasses.
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            field.set(this, child == null ? null : new WeakReference<>(child));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BottomSheetBehavior has no nested scrolling child field", e);
        }
    }
}
