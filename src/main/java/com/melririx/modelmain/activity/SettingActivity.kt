/*
 * Implements the settings screen: initView wires the toolbar and each text row to a handler, and
 * it shows the logout and account-cancel rows only when UserSettings.isLogin2 is true. Four rows
 * open MyWebActivity with a fixed page address. Logout and cancellation call UserHttpApiTool on
 * the IO dispatcher, and their callback objects switch to the main dispatcher to toast the result
 * and dismiss the shared progress from DialogManagerTool. The clear-data row asks for
 * confirmation, shows a blocking dialog held in progressDialog, then clears the app's user data
 * one second later on a Timer thread.
 */
package com.melririx.modelmain.activity

import android.app.AlertDialog
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivitySettingBinding
import com.melririx.modelmain.dialog.my.CheHuiDialog
import com.melririx.modelmain.dialog.my.ZhuXiaoDialog
import com.melririx.modelmain.util.DialogManagerTool
import com.melririx.modelmain.util.UserHttpApiTool
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Assigned only in the confirm branch of showCheHuiDialog, before the timer that reads it is
     * scheduled; reading it before any confirmation throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: AlertDialog
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        binding?.run {
            this.toolbar.setNavigationOnClickListener {
                this@SettingActivity.onBackClick(it)
            }
            // INVISIBLE rather than GONE keeps the rows' space in the layout, so the rows around
            // them stay in place whether or not the user is logged in.
            if (UserSettings.isLogin2) {
                this.tvLogOut.visibility = View.VISIBLE
                this.tvTuiLogin.visibility = View.VISIBLE
            } else {
                this.tvLogOut.visibility = View.INVISIBLE
                this.tvTuiLogin.visibility = View.INVISIBLE
            }
            this.tvUserAgreement.setOnClickListener {
                openUserAgreement(it)
            }
            this.tvPrivacy.setOnClickListener {
                openPrivacyPolicy(it)
            }
            this.tvUserInfo.setOnClickListener {
                openUserInfo(it)
            }
            this.tvThree.setOnClickListener {
                openThirdPartyPage(it)
            }
            this.tvCheHui.setOnClickListener {
                showCheHuiDialog(it)
            }
            this.tvLogOut.setOnClickListener {
                showZhuXiaoDialog(it)
            }
            this.tvTuiLogin.setOnClickListener {
                exitLoginClick(it)
            }
        }
    }

    private fun openThirdPartyPage(view: View) {
        val intent = Intent(this, MyWebActivity::class.java)
        val bundle = Bundle()
        // The four document openers differ only in the address put under the "url" extra; each
        // starts a new MyWebActivity on every tap.
        bundle.putString("url", "http://www.app-docs.example/31fd8079-65b6-43b8-97bd-946385b30026.html")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openUserInfo(view: View) {
        val intent = Intent(this, MyWebActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", "http://www.app-docs.example/e14b12fe-1114-4970-b479-4cecf2a1336e.html")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openPrivacyPolicy(view: View) {
        val intent = Intent(this, MyWebActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", "http://www.app-docs.example/3ae12196-0e83-40cc-b183-912b95eae748.html")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openUserAgreement(view: View) {
        val intent = Intent(this, MyWebActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", "http://www.app-docs.example/7cc2ffa0-8619-4f69-868c-55ffdf8be0c7.html")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun exitLoginClick(view: View) {
        exitLogin()
    }

    private fun exitLogin() {
        // The progress opened here is closed only by ExitLoginCallback, so it stays up until
        // UserHttpApiTool invokes that callback.
        DialogManagerTool.showProgress(this, "正在为您处理中！请稍等。")
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.quit(ExitLoginCallback)
        }
    }

    /**
     * Declared as an object, so it holds no reference to the activity; it posts to Main because
     * the toast and dialog dismissal touch UI and the callback may arrive on a background thread.
     */
    object ExitLoginCallback : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            CoroutineScope(Dispatchers.Main).launch {
                CommonUtils.showToast("退出账号" + (if (success) "成功" else "失败") + "!")
                DialogManagerTool.dismissProgress()
            }
        }
    }

    /**
     * Follows the same progress-then-callback pattern as exitLogin, with CancelLoginCallback
     * closing the progress.
     */
    private fun cancelLogin() {
        DialogManagerTool.showProgress(this, "正在为您处理中！请稍等。")
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.cancel(CancelLoginCallback)
        }
    }

    object CancelLoginCallback : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            CoroutineScope(Dispatchers.Main).launch {
                CommonUtils.showToast("注销账号" + (if (success) "成功" else "失败") + "!")
                DialogManagerTool.dismissProgress()
            }
        }
    }

    private fun showZhuXiaoDialog(view: View) {
        // Only a true result from the dialog starts cancellation; false leaves the account
        // untouched.
        ZhuXiaoDialog.newInstance {
            if (it) {
                cancelLogin()
            }
        }.show(supportFragmentManager, "zhu_xiao")
    }

    private fun showCheHuiDialog(view: View) {
        CheHuiDialog.newInstance {
            if (it) {
                // A new dialog is built on each confirmation, and it is made non-cancelable so the
                // user cannot close it by back press or an outside tap during the one-second wait.
                progressDialog = AlertDialog.Builder(this).create()
                progressDialog.setMessage("清除中，请稍后。。。")
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)
                DialogManagerTool.showDialog(progressDialog)
                // TimerTask.run executes on the Timer's own background thread after 1000 ms, not
                // on the main thread; clearApplicationUserData wipes the app's data and kills its
                // process, so nothing in this activity runs after it.
                Timer().schedule(
                    object : TimerTask() {
                        override fun run() {
                            progressDialog.dismiss()
                            val activityManager =
                                CommonUtils.getContext()
                                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            activityManager.clearApplicationUserData()

                        }
                    },
                    1000
                )
            }
        }.show(supportFragmentManager, "che_hui")
    }

    /**
     * Returns whether this app currently holds the draw-over-other-apps permission.
     */
    private fun canDrawOverlays(context: Context): Boolean {
        // 检查宿主应用程序是否有“悬浮窗”权限
        return Settings.canDrawOverlays(context)
    }

    private fun requestOverlayPermission(context: Context) {
        // 跳转到弹出“悬浮窗”权限页面以请求权限
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + context.packageName)
        )
        // 设置flag让“悬浮窗”请求页面以一个新的 activity task的方式弹出
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_ACTIVITY_NEW_TASK lets this start work even when the given context is not an
        // activity.
        context.startActivity(intent)
    }
}
