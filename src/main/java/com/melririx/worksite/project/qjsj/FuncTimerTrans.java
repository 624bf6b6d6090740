/*
 * Builds a screen with two tabs, one for the date calculator view and one for the time calculator
 * view, and keeps the toolbar title in step with the selected tab. Each tab's indicator is a small
 * view inflated by createTabView.
 */
package com.melririx.worksite.project.qjsj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melririx.worksite.R;
import com.melririx.worksite.databinding.AcFuncTimerBinding;
import com.melririx.worksite.project.vb.VbBaseActivity;

public class FuncTimerTrans extends VbBaseActivity<AcFuncTimerBinding> {

    @Override
    public void bindOtherLayouts() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //设置tabHost
        binding.tabhost.setup();
        View dateView = createTabView(binding.datecalView.getImage(), binding.datecalView.getTitle());
        // The tag strings given to newTabSpec are the ones the change listener compares against,
        // so a renamed tag must be renamed in both places.
        binding.tabhost.addTab(binding.tabhost.newTabSpec("date_tab").setIndicator(dateView).setContent(R.id.datecalView));
        View timeView = createTabView(binding.timecalView.getImage(), binding.timecalView.getTitle());
        binding.tabhost.addTab(binding.tabhost.newTabSpec("time_tab").setIndicator(timeView).setContent(R.id.timecalView));

        // The listener is set after both tabs are added, so it does not run for the first tab that
        // addTab selects; it only runs on later tab changes.
        binding.tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                TextView center = binding.itToolbar.findViewById(R.id.common_tv_header);
                // Only the two tags added above are handled; any other tag leaves the title as it
                // was.
                if (tabId.equals("date_tab")) {
                    center.setText(R.string.date);
                }
                else if (tabId.equals("time_tab")) {
                    center.setText(R.string.time);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    //创建tab item视图
    public final View createTabView(int resId, int redId) {
        View v = LayoutInflater.from(this).inflate(R.layout.timer_tab_item_view, null);
        TextView tv = (TextView) v.findViewById(R.id.tabText);
        // redId is taken as a string resource id, and setText(int) resolves it to text.
        tv.setText(redId);
        return v;
    }
}
