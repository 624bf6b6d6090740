/*
 * Backs a ViewPager with one DialogTypeFragment per category name, giving every page the same
 * choice callback so a pick on any page goes to that one callback. The tab title of each page is
 * the category name itself.
 */
package com.melririx.watercameralib.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melririx.watercameralib.dialog.WaterMarkTypeDialog;
import com.melririx.watercameralib.fragment.DialogTypeFragment;

import java.util.List;

public class DialogPageAdapter extends FragmentPagerAdapter {

    private List<String> waterClassfyModelList;
    private WaterMarkTypeDialog.WaterChooseInterface waterChooseInterface;

    public DialogPageAdapter(@NonNull FragmentManager fm,List<String> waterClassfyModelList,WaterMarkTypeDialog.WaterChooseInterface waterChooseInterface) {
        // With this behavior only the visible page is resumed and the others stop at STARTED, so
        // resume-time work runs only for the shown page.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.waterClassfyModelList=waterClassfyModelList;
        this.waterChooseInterface=waterChooseInterface;
    }

    @Override
    public int getCount() {
        return waterClassfyModelList.size();
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is stored yet for the position, so
        // each page is created once and then reused.
        return DialogTypeFragment.instance(waterClassfyModelList.get(position),waterChooseInterface);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return waterClassfyModelList.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
