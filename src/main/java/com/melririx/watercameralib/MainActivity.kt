/*
 * Builds a single-tab screen. Four parallel one-element lists (titles, unselected icons, selected
 * icons, fragments) go in that order into the navBar builder chain in initView, along with the
 * fragment manager and two gray colors. A TabSelectListener is then attached. If binding is null,
 * none of this runs.
 */
package com.melririx.watercameralib

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.valrotia.base.util.EasyNavigationBar
import com.valrotia.base.view.BaseActivity
import com.melririx.watercameralib.databinding.ActivityMainBinding
import com.melririx.watercameralib.fragment.TabWaterMark
import kotlin.collections.w_2

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * The four lists are matched by index, so they must stay the same length and order. Index 0 is
     * the only tab.
     */
    private val tabTitles = w_2.S(
        "相机",
    )
    private val tabUnselectedIcons: List<Any> = w_2.S(
        R.mipmap.ic_launcher,
    )
    private val tabSelectedIcons: List<Any> = w_2.S(
        R.mipmap.ic_launcher,
    )
    /**
     * TabWaterMark is created once, when the activity object is constructed, not when its tab is
     * shown.
     */
    private val tabFragments: List<Fragment> = w_2.S(
        TabWaterMark(),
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

    private class TabSelectListener : EasyNavigationBar.m_2 {
        override fun a(view: View?, position: Int): Boolean {
            // Both overrides return false for every view and position.
            return false
        }

        override fun b(view: View?, position: Int): Boolean {
            return false
        }
    }
}
