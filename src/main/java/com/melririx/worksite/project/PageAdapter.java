/*
 * Adapter for ViewPager2 that serves a caller-supplied list of Fragment instances as pages, one
 * page per entry, and can be hosted by an activity or a parent fragment. A null list gives zero
 * pages.
 */
package com.melririx.worksite.project;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class PageAdapter extends FragmentStateAdapter {

    public static final String TAG = "WorksPageAdapter";

    public List<Fragment> fragments;

    public PageAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public PageAdapter(@NonNull Fragment fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position instead of building a new one; when the
        // list is null the count is zero, so this is not called.
        Fragment fragment = fragments != null ? fragments.get(position) : null;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments != null ? fragments.size() : 0;
    }

}
