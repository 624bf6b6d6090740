/*
 * Ruler screen built on the workbase BaseActivity, with swipe-back enabled. initView looks up the
 * content layout and back button by id and makes the button finish the activity.
 */
package com.melririx.worksite.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.melririx.worksite.R
import com.melririx.worksite.workbase.BaseActivity

class RulerActivity : BaseActivity() {
    var contentLayout: RelativeLayout? = null
    private var backButton: ImageView? = null

    override val layoutId: Int
        get() = R.layout.activity_ruler

    override val isSwipeBackEnabled: Boolean
        get() = true

    override fun initListener() {
    }

    override fun initView() {
        // These casts throw if an id is missing or is another view type. The assertion below
        // relies on them.
        contentLayout = findViewById<View>(R.id.rl_content) as RelativeLayout
        backButton = findViewById<View>(R.id.ruler_back) as ImageView
        backButton!!.setOnClickListener{
            onBackClick(it)
        }
    }

    override fun initData() {
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
