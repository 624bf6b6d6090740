/*
 * Shows a customer-service screen whose back arrow closes it and whose button opens
 * ServiceH5Activity.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityKeFuBinding

class KeFuActivity : BaseActivity<ActivityKeFuBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_ke_fu
    }

    override fun initView() {
        mBinding?.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            tvButton.setOnClickListener {
                // Opens ServiceH5Activity on top, so this screen stays in the back stack.
                startActivity(Intent(this@KeFuActivity,ServiceH5Activity::class.java))
            }
        }
    }
}
