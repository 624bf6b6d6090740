package com.sollalor.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallbackCall(private val successfulCall: (jsonStr: String) -> Unit,private val messageCall: (message: String) -> Unit) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A throwable with a null message never reaches messageCall.
        t.message?.let {
            messageCall(it)
        }
    }

    /**
     * Retrofit invokes this for every HTTP reply, not only 2xx; the body is read as text.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            successfulCall(response.body()!!.string())
    }
}
