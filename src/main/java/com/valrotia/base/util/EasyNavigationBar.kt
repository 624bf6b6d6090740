package com.valrotia.base.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 *Description:底部导航栏。它的生成方法只有两个模块的自测入口调用，那两个入口不在构建里（见 README），
 * 这里只留 worksite 的 ActivityMainBinding 用到的类型。
 **/
class EasyNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
