/*
 * Shows every watermark category as a tab over a swipeable pager. The category names from
 * WatermarkFactory feed both the pager adapter, which makes one page per name, and the tab labels,
 * so tab i and page i name the same category.
 */
package com.melririx.watercameralib.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melririx.watercameralib.adapter.ClassTypePageAdapter;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.databinding.PageWatermarkTypeBinding;

import java.util.List;

import app.watermark.WatermarkFactory;

public class WaterMarkTypePage extends VbBaseActivity<PageWatermarkTypeBinding> {

    public static final String TAG="WaterMarkTypePage";
    public TabLayoutMediator tabLayoutMediator;

    public List<String> types;

    public ClassTypePageAdapter adapter;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        types=WatermarkFactory.getCategoryNames();

        //初始化viewpager2相关信息
        adapter= new ClassTypePageAdapter(this,types);
        bind.viewpager2.setAdapter(adapter);
        bind.viewpager2.setUserInputEnabled(true);
        // -1 is ViewPager2's default limit, so off-screen pages are left to the pager's own
        // caching rather than kept alive.
        bind.viewpager2.setOffscreenPageLimit(-1);

        tabLayoutMediator= new TabLayoutMediator(bind.tablayout, bind.viewpager2, true,true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(types.get(position));
            }
        });

        // Attaching needs the adapter already set on the pager; the mediator then builds one tab
        // per page, and with autoRefresh true it rebuilds the tabs when the adapter's data
        // changes.
        tabLayoutMediator.attach();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
