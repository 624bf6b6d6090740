/*
 * Fills the about screen once, in initView. Back on the toolbar closes the activity, and the
 * version line is built from AppInfo.getVersionName(). The filing text and its link both come from
 * AdvertHelper.advertAppSet.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.os.Bundle
import com.valrotia.base.util.AppInfo
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityAboutUsBinding
import com.melririx.modelmain.util.AdvertHelper

/**
 * 关于我们: the app's logo and version, and the ICP filing number from the server's app set; the
 * filing number opens the filing site.
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            tvVersion.text = "版本号：V${AppInfo.getVersionName()}"
            val appSet = AdvertHelper.advertAppSet
            tvICP.text = appSet?.F_BeianCode ?: ""
            tvICP.setOnClickListener {
                val url = appSet?.F_BeianUrl ?: ""
                // When appSet is null or the link is empty, a tap does nothing; otherwise
                // MyWebActivity receives the link under the "url" extra.
                if (url.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    startActivity(Intent(this@AboutUsActivity, MyWebActivity::class.java).putExtras(bundle))
                }
            }
        }
    }
}
