/*
 * Turns a Retrofit Callback on ResponseBody into two lambdas: a reply with a body goes to
 * onSuccess as its full text, while a missing body or a transport error goes to onFailure.
 */
package com.sollalor.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallbackCall(private val onSuccess: (jsonStr: String) -> Unit,private val onFailure: (message: String) -> Unit) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A throwable with a null message never reaches onFailure.
        t.message?.let {
            onFailure(it)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val body = response.body()
            if (body != null) {
                // string() reads and closes the body, so the body can be read only once.
                onSuccess(body.string())
            } else {
                // Retrofit gives a null body() for error replies, so a 404 arrives here as a text
                // such as "404 Not Found".
                onFailure("${response.code()} ${response.message()}")
            }
    }
}
