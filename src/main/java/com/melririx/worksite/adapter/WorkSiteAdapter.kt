/*
 * Binds FileBean items into ItemFileTypeBinding rows, using the layout id given by the caller.
 * Text comes from name and des, and Glide loads image into ivIcon. A click runs super.clickInit
 * and then invokes into with the position.
 */
package com.melririx.worksite.adapter

import com.bumptech.glide.Glide
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.melririx.worksite.bean.FileBean
import com.melririx.worksite.databinding.ItemFileTypeBinding

class WorkSiteAdapter(
    private val layoutId: Int,
    private val into: (Int) -> Unit
) : BaseDataBindingAdapter<FileBean, ItemFileTypeBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(binding: ItemFileTypeBinding, item: FileBean, position: Int) {
        binding.run {
            tvName.text = item.name
            tvDes.text = item.des
            Glide.with(root).load(item.image).into(ivIcon)
        }
    }
    override fun clickInit(binding: ItemFileTypeBinding, position: Int) {
        super.clickInit(binding, position)
        into.invoke(position)
    }
}
