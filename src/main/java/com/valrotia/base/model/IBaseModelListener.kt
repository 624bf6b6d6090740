/*
 * BaseMvvmModel calls onLoadFinish with the data on success, and onLoadFail with a message, which
 * may be null, on failure.
 */
package com.valrotia.base.model

/**
 *Description:Model 把请求结果交给 ViewModel 的回调
 **/
interface IBaseModelListener<T> {
    fun onLoadFinish(data: T)

    fun onLoadFail(message: String?)
}
