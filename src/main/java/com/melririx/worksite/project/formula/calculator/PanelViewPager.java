/*
 * LinearLayout wrapping a ViewPager of page views, with a scroller that fixes every page change to
 * one second. Pages can be added one by one, taken from a list, or inflated from layout ids. Each
 * such change builds a new PanelSwitcherAdapter over pageViews. Page selections from the ViewPager
 * are forwarded to every registered PageSelectedListener.
 */
package com.melririx.worksite.project.formula.calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PanelViewPager extends LinearLayout {
    public ViewPager pager;
    public List<View> pageViews = new ArrayList<View>();
    /**
     * addPageListener appends to this list, while setOnPageChangeListener replaces the whole list
     * with one listener.
     */
    public List<PageSelectedListener> pageListeners = new ArrayList<PageSelectedListener>();

    public interface PageSelectedListener {
        public void onPageSelected(int index);
    }

    public PanelViewPager(Context con) {
        super(con);
        initPager();
    }

    public void addPageListener(PageSelectedListener listener) {
        pageListeners.add(listener);
    }

    public class FixedSpeedScroller extends Scroller {
        /**
         * Milliseconds used for every scroll, whatever duration the pager asks for.
         */
        public int scrollDuration = 1000;

        // 自定义动画标准时间

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public void injectInto(ViewPager viewPager) {
            try {
                // Replaces the ViewPager's private mScroller field; if that fails, the trace is
                // printed and the pager keeps its own scroller.
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setScrollDuration(int scrollDuration) {
            this.scrollDuration = scrollDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored in favour of scrollDuration.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }

    public void addPage(View pageView) {
        pageViews.add(pageView);
        // A fresh adapter is built on each change to the page list.
        refreshAdapter();
    }

    public final void initPager() {
        pager = new ViewPager(getContext());

        FixedSpeedScroller scroller = new FixedSpeedScroller(getContext());
        scroller.injectInto(pager);

        LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );
        // The same MATCH_PARENT by WRAP_CONTENT params are set on this layout and used for the
        // pager.
        this.setLayoutParams(params);
        this.addView(pager, params);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                notifyPageSelected(index);
            }
        });
    }

    public void notifyPageSelected(int index) {
        for (PageSelectedListener listener : pageListeners) {
            listener.onPageSelected(index);
        }
    }

    public void refreshAdapter() {
        PanelSwitcherAdapter adapter = new PanelSwitcherAdapter(pageViews);
        pager.setAdapter(adapter);
    }

    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }

    public void setAdapter(List<View> data) {
        // Keeps the caller's list, so later addPage calls add to that same list.
        this.pageViews = data;
        refreshAdapter();
    }

    public void setAdapterById(int ids[]) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int id : ids) {
            // With no parent given, the layout attributes on the XML root are not applied.
            View page = inflater.inflate(id, null);
            pageViews.add(page);
        }
        refreshAdapter();
    }

    public void setCurrentIndex(int index) {
        // Out-of-range indices are ignored; for example, index 3 with three pages does nothing.
        if (index < 0 || index >= pageViews.size())
            return;

        pager.setCurrentItem(index);
    }

    public void setOnPageChangeListener(PageSelectedListener listener) {
        pageListeners.clear();
        pageListeners.add(listener);
    }

    public PanelViewPager(Context con, AttributeSet attr) {
        super(con, attr);

        initPager();
    }

    public PanelViewPager(Context con, AttributeSet attr, int style) {
        super(con, attr, style);
        initPager();
    }


}
