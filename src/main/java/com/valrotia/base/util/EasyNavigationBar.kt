package com.valrotia.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 *Description:底部导航栏：上面是页面（ViewPager），下面一排图标加文字的标签。
 * S0 标题，r0 未选中图标，x0 选中图标，S 页面，T FragmentManager，z 能否左右滑动切换，
 * s0 未选中文字颜色，C0 选中文字颜色，u 生成；K0 设置标签点击监听。
 **/
class EasyNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * 标签点击：a 点未选中的标签，b 点已选中的标签；返回 true 表示自己处理，不切换页面
     */
    interface m_2 {
        fun a(view: View?, position: Int): Boolean
        fun b(view: View?, position: Int): Boolean
    }

    private var titles: List<String> = emptyList()
    private var normalIcons: List<Any> = emptyList()
    private var selectIcons: List<Any> = emptyList()
    private var fragments: List<Fragment> = emptyList()
    private var fragmentManager: FragmentManager? = null
    private var canScroll = false
    private var normalTextColor = 0xFF666666.toInt()
    private var selectTextColor = 0xFF333333.toInt()
    private var listener: m_2? = null

    private val pager = SwitchablePager(context).apply { id = View.generateViewId() }
    private val tabBar = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val tabViews = mutableListOf<View>()

    init {
        orientation = VERTICAL
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(tabBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun S0(titles: List<String>) = apply { this.titles = titles }

    fun r0(icons: List<Any>) = apply { normalIcons = icons }

    fun x0(icons: List<Any>) = apply { selectIcons = icons }

    fun S(fragments: List<Fragment>) = apply { this.fragments = fragments }

    fun T(fragmentManager: FragmentManager) = apply { this.fragmentManager = fragmentManager }

    fun z(canScroll: Boolean) = apply { this.canScroll = canScroll }

    fun s0(color: Int) = apply { normalTextColor = color }

    fun C0(color: Int) = apply { selectTextColor = color }

    fun K0(listener: m_2) {
        this.listener = listener
    }

    /** 按设置生成页面和标签 */
    fun u(): EasyNavigationBar {
        val manager = fragmentManager ?: throw IllegalStateException("fragmentManager is not set")
        pager.canScroll = canScroll
        pager.offscreenPageLimit = maxOf(1, fragments.size)
        pager.adapter = object : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = fragments[position]
            override fun getCount() = fragments.size
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        tabBar.removeAllViews()
        tabViews.clear()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        for (i in fragments.indices) {
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                addView(ImageView(context))
                addView(TextView(context).apply { text = titles.getOrNull(i) ?: ""; gravity = Gravity.CENTER })
                setOnClickListener { onTabClick(this, i) }
            }
            tabViews.add(tab)
            tabBar.addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(pager.currentItem)
        return this
    }

    private fun onTabClick(view: View, position: Int) {
        if (position == pager.currentItem) {
            listener?.b(view, position)
            return
        }
        if (listener?.a(view, position) == true) return
        pager.setCurrentItem(position, canScroll)
    }

    private fun select(position: Int) {
        tabViews.forEachIndexed { i, tab ->
            val selected = i == position
            val icon = (if (selected) selectIcons else normalIcons).getOrNull(i)
            val image = (tab as LinearLayout).getChildAt(0) as ImageView
            when (icon) {
                is Int -> image.setImageResource(icon)
                is Drawable -> image.setImageDrawable(icon)
                else -> image.setImageDrawable(null)
            }
            (tab.getChildAt(1) as TextView).setTextColor(if (selected) selectTextColor else normalTextColor)
            tab.isSelected = selected
        }
    }

    /** 不能滑动时不响应左右拖动，只能点标签切换 */
    private class SwitchablePager(context: Context) : ViewPager(context) {
        var canScroll = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

        override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)
    }
}
