/*
 * Sells memberships: the screen shows price packages, a choice of payment method and the member
 * service agreement, then starts a WeChat or Alipay payment. initView wires the views and
 * observers. Package lists arrive through handleData or the viewModel's vipGoods, and each tap on
 * a package updates vipData and the shown amount. pay checks the agreement, login and package
 * before asking the viewModel for an order, whose info LiveData is handed to PayManager. Results
 * posted on LiveDataStore lead to paySuccess, which refreshes user info and then closes the
 * screen.
 */
package com.melririx.modelmain.activity

import store.AdvertStore
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.CommonUtils.appendClickableText
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.util.UserSettings
import com.valrotia.base.view.BaseNetActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.adapter.VipPriceAdapter
import com.melririx.modelmain.databinding.ActivityVipBinding
import com.melririx.modelmain.dialog.my.LoginDialog
import com.melririx.modelmain.util.LiveDataStore
import com.melririx.modelmain.util.PayManager
import com.melririx.modelmain.util.UserHttpApiTool
import com.melririx.modelmain.viewmodel.InfoViewModel
import com.sollalor.network.beans.PublicVipData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 会员中心
 */
@Route(path = "/vip/VipActivity")
class VipActivity : BaseNetActivity<ActivityVipBinding, InfoViewModel, List<PublicVipData>>() {
    /**
     * The package that will be bought; set by a tap in the adapter, or to the first list item
     * while still null.
     */
    private var vipData: PublicVipData?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun createViewModel(): InfoViewModel {
        return ViewModelProvider(this).get(InfoViewModel::class.java)
    }

    /**
     * The pay button refuses to proceed while this is -1.
     */
    private var selectedPayType = -1// 1:微信支付，2：支付宝支付
    override fun initView() {
        mBinding?.run {
            // The adapter callback is the only place a user's tap changes vipData, and it also
            // refreshes the amount text.
            adapter = VipPriceAdapter(R.layout.item_vip_money, this@VipActivity) {
                vipData = it
                tvPayValue.text = "${it.disPrice}元"
            }
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DecorationMyItem(10, 30, 30,0))
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Three spans are appended in order: the first opens the agreement page, and the other
            // two toggle the text's selected state, which pay reads as consent.
            tvVipXieYi.appendClickableText("《会员服务协议》","#2966FE"){//超链接可变色,点击事件
                startActivity(
                    Intent(this@VipActivity,
                        MyWebActivity::class.java).putExtras(
                        Bundle().apply {
                            putString("url", "http://www.agreement.example/f3f0633a-604a-4a0f-a121-c1407b6d950f.html")
                        }
                    )
                )
            }
            tvVipXieYi.appendClickableText("购买前请仔细阅读","#666666"){
                tvVipXieYi.isSelected=!tvVipXieYi.isSelected
            }
            tvVipXieYi.appendClickableText("，您点击购买后视为您已同意前述协议","#666666"){
                tvVipXieYi.isSelected=!tvVipXieYi.isSelected
            }

            // WeChat is preselected so the button works without a tap; where the server hides it,
            // the branches below move the selection to the method that stays.
            selectedPayType = 1
            tvWeChatPay.isSelected = true
            tvAlipay.isSelected = false

            // Any payType other than "0", "1" or "2" leaves both methods visible, with WeChat
            // preselected; "0" leaves nothing chosen, so every tap on the pay button only shows a
            // toast.
            if(UserSettings.payType=="1"){//微信支付
                tvAlipay.visibility=View.GONE
            }else if(UserSettings.payType=="2"){//支付宝支付
                tvWeChatPay.visibility=View.GONE
                tvWeChatPay.isSelected = false
                tvAlipay.isSelected = true
                selectedPayType = 2
            }else if(UserSettings.payType=="0"){//都不支付
                tvAlipay.visibility=View.GONE
                tvWeChatPay.visibility=View.GONE
                tvWeChatPay.isSelected = false
                selectedPayType = -1
            }

            //是否需要勾选会员服务协议
            if(!AdvertStore.isAgreementCheckRequired()){
                // With no check required, the checkbox drawable is removed and the state forced to
                // selected, so pay never blocks on it.
                tvVipXieYi.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                tvVipXieYi.isSelected = true
            }else{
                tvVipXieYi.isSelected = false
            }

            // Tapping a method toggles it; selecting one clears the other, while deselecting
            // leaves neither chosen and resets the type to -1.
            tvWeChatPay.setOnClickListener {
                it.isSelected = !it.isSelected

                if (it.isSelected) {
                    tvAlipay.isSelected = false
                    selectedPayType = 1
                } else {
                    selectedPayType = -1
                }
            }
            tvAlipay.setOnClickListener {
                it.isSelected = !it.isSelected

                if (it.isSelected) {
                    tvWeChatPay.isSelected = false
                    selectedPayType = 2
                } else {
                    selectedPayType = -1
                }
            }

            tvPayMoney.setOnClickListener {
                if (selectedPayType == -1) {
                    CommonUtils.showToast("请选择支付方式")
                    return@setOnClickListener
                }
                pay(selectedPayType)
            }

            ivTouXiang.setOnClickListener {//未登录时弹出登录框
                if(!UserSettings.isLogin2){
                    LoginDialog.newInstance(){}.show(supportFragmentManager,"s")
                }
            }
        }

        //支付宝
        viewModel?.run {
            // Each order-info emission builds a new PayManager and launches the Alipay flow with
            // that info.
            aliPayInfo.observe(this@VipActivity) {
                PayManager(this@VipActivity)
                    .payWithAlipay(it)
            }

            aliPayError.observe(this@VipActivity) {
                CommonUtils.showToast(it)
                CommonUtils.log(it)
            }
        }


        //微信
        viewModel?.run {
            // The WeChat flow is the same, using the WeChat payment call.
            wxPayInfo.observe(this@VipActivity) {
                PayManager(this@VipActivity)
                    .payWithPublicWxPay(it)
            }

            wxPayError.observe(this@VipActivity) {
                CommonUtils.log(it)
                CommonUtils.showToast(it)
            }

            //会员列表
            goodsError.observe(this@VipActivity) {
                CommonUtils.showToast(it)
                CommonUtils.log(it)
            }

            // This observer takes the same first-item default as handleData, so a choice the user
            // already made is kept across reloads.
            vipGoods.observe(this@VipActivity) {list->
                if(!list.isNullOrEmpty() && vipData == null){
                    vipData = list[0]
                }

                adapter.setData(list)
            }
        }

        // These LiveDataStore streams carry payment results back to this screen.
        LiveDataStore.run {
            payAliData.observe(this@VipActivity) {
                // Only this exact text counts as Alipay success; any other result string is shown
                // as a toast.
                if(it=="支付成功"){
                    paySuccess()
                }else{
                    CommonUtils.showToast(it)
                }
            }
            payWxFailData.observe(this@VipActivity) {
                CommonUtils.showToast(it)
            }

            // Any emission on the WeChat success stream is treated as success, whatever its value.
            payWxData.observe(this@VipActivity) {
                paySuccess()
            }
        }
    }

    lateinit var adapter: VipPriceAdapter
    @SuppressLint("SetTextI18n")
    override fun handleData(list: List<PublicVipData>?) {
        if(!list.isNullOrEmpty() && vipData == null){
            // The first price is chosen by default; a choice made before a reload stays, as the
            // list keeps its highlight. The amount shown below is the chosen item's disPrice.
            vipData = list[0]
        }
        adapter.setData(list)

        // Posting to the main thread lets the text update apply whichever thread handleData is
        // called on.
        runOnUiThread{
            mBinding?.tvPayValue?.text="${vipData?.disPrice}元"
        }
    }

    /**
     * Runs each time the screen returns to the front, for example after LoginActivity or a
     * payment, so the header and package list are refreshed.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    private fun pay(payType: Int) {
        mBinding?.run {
            // Checks run in order: agreement, then login, then package. For example, when logged
            // out with WeChat chosen, LoginActivity opens and no order is requested.
            if(AdvertStore.isAgreementCheckRequired() && !tvVipXieYi.isSelected){
                CommonUtils.showToast("请同意会员服务协议哦")
                return
            }

            if(UserSettings.isLogin2){
                if (vipData!=null) {
                    // The chosen type (1 or 2) and the package id go to the viewModel, whose
                    // answer comes back through aliPayInfo or wxPayInfo.
                    viewModel?.payByType(payType, vipData!!.id)
                } else {
                    CommonUtils.showToast("请选择要开通的会员种类")
                }
            }else{
                startActivity(Intent(this@VipActivity,LoginActivity::class.java))
                CommonUtils.showToast("需要登录才能支付")
            }
        }
    }


    private fun refreshUserInfo() {
        mBinding?.run {
            //显示用户信息
            if (UserSettings.userImgUrl == "") {
                Glide.with(this@VipActivity).load(R.mipmap.ic_logo).circleCrop().into(mBinding!!.ivTouXiang)
            } else {
                Glide.with(this@VipActivity)
                    .load(UserSettings.userImgUrl)
                    .error(R.mipmap.ic_logo)//资源加载失败的占位图
                    .circleCrop()
                    .into(ivTouXiang)
            }

            mBinding!!.tvName.text = if (UserSettings.userName == "") "立即登录" else UserSettings.userName
            // Logged-in members see their expiry, with "9999-01-01" shown as the permanent label.
            // Other logged-in users see the upgrade prompt, and logged-out users are told to tap
            // the avatar.
            mBinding!!.tvDetail.text = if (UserSettings.isLogin2) {
                if (UserSettings.isVip2) "会员期限：${if (UserSettings.outTimeVip2 == "9999-01-01") "永久" else UserSettings.outTimeVip2}" else "开通会员享特权"
            } else "点击头像登陆"
        }

        // The result arrives through the vipGoods observer set up in initView.
        viewModel?.loadVipGoods()
    }

    private fun paySuccess() {
        // User info is fetched on the IO dispatcher, and finish is posted to Main from its
        // callback; the screen closes only when that callback runs.
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.info {
                CoroutineScope(Dispatchers.Main).launch {
                    finish()
                }
            }
        }
    }
}
