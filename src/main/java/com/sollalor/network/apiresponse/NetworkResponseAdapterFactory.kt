/*
 * Lets Retrofit use NetworkResponseAdapter only for return types shaped like
 * Call<NetworkResponse<X>>. The adapter receives X and the optional FailureHandler. For any other
 * type the factory returns null, so Retrofit goes on to ask the next factory.
 */
package com.sollalor.network.apiresponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Gives the adapter for services that return Call<NetworkResponse<T>>; a suspend function
 * returning NetworkResponse<T> reaches Retrofit in that form.
 */
class NetworkResponseAdapterFactory(private val failureHandler: FailureHandler? = null) : CallAdapter.Factory() {

    /**
     * Turns the body of a non-2xx reply into the body of NetworkResponse.ApiError.
     */
    fun interface FailureHandler {
        fun onFailure(errorBody: ResponseBody): Any
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A raw Call with no type argument also returns null.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
            return null
        }
        // For Call<NetworkResponse<User>>, User is passed. A wildcard such as "? extends User"
        // resolves to User as well.
        return NetworkResponseAdapter<Any>(getParameterUpperBound(0, responseType), failureHandler)
    }
}
