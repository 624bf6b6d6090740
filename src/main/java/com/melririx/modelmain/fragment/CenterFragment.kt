/*
 * Shows the personal center screen: a header with avatar, name and membership text taken from
 * UserSettings, and a fixed menu list drawn by MyAdapter. onViewCreated builds the adapter and
 * attaches the click listeners once. onResume runs initView on every return to the foreground, so
 * login or membership changes made on other screens appear here. initView sets the texts and then
 * calls vipTextColor, which switches the colours and badge visibility. Tapping the membership icon
 * opens VipActivity, and tapping the avatar opens a login dialog only while logged out.
 */
package com.melririx.modelmain.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.valrotia.base.util.UserSettings
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.activity.VipActivity
import com.melririx.modelmain.adapter.MyAdapter
import com.melririx.modelmain.databinding.FragmentCenterBinding
import com.melririx.modelmain.dialog.my.LoginDialog

class CenterFragment : BaseNoNetFragment<FragmentCenterBinding>() {

    /**
     * Assigned in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MyAdapter

    /**
     * Menu labels shown in this order; this same list instance is handed to the adapter.
     */
    private val list = arrayListOf<String>(
        "水印相机", "关于我们", "意见反馈", "联系客服", "设置"
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_center
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    override fun onViewCreated() {
        // If binding is null nothing inside runs, adapter included, but click() is still called
        // and does its own null check.
        binding?.run {
            adapter = MyAdapter(childFragmentManager, R.layout.item_my, requireActivity())
            recyclerView.adapter = adapter
            adapter.setData(list)
        }
        click()
    }

    private fun initView() {
        binding?.run {
            // An empty URL loads the bundled logo; otherwise the remote image loads with the logo
            // as placeholder, both cropped to a circle.
            if (UserSettings.userImgUrl == "") {
                Glide.with(requireActivity()).load(R.mipmap.ic_logo).circleCrop().into(ivTouXiang)
            } else {
                Glide.with(requireActivity()).load(UserSettings.userImgUrl)
                    .placeholder(R.mipmap.ic_logo).circleCrop().into(ivTouXiang)
            }
            tvName.text = if (UserSettings.userName == "") "立即登录" else UserSettings.userName
            // Three cases: logged out gives a login prompt, logged in without VIP gives a
            // no-membership text, and VIP gives the expiry. For example, outTimeVip "9999-01-01"
            // shows a permanent label and not that date.
            if (UserSettings.isLogin) {
                if (UserSettings.isVip) {
                    tvDetail.text =
                        "会员到期：${if (UserSettings.outTimeVip == "9999-01-01") "永久" else UserSettings.outTimeVip}"
                } else {
                    tvDetail.text = "暂未开通会员"
                }
            } else {
                tvDetail.text = "登录发现更多精彩"
            }
            // The colours depend only on isVip, not on isLogin.
            vipTextColor()
        }
    }

    private fun click() {
        binding?.run {
            // Opens VipActivity whether or not the user is logged in.
            this.ivVipIcon.setOnClickListener {
                startActivity(Intent(requireActivity(), VipActivity::class.java))
            }
            this.ivTouXiang.setOnClickListener {
                // When logged in, a tap does nothing; the dialog's callback is empty.
                if (!UserSettings.isLogin) {
                    LoginDialog.newInstance {
                    }.show(childFragmentManager, "s")
                }
            }
        }
    }

    private fun vipTextColor() {
        binding?.run {
            // VIP uses a gold colour for both texts and shows the two VIP images; otherwise dark
            // grey, and GONE so the images take no layout space.
            if (UserSettings.isVip) {
                this.tvName.setTextColor(Color.parseColor("#E7AE53"))
                this.tvDetail.setTextColor(Color.parseColor("#E7AE53"))
                this.ivTouVipBg.visibility = View.VISIBLE
                this.ivVipLogo.visibility = View.VISIBLE
            } else {
                this.tvName.setTextColor(Color.parseColor("#333333"))
                this.tvDetail.setTextColor(Color.parseColor("#333333"))
                this.ivTouVipBg.visibility = View.GONE
                this.ivVipLogo.visibility = View.GONE
            }
        }
    }
}
