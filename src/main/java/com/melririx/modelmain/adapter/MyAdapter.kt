/*
 * Drives a fixed five-row menu list whose rows are String labels. onBindViewHolder puts the label
 * on tvName and picks a start-side icon by row position. clickInit uses the same position to pick
 * a screen to open. The two methods share only this position mapping, so the label list must be
 * ordered album, about-us, feedback, customer-service, settings for labels, icons and targets to
 * agree. Positions beyond 4 get text only and open nothing.
 */
package com.melririx.modelmain.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.melririx.modelmain.R
import com.melririx.modelmain.activity.AboutUsActivity
import com.melririx.modelmain.activity.FanKuiActivity
import com.melririx.modelmain.activity.ServiceH5Activity
import com.melririx.modelmain.activity.SettingActivity
import com.melririx.modelmain.databinding.ItemMyBinding

class MyAdapter(
    private val fragmentManager: FragmentManager,
    private val layoutId: Int,
    val context: Context
) : BaseDataBindingAdapter<String, ItemMyBinding>() {
    override fun getLayoutId(): Int = layoutId
    private var progressDialog: AlertDialog? = null

    /**
     * Row 0 navigates by ARouter route path, and rows 1 to 4 start an explicit activity Intent on
     * context. No FLAG_ACTIVITY_NEW_TASK is added, so context needs to be an Activity for these
     * starts to work.
     */
    override fun clickInit(binding: ItemMyBinding, position: Int) {
        super.clickInit(binding, position)
        when (position) {
            0 -> {
                //相册
                ARouter.getInstance().build("/camera/PicShowPage").navigation()
            }
            1 -> {//关于我们
                context.startActivity(Intent(context, AboutUsActivity::class.java))
            }
            2 -> {//意见反馈
                context.startActivity(Intent(context, FanKuiActivity::class.java))
            }
            3 -> {//在线客服
                context.startActivity(Intent(context, ServiceH5Activity::class.java))
            }
            4 -> {//设置
                context.startActivity(Intent(context, SettingActivity::class.java))
            }


        }
    }


    /**
     * Runs on every bind and places the icon, at its intrinsic size, on the left of tvName. The
     * icon and the click target for a row both come from the same position index.
     */
    override fun onBindViewHolder(binding: ItemMyBinding, item: String, position: Int) {
        binding.tvName.text = item
        when (position) {
            0 -> {
                //相册
                var drawable = ContextCompat.getDrawable(context, R.mipmap.me_icon_album)
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            1 -> {//关于我们
                var drawable = ContextCompat.getDrawable(context, R.mipmap.me_icon_us)
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            2 -> {//意见反馈
                var drawable = ContextCompat.getDrawable(context, R.mipmap.me_icon_feedback)
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            3 -> {//在线客服
                var drawable = ContextCompat.getDrawable(context, R.mipmap.me_icon_service)
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            4 -> {//设置
                var drawable = ContextCompat.getDrawable(context, R.mipmap.me_icon_setting)
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }


        }
    }

}
