/*
 * Creates its model on the first loadVipGoods call and reuses it afterwards. The model reports
 * back through the listener methods, and both outcomes are posted to one LiveData<Any>. Observers
 * must therefore tell data from an error String by type.
 */
package com.valrotia.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrotia.base.model.BaseMvvmModel
import com.valrotia.base.model.IBaseModelListener

/**
 *Description:MVVM 的 ViewModel 基类。数据和错误信息（String）都从 getLiveData() 发给界面。
 **/
abstract class BaseMvvmViewModel<M : BaseMvvmModel<*>, D> : ViewModel(), LifecycleObserver, IBaseModelListener<D> {
    private val liveData = MutableLiveData<Any>()
    private var model: M? = null

    abstract fun createModel(): M

    fun getLiveData(): LiveData<Any> = liveData

    fun loadVipGoods() {
        val current = model ?: createModel().also { model = it }
        current.load()
    }

    override fun onLoadFinish(data: D) {
        // postValue works from the model's coroutine thread. Values posted close together may
        // merge, and then only the last one arrives.
        liveData.postValue(data)
    }

    override fun onLoadFail(message: String?) {
        // A null message is sent as an empty string.
        liveData.postValue(message ?: "")
    }
}
