/*
 * A Retrofit call adapter that wraps each Call in NetworkResponseCall, together with the optional
 * FailureHandler.
 */
package com.sollalor.network.apiresponse

import com.sollalor.network.apiresponse.NetworkResponseAdapterFactory.FailureHandler
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * @param delegate 泛型类型
 */
internal class NetworkResponseAdapter<S : Any> (
    private val delegate: Type,
    private val errorBodyConverter: FailureHandler?
): CallAdapter<S, Call<NetworkResponse<S>>> {

    /**
     * Retrofit converts the body to delegate, the inner type S, and not to NetworkResponse itself.
     */
    override fun responseType(): Type = delegate

    override fun adapt(call: Call<S>): Call<NetworkResponse<S>> {
        return NetworkResponseCall(call,errorBodyConverter)
    }
}
