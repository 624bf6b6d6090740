/*
 * load starts requestVipGoods in the scope it was given and returns at once. The subclass reports
 * its outcome through notifySuccess or notifyError, which hand it to the listener. Cancelling the
 * scope cancels any request still running.
 */
package com.valrotia.base.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *Description:Model基类：在给定的协程作用域里请求数据，结果交给监听者
 **/
abstract class BaseMvvmModel<T>(
    private val scope: CoroutineScope,
    private val listener: IBaseModelListener<T>
) {
    /**
     * 请求会员商品
     */
    abstract suspend fun requestVipGoods()

    abstract fun onSuccess(t: T)

    abstract fun onError(s: String?)

    fun load() {
        scope.launch { requestVipGoods() }
    }

    /**
     * @param response 请求返回的数据
     * @param data 交给界面的数据
     */
    fun notifySuccess(response: T, data: T) {
        // Only data is passed on to the listener.
        listener.onLoadFinish(data)
    }

    fun notifyError(message: String?) {
        listener.onLoadFail(message)
    }
}
