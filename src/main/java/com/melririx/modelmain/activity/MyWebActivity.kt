/*
 * Loads the URL from the intent's "url" extra into a WebView with JavaScript on, zoom off and a
 * fixed font size of 18; if the extra is missing, an empty string is loaded.
 */
package com.melririx.modelmain.activity

import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityWebBinding

class MyWebActivity : BaseActivity<ActivityWebBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }


    override fun initView() {
        var url = intent.extras?.getString("url") ?: ""
        binding?.let {
            it.webView.settings.javaScriptEnabled = true
            it.webView.settings.setSupportZoom(false)
            it.webView.settings.setDefaultFixedFontSize(18);
            it.webView.loadUrl(url)
        }

    }


}
