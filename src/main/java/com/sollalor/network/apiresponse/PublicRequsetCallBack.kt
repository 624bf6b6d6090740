/*
 * Turns Retrofit's two callbacks into the two lambdas by testing the body, its status and its data
 * together. For example, a reply with status 200 and null data still goes to onError, carrying its
 * msg.
 */
package com.sollalor.network.apiresponse

import com.sollalor.network.beans.NewBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unwraps the envelope: onSuccess gets the data of a reply with status 200 and data; every other
 * reply or failure goes to onError with the server's message or the failure's.
 */
class PublicRequsetCallBack<T>(
    private val onSuccess: (T) -> Unit,
    private val onError: (String) -> Unit,
) : Callback<NewBaseBean<T>?> {

    override fun onResponse(call: Call<NewBaseBean<T>?>, response: Response<NewBaseBean<T>?>) {
        val body = response.body()
        val data = body?.data
        if (body != null && body.status == 200 && data != null) {
            onSuccess(data)
        } else {
            // A non-2xx reply has no parsed body, so the HTTP reason phrase is passed instead.
            onError(body?.msg ?: response.message())
        }
    }

    override fun onFailure(call: Call<NewBaseBean<T>?>, t: Throwable) {
        // When the failure has no message, toString supplies the exception's class name.
        onError(t.message ?: t.toString())
    }
}
