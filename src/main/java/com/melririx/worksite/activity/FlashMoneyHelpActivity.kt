/*
 * Help screen whose toolbar navigation button closes the activity. initView wires the click to
 * onNavigationClick, which calls finish. If binding is null, no listener is set.
 */
package com.melririx.worksite.activity

import android.view.View
import com.valrotia.base.view.BaseActivity
import com.melririx.worksite.R
import com.melririx.worksite.databinding.ActivityFlashMoneyHelpBinding

class FlashMoneyHelpActivity : BaseActivity<ActivityFlashMoneyHelpBinding>() {


    override fun getLayoutId() = R.layout.activity_flash_money_help

    override fun initView() {
        binding?.run {
            toolbar.setNavigationOnClickListener {
                onNavigationClick(it)
            }
        }
    }

    private fun onNavigationClick(view: View) {

        finish()
    }
}
