/*
 * Shows a login dialog that allows WeChat or QQ sign-in only after the user has accepted the
 * agreement, then binds the resulting account on the server. A login tap first checks whether the
 * agreement text is selected, and only then creates a fresh QqLoginHelper and starts its login.
 * The Tencent SDK sends its result back through onActivityResult, which passes it to that helper's
 * listener. initView observes LiveDataStore for success and failure values. A success value goes
 * to UserHttpApiTool.binder on the IO dispatcher, and its callback shows a toast and dismisses the
 * dialog on the main thread.
 */
package com.melririx.modelmain.dialog.my

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.view.BaseDialogFragment
import com.tencent.connect.common.Constants
import com.tencent.tauth.Tencent
import com.melririx.modelmain.R
import com.melririx.modelmain.activity.MyWebActivity
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.databinding.DialogLoginBinding
import com.melririx.modelmain.util.LiveDataStore
import com.melririx.modelmain.util.QqLoginHelper
import com.melririx.modelmain.util.UserHttpApiTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginDialog:BaseDialogFragment<DialogLoginBinding>() {

    private var agree :((Boolean)->Unit)? = null
    /**
     * Kept as a field so that onActivityResult can pass the listener of the helper that started
     * the current login; each login tap replaces it with a new instance.
     */
    var qqhelper :QqLoginHelper? = null

    companion object {
        @JvmStatic
        fun newInstance(agreeClick :((Boolean)->Unit)) : LoginDialog {
            return LoginDialog().apply {
                agree = agreeClick
            }
        }
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(1f,260f,true)
    }

    override fun initView(view: View) {
        initView()
        click()
    }
     private fun click(){
         binding?.apply {
             // Each span makes one phrase inside the isAgreement text tappable; the two policy
             // spans open MyWebActivity with the page address in the "url" extra.
             CommonUtils.setClickSpan(isAgreement,"《用户协议》","#6C80FF"){
                 val intent  = Intent(requireActivity(),MyWebActivity::class.java)
                 val bun = Bundle()
                 bun.putString("url", "http://www.policy.example/7cc2ffa0-8619-4f69-868c-55ffdf8be0c7.html")
                 intent.putExtras(bun)
                 startActivity(intent)
             }
             CommonUtils.setClickSpan(isAgreement,"《隐私协议》","#6C80FF"){
                 val intent  = Intent(requireActivity(),MyWebActivity::class.java)
                 val bun = Bundle()
                 bun.putString("url", "http://www.policy.example/3ae12196-0e83-40cc-b183-912b95eae748.html")
                 intent.putExtras(bun)
                 startActivity(intent)
             }
             // Tapping the consent phrase toggles the selected state of isAgreement, which
             // clickLogin reads as the agreement checkbox.
             CommonUtils.setClickSpan(isAgreement,"我已阅读并同意","#333333"){
                 isAgreement.isSelected = !isAgreement.isSelected
             }
             tvWxLogin.setOnClickListener {
                 clickLogin {
                     qqhelper = QqLoginHelper(requireActivity())
                     qqhelper?.loginWithWeChat()
                 }
             }
             tvQQLogin.setOnClickListener {
                 clickLogin {
                     qqhelper = QqLoginHelper(requireActivity())
                     qqhelper?.login()
                 }
             }
         }
     }

    private fun clickLogin(action:()->Unit){
       // A null binding and an unselected agreement both fail this check because the comparison is
       // against true, so the user gets a toast instead of the login action.
       if (binding?.isAgreement?.isSelected != true){
          CommonUtils.showToast("请阅读并同意用户协议及隐私协议")
       }else{
           action.invoke()
       }
    }

    override fun getLayoutId() = R.layout.dialog_login

    // Hand the Tencent SDK's login results to the helper's listener
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constants.REQUEST_LOGIN
            || requestCode == Constants.REQUEST_APPBAR
        ) {
            // qqhelper is still null if no login was started from this instance, and the safe call
            // then passes null as the listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqhelper?.listener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Binds the third-party account held in data on the server; isWeixin tells binder which
     * platform supplied it.
     */
    private fun login(data:BinderUserData,isWeixin:Boolean){

        runCatching {
            // The network call runs on the IO dispatcher, and its callback switches to Main
            // because showing a toast and calling dismiss() touch the UI.
            CoroutineScope(Dispatchers.IO).launch {
                UserHttpApiTool.binder(data,isWeiXinLogin = isWeixin) {
                    success ->

                    CoroutineScope(Dispatchers.Main).launch {
                        if (success){
                            CommonUtils.showToast("登录成功！")
                        }else{
                            CommonUtils.showToast("登录失败！请稍后重试。")
                        }
                        // The dialog closes after success and after failure alike, so retrying a
                        // failed bind means opening it again.
                        dismiss()
                    }
                }
            }
        }

    }

    private fun initView(){
        // These observers are tied to this fragment's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        LiveDataStore.loginQqFailData.observe(this){
            CommonUtils.showToast(it)
        }
        LiveDataStore.loginQqSuccessData.observe(this){
            CommonUtils.logEvent("loginQQSuccessLiveData")
            // QQ results bind with isWeixin set to false, while the WeChat observer below passes
            // true.
            login(it,false)
        }
        LiveDataStore.loginWxFailData.observe(this){
            CommonUtils.showToast(it)
        }
        LiveDataStore.loginWxSuccessData.observe(this){
            CommonUtils.logEvent("loginWxSuccessLiveData")
            login(it,true)
        }
    }
}
