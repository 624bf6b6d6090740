/*
 * Sets up NetWork's service layer on BaseNetworkApi by supplying the production and staging base
 * URLs, an envelope description and an OkHttp interceptor. The envelope reads a reply's code from
 * "status", its error text from "msg" and its payload from "data".
 */
package com.sollalor.network

import com.sollalor.network.apiresponse.MoshiResultTypeAdapterFactory
import com.sollalor.network.base.BaseNetworkApi
import com.sollalor.network.utils.TecentUtil
import okhttp3.Interceptor

object NetWork : BaseNetworkApi() {

    override fun getFormal(): String {
        return "http://api-prod.example/"
    }

    override fun getTest(): String {
        return "http://api-staging.example/"
    }

    override fun getEnvelopeHandler(): MoshiResultTypeAdapterFactory.Envelope? {
        return object : MoshiResultTypeAdapterFactory.Envelope {
            override fun getStatusCodeKey(): String {
                return "status"
            }

            override fun getErrorMessageKey(): String {
                return "msg"
            }

            override fun getDataKey(): String {
                return "data"
            }

            override fun doesStatusCodeIndicateSuccess(statusCode: Int): Boolean {
                // Only 200 counts as success, so under MoshiResultTypeAdapterFactory a reply with
                // status 401 throws EnvelopeException carrying 401 and the "msg" text.
                return statusCode == 200
            }
        }
    }

    override fun getInterceptor(): Interceptor? {
        return Interceptor { chain ->
            val request = chain.request()
            val buffer = request.newBuilder()

            TecentUtil.getTimeStr()

            // proceed sends the rebuilt request on and returns its response to the chain.
            chain.proceed(buffer.build())
        }
    }

    fun getApiAes(): String {
        // mIsFormal picks the key, just as PublicRetrofitManager picks getFormal or getTest.
        return if (mIsFormal)
            "YOUR_API_AES_KEY"
        else
            "YOUR_API_AES_KEY"
    }
}
