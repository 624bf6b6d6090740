/*
 * Shows the contact URL from AdvertHelper in a WebView through AgreementWebHelper, with a progress
 * bar. File chooser results come back through onActivityResult and go to the callback kept in the
 * companion fields. JavaScript is turned off on pause and back on at resume, and the WebView is
 * destroyed with the activity.
 */
package com.melririx.modelmain.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityServiceQqBinding
import com.melririx.modelmain.util.AdvertHelper
import com.melririx.modelmain.util.serverh5tool.AgreementWebHelper
import com.melririx.modelmain.util.serverh5tool.FileChooserParser

class ServiceH5Activity : BaseActivity<ActivityServiceQqBinding>() {
    companion object {
        /**
         * Companion fields are shared by all instances, so a chooser result goes to whichever
         * callback was stored last.
         */
        var fileUri: Uri? = null
        var fileCallback: ValueCallback<Array<Uri>?>? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_service_qq
    }


    override fun initView() {
        var url = AdvertHelper.getContactUrl()
        CommonUtils.logDebug("url:$url")
        // An empty URL only shows a toast; the load below still runs with it.
        if(url == ""){
            CommonUtils.showToast("未获取到数据，断开连接")
        }
        binding?.let { binding ->
            AgreementWebHelper().setProgressBar(binding.pbNumber)
                .loadAgreement(url, binding.wvAgreement, "", supportFragmentManager)
        }

        // 设置状态栏透明（顶部通栏）
        // 让内容延伸到状态栏区域
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding?.apply {
            this.ivBreak?.setOnClickListener {
                onBackClick(it)
            }
        }
    }

    /**
     * 返回按钮点击事件处理
     * @param view 被点击的视图
     */
    private fun onBackClick(view: View) {
       finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is parsed. Any other request code or result sends
        // null, which still completes the pending callback.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            fileCallback?.onReceiveValue(FileChooserParser().parseResult(data, fileUri))
        } else {
            fileCallback?.onReceiveValue(null)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding?.wvAgreement?.destroy()
    }


    override fun onPause() {
        super.onPause()
        // Paired with onResume, so scripts do not run while the screen is in the background.
        binding?.wvAgreement?.settings?.setJavaScriptEnabled(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        binding?.wvAgreement?.settings?.setJavaScriptEnabled(true)
    }

}
