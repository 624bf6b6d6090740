/*
 * Two-tab main screen. Parallel lists of titles, unselected icons, selected icons and fragments go
 * in order into the navBar builder chain, together with the fragment manager and two colors. A
 * TabSelectListener is then attached. Without a binding, nothing is configured.
 */
package com.melririx.worksite.activity

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.valrotia.base.util.EasyNavigationBar
import com.valrotia.base.view.BaseActivity
import com.melririx.worksite.R
import com.melririx.worksite.databinding.ActivityMainBinding
import com.melririx.worksite.fragment.WorkCalculateFragment
import com.melririx.worksite.fragment.WorkSiteFragment
import kotlin.collections.w_2

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Entry i of each of the four lists belongs to the same tab, so adding a tab means appending
     * to all four. Index 0 pairs WorkSiteFragment and index 1 pairs WorkCalculateFragment.
     */
    private val tabTitles = w_2.S(
        "工地工具",
        "工地计算",
    )
    private val tabUnselectedIcons: List<Any> = w_2.S(
        R.mipmap.ic_logo,
        R.mipmap.ic_logo,
    )
    private val tabSelectedIcons: List<Any> = w_2.S(
        R.mipmap.ic_logo,
        R.mipmap.ic_logo,
    )
    private val tabFragments: List<Fragment> = w_2.S(
        WorkSiteFragment(),
        WorkCalculateFragment(),
    )

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        binding?.run {
            // 配置底部导航栏
            navBar.S0(tabTitles)
                .r0(tabUnselectedIcons)
                .x0(tabSelectedIcons)
                .S(tabFragments)
                .T(supportFragmentManager)
                .z(true)
                .s0(Color.parseColor("#A9A9A9"))
                .C0(Color.parseColor("#333333"))
                .u()
            navBar.K0(TabSelectListener())
        }
    }

    /**
     * Both overrides return false for every view and position.
     */
    private class TabSelectListener : EasyNavigationBar.m_2 {
        override fun a(view: View?, position: Int): Boolean {
            return false
        }

        override fun b(view: View?, position: Int): Boolean {
            return false
        }
    }
}
