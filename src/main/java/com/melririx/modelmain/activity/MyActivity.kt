/*
 * Shows the user profile screen: a fixed menu list plus avatar, nickname, VIP status and account
 * buttons, all filled from UserSettings. Header views are redrawn by refreshUserInfo on every
 * resume and after each account action. Deleting the account and logging out work the same way:
 * show a progress dialog, call UserHttpApiTool on an IO coroutine, then switch to Main to show a
 * toast, dismiss the progress dialog and refresh the header. Deleting the account only runs after
 * the ZhuXiaoDialog callback reports true.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.adapter.MyAdapter
import com.melririx.modelmain.databinding.FragmentMyBinding
import com.melririx.modelmain.dialog.my.ZhuXiaoDialog
import com.melririx.modelmain.util.DialogManagerTool
import com.melririx.modelmain.util.UserHttpApiTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers this screen under this path, so ARouter can open it by path.
 */
@Route(path = "/vip/MyActivity")
class MyActivity : BaseActivity<FragmentMyBinding>() {

    /**
     * Set only inside initView when the binding has a recyclerView, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyAdapter //列表的适配器
    //菜单数据
    val menuItems = arrayListOf(
        "水印相机",
        "关于我们",
        "意见反馈",
        "联系客服",
        "设置"
    )


    //返回布局的id
    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initView() {
        val binding = binding

        //recyclerView内容
        binding?.recyclerView?.let {
            // The adapter gets the fragment manager and this activity along with the item layout;
            // the menu strings above become its rows.
            adapter = MyAdapter(supportFragmentManager, R.layout.item_my, this)
            it.adapter = adapter
            adapter.setData(menuItems)
        }
        // Listeners are bound after the list is set up, within the same initView pass.
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in initView means the header shows the new login or VIP
        // state after returning from LoginActivity or VipActivity.
        refreshUserInfo()
    }

    fun cancelLogin() {
        DialogManagerTool.showProgress(this, "正在为您处理中！请稍等。")
        // The network call runs off the main thread. Its boolean callback is moved back to Main
        // because the toast, the dialog and the view updates must run on the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.cancel {
                CoroutineScope(Dispatchers.Main).launch {
                    // One template gives either the success or the failure wording, depending on
                    // the callback flag.
                    CommonUtils.showToast("注销账号${if (it) "成功" else "失败"}!")
                    DialogManagerTool.dismissProgress()
                    refreshUserInfo()
                }
            }
        }
    }

    /**
     * 绑定点击事件监听器
     */
    fun bindListeners() {
        binding?.apply {
            // 返回按钮点击事件
            itToolbar.setNavigationOnClickListener { onBackClick(it) }
            // VIP图标点击事件
            ivVipIcon.setOnClickListener { onVipIconClick(it) }
            // 头像点击事件
            ivTouXiang.setOnClickListener { onAvatarClick(it) }
            // 注销账号按钮点击事件
            tvCheHui.setOnClickListener { onCancelAccountClick(it) }
            // 退出登录按钮点击事件
            tvTuiLogin.setOnClickListener { onExitLoginClick(it) }
        }
    }
    /**
     * 返回按钮点击事件处理
     * @param view 被点击的视图
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * VIP图标点击事件处理
     * @param view 被点击的视图
     */
    private fun onVipIconClick(view: View) {
        val intent = Intent(this, VipActivity::class.java)
        startActivity(intent)
    }

    /**
     * 头像点击事件处理
     * @param view 被点击的视图
     */
    private fun onAvatarClick(view: View) {
        // A tap opens login only for a logged-out user; when logged in, the tap does nothing.
        if (!UserSettings.isLogin2) {
            var intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 注销账号按钮点击事件处理
     * @param view 被点击的视图
     */
    private fun onCancelAccountClick(view: View) {
        // A logged-in user must confirm in the dialog first, and cancelLogin runs only when its
        // callback passes true; a logged-out user just gets a toast.
        if (UserSettings.isLogin2) {
            ZhuXiaoDialog.newInstance {
                if (it) {
                    //注销账号
                    cancelLogin()
                }
            }.show(supportFragmentManager, "zhu_xiao")
        } else {
            CommonUtils.showToast("暂无登录账号，无法注销");
        }
    }

    /**
     * 退出登录按钮点击事件处理
     * @param view 被点击的视图
     */
    private fun onExitLoginClick(view: View) {
        // Unlike deleting the account, logging out starts at once with no confirmation.
        exitLogin()
    }

    /**
     * 退出登录
     */
    fun exitLogin() {
        DialogManagerTool.showProgress(this, "正在为您处理中！请稍等。")
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.quit {
                CoroutineScope(Dispatchers.Main).launch {
                    CommonUtils.showToast("退出账号${if (it) "成功" else "失败"}!")
                    DialogManagerTool.dismissProgress()
                    refreshUserInfo()
                }
            }
        }
    }

    //刷新用户信息
    fun refreshUserInfo() {
        binding?.apply {
            Glide.with(this@MyActivity)
                .load(UserSettings.userImgUrl)
                .placeholder(R.mipmap.ic_logo)
                .into(ivTouXiang)

            // 昵称显示
            tvName.setText(if(UserSettings.userName == "") "游客账户" else UserSettings.userName)
            // When no name is set, the line above shows a guest label. INVISIBLE keeps the logout
            // button's space in the layout, so the header does not shift when the login state
            // changes.
            if (UserSettings.isLogin2) {
                tvTuiLogin.visibility = View.VISIBLE
            } else {
                tvTuiLogin.visibility = View.INVISIBLE
            }

            // A logged-out user sees a login hint and a logged-in non-VIP sees an upgrade prompt.
            // A VIP sees the expiry prefix followed by outTimeVip2, or by a permanent label when
            // it equals the fixed literal below.
            tvDetail.setText(
                if (UserSettings.isLogin2) {
                    if (UserSettings.isVip2) {
                        val vipText = if (UserSettings.outTimeVip2 == "9999-01-01"){
                            "永久"
                        } else {
                            UserSettings.outTimeVip2
                        }
                        "会员期限：" + vipText
                    } else {
                        "开通会员享特权"
                    }
                } else {
                    "点击头像登陆"
                }
            )
        }
    }
}
