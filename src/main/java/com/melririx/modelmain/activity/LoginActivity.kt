/*
 * Runs a login screen that offers WeChat and QQ sign-in, but only after the user has ticked the
 * agreement text. A login tap creates a QqLoginHelper and starts the matching flow. Outcomes come
 * back through LiveDataStore. Failures show a toast. Successes go to UserHttpApiTool.binder with a
 * flag that tells WeChat from QQ, and the screen then toasts the result and closes. The helper
 * that started the login is kept in a field so onActivityResult can pass SDK results to its
 * listener.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valrotia.base.util.logEvent
import com.valrotia.base.util.setClickSpan
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.tencent.tauth.Tencent
import com.melririx.modelmain.R
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.databinding.DialogLoginBinding
import com.melririx.modelmain.util.LiveDataStore
import com.melririx.modelmain.util.QqLoginHelper
import com.melririx.modelmain.util.UserHttpApiTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<DialogLoginBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_login

    /**
     * Null until the first login tap and replaced on every tap; if it is still null, the SDK
     * results are forwarded with a null listener.
     */
    private var loginHelper: QqLoginHelper? = null

    override fun initView() {
        observeLiveData()
        initAgreement()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hand Tencent SDK results over to the stored helper's listener
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginHelper?.listener)
        }
        // super still runs for every request code, so result handling in the base class is kept.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun observeLiveData() {
        // binder is launched on the Default dispatcher, and its callback switches to Main because
        // showToast and finish touch the UI. runCatching only catches exceptions thrown while
        // launching, not those raised inside the coroutine.
        fun startLogin(data: BinderUserData, isWeixin: Boolean) = runCatching {
            CoroutineScope(Dispatchers.Default).launch {
                UserHttpApiTool.binder(data, isWeixin) { success ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (success) {
                            showToast("登录成功！")
                        } else {
                            showToast("登录失败！请稍后重试。")
                        }
                        // The screen finishes whether the bind succeeded or failed, so a failed
                        // bind cannot be retried from here.
                        finish()
                    }
                }
            }
        }
        // These observers are tied to this activity's lifecycle, and each failure value is shown
        // to the user exactly as received.
        LiveDataStore.loginQqFailData.observe(this) {
            showToast(it)
        }
        LiveDataStore.loginQqSuccessData.observe(this) { data ->
            logEvent("loginQQSuccessLiveData")
            // false marks the QQ path, while the WeChat observer passes true.
            startLogin(data, false)
        }

        LiveDataStore.loginWxFailData.observe(this) {
            showToast(it)
        }
        LiveDataStore.loginWxSuccessData.observe(this) { data ->
            logEvent("loginWxSuccessLiveData")
            startLogin(data, true)
        }
    }

    private fun initAgreement() {
        binding?.apply {
            // Each agreement span opens MyWebActivity and passes the document address under the
            // "url" key.
            isAgreement.setClickSpan("《用户协议》", "#6C80FF") {
                val bundle  = Bundle()
                bundle.putString("url",  "http://www.agreements.example/7cc2ffa0-8619-4f69-868c-55ffdf8be0c7.html")
                startActivity(
                    Intent(
                        this@LoginActivity,
                        MyWebActivity::class.java
                    ).apply { putExtras(bundle) }
                )
            }
            isAgreement.setClickSpan("《隐私协议》", "#6C80FF") {
                val bundle  = Bundle()
                bundle.putString("url",  "http://www.agreements.example/3ae12196-0e83-40cc-b183-912b95eae748.html")
                startActivity(
                    Intent(
                        this@LoginActivity,
                        MyWebActivity::class.java
                    ).apply { putExtras(bundle) }
                )
            }
            // The view's selected state serves as the consent flag that runIfAgreed checks, and
            // each tap on this text flips it.
            isAgreement.setClickSpan("我已阅读并同意", "#333333") {
                isAgreement.isSelected =  !isAgreement.isSelected
            }
            tvWxLogin.setOnClickListener { onWxLoginClick(it) }
            tvQQLogin.setOnClickListener { onQqLoginClick(it) }
        }
    }

    /**
     * Both login buttons go through this guard, so no login starts until consent is given.
     */
    private fun runIfAgreed(action: () -> Unit) {
        if (binding?.isAgreement?.isSelected == true) {
            action()
        } else {
            showToast("请阅读并同意用户协议及隐私协议")
        }
    }

    private fun onWxLoginClick(v: View) {
        runIfAgreed {
            // The QQ helper class also drives WeChat login, and a new instance replaces the old
            // one on every tap.
            loginHelper = QqLoginHelper(this)
            loginHelper?.loginWithWeChat()
        }
    }

    private fun onQqLoginClick(v: View) {
        runIfAgreed {
            loginHelper = QqLoginHelper(this)
            loginHelper?.login()
        }
    }

}
