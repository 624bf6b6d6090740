/*
 * Supplies ViewPager2 with pages taken from a caller-provided list of Fragment instances, hosted
 * by an activity, a fragment, or a fragment manager with a lifecycle. The page count is the list
 * size, and each position returns the fragment at that index; a null list yields zero pages.
 */
package com.melririx.watercameralib.bar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class HiPageAdapter extends FragmentStateAdapter {

    public static final String TAG = "HiPageAdapter";
    public List<Fragment> fragments;

    public HiPageAdapter(@NonNull FragmentActivity fragmentActivity,
                         List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public HiPageAdapter(@NonNull Fragment fragment,
                         List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public HiPageAdapter(@NonNull FragmentManager fragmentManager,
                         @NonNull Lifecycle lifecycle,
                         List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new one, so a position maps to the
        // fragment object held at that index of the list.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
