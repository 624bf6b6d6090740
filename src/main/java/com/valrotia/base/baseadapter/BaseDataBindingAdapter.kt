/*
 * A generic RecyclerView adapter that owns its item list. It inflates getLayoutId through data
 * binding for every row and gives each row's binding, item and position to the abstract
 * onBindViewHolder. Row taps go to clickInit with the row's position at the moment of the tap.
 */
package com.valrotia.base.baseadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 *Description:DataBinding 列表适配器基类
 **/
abstract class BaseDataBindingAdapter<T, B : ViewDataBinding> :
    RecyclerView.Adapter<BaseDataBindingAdapter.BindingHolder<B>>() {

    /**
     * The adapter owns this list. setData copies into it rather than keeping the caller's list.
     */
    private val data = mutableListOf<T>()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onBindViewHolder(binding: B, item: T, position: Int)

    /**
     * 条目点击
     */
    open fun clickInit(binding: B, position: Int) {}

    /**
     * A null list empties the adapter, and every change rebinds all rows.
     */
    fun setData(list: List<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * This returns the live list. Changes made through it are not reported to the RecyclerView
     * until setData or a notify call.
     */
    fun getData(): MutableList<T> = data

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> {
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        onBindViewHolder(holder.binding, data[position], position)
        // The listener is set again on every bind. It reads adapterPosition at tap time because
        // the bound position can be stale after inserts or moves. It skips NO_POSITION, which a
        // row being removed reports.
        holder.binding.root.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) clickInit(holder.binding, current)
        }
        // Applies the bindings now instead of on the next frame, so the row is measured with its
        // new values.
        holder.binding.executePendingBindings()
    }

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
