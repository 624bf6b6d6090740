package com.sollalor.network

//基础的View
interface BaseView<D> {
    /**
     * Called with the parsed result when a request succeeds.
     */
    fun getSuccessful(data: D)//成功
    /**
     * Called with error text instead of data.
     */
    fun getMessage(message: String)//错误信息
}
