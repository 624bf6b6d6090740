/*
 * PagerAdapter over a prepared list of views, where each page's view also serves as its key
 * object.
 */
package com.melririx.worksite.project.formula.calculator;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PanelSwitcherAdapter extends PagerAdapter {
    public List<View> views;

    public PanelSwitcherAdapter(List<View> views) {
        super();
        // The list is kept by reference, so changes its owner makes to it show up in getCount.
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserted at child index 0; the returned view is matched back by identity in
        // isViewFromObject.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
