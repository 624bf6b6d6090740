/*
 * Shows a bottom sheet that lists watermark templates in tabs, one page per category name from
 * WatermarkFactory, and reports the pick through WaterChooseInterface. initView finds the tab bar
 * and pager in mRootView and fills them through getSyTypeList. initEvent forwards each page
 * selection to onPageChange. onStart sets the sheet's peek height.
 */
package com.melririx.watercameralib.dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrevan.viewpagedialog.ScreenUtils;
import com.lanrevan.viewpagedialog.WatermarkTypeDialogFragment;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.adapter.DialogPageAdapter;
import com.melririx.watercameralib.data.WaterMarkConfigModel;

import java.util.ArrayList;
import java.util.List;

import app.watermark.WatermarkFactory;

public class WaterMarkTypeDialog extends WatermarkTypeDialogFragment {
    private TabLayout tabLayout;
    private ViewPager viewpager;

    private WaterChooseInterface waterChooseInterface;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private boolean isPhoto = false;

    public interface WaterChooseInterface {
        void onSelect(WaterMarkConfigModel configModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_sheet;
    }

    /**
     * The adapter takes waterChooseInterface at construction, so setWaterChooseInterface must be
     * called before initView runs. The offscreen limit equals the category count, which keeps
     * every page alive once it is created. setupWithViewPager takes the tab titles from the
     * adapter.
     */
    private void getSyTypeList() {
        List<String> titles = WatermarkFactory.getCategoryNames();
        DialogPageAdapter adapter = new DialogPageAdapter(getChildFragmentManager(), titles,
                waterChooseInterface);
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(adapter);
        //绑定
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initView() {
        tabLayout = mRootView.findViewById(R.id.tablayout);
        viewpager = mRootView.findViewById(R.id.viewpager);
        // A zero-height indicator hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        getSyTypeList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Peek height is two thirds of the screen height in whole pixels: a 2400 px screen gives
        // 1600 px.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight(getContext()) * 2 / 3);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageChange(viewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setIsPhoto() {
        isPhoto = true;
    }

    public void setWaterChooseInterface(WaterChooseInterface waterChooseInterface) {
        this.waterChooseInterface = waterChooseInterface;
    }

}
