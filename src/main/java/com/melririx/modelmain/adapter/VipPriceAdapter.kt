/*
 * Shows VIP plans as a single-choice list: count marks the selected row, clickInit moves it and
 * passes the chosen PublicVipData to clickSelect, and each bind selects conPrice only where
 * position equals count.
 */
package com.melririx.modelmain.adapter

import android.content.Context
import android.graphics.Paint

import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.melririx.modelmain.databinding.ItemVipMoneyBinding
import com.sollalor.network.beans.PublicVipData

class VipPriceAdapter(
    private val layoutId: Int,
    val context: Context,
    private val clickSelect: (PublicVipData) -> Unit,//选择的哪一个套餐
) : BaseDataBindingAdapter<PublicVipData, ItemVipMoneyBinding>() {
    override fun getLayoutId(): Int = layoutId
    /**
     * Starts at 0, so the first plan looks selected before any tap.
     */
    private var count = 0//选中哪一个套餐 默认为第一个
    override fun clickInit(binding: ItemVipMoneyBinding, position: Int) {
        super.clickInit(binding, position)
        count = position
        clickSelect(getData().get(position))
        // Rebinds all rows so the old choice clears; tapping row 2 after row 0 redraws row 0
        // unselected.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        binding: ItemVipMoneyBinding,
        item: PublicVipData,
        position: Int
    ) {
        binding.conPrice.isSelected = position == count//选中与否
        binding.tvVipName.text = item.title
        binding.tvVipPrice.text = item.disPrice.toString() + "元"
        binding.tvVipOriPrice.text = "原价" + item.orgPrice.toString() + "元"
        binding.tvVipOriPrice.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }//删除线，抗锯齿

    }
}
