/*
 * Supplies ViewPager2 with one ClassTypesFragment per category name, passing that name to the
 * fragment's factory. As a FragmentStateAdapter it can destroy off-screen fragments and recreate
 * them from the position later.
 */
package com.melririx.watercameralib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melririx.watercameralib.fragment.ClassTypesFragment;

import java.util.List;

//创建一个Adapter
public class ClassTypePageAdapter extends FragmentStateAdapter {
    private static final String TAG = "com.melririx.watercameralib.adapter.ClassTypePageAdapter";
    /**
     * Held by reference, not copied. getItemCount treats a null list as empty, so createFragment
     * is not asked for any page in that case.
     */
    private List<String> types;

    public ClassTypePageAdapter(@NonNull FragmentActivity fragmentActivity,List<String>types) {
        super(fragmentActivity);
        this.types=types;
    }

    public ClassTypePageAdapter(@NonNull Fragment fragment,List<String>types) {
        super(fragment);
        this.types=types;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        //创建实际的Fragment
        return types!=null?  ClassTypesFragment.instance(types.get(position)):null;
    }

    @Override
    public int getItemCount() {
        //返回Fragment数量
        return types!=null?types.size():0;
    }
}
