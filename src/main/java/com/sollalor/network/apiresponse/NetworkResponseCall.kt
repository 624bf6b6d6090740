/*
 * Wraps a Retrofit call so that its caller never sees a failure callback or a thrown exception.
 * Both enqueue and execute route the delegate's outcome through responseOf or failureOf. Either
 * way they return a successful Response that carries the result. Cancelling, cloning and the
 * request and timeout queries all act on the delegate, and a clone keeps the same errorConverter.
 */
package com.sollalor.network.apiresponse

import com.sollalor.network.apiresponse.NetworkResponseAdapterFactory.FailureHandler
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Always answers with a NetworkResponse: a 2xx reply with a body is Success, another reply
 * ApiError, a failed envelope ApiError with its status and message, an IOException NetworkError,
 * anything else (an empty body too) UnknownError.
 */
internal class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    private val errorConverter: FailureHandler?
) : Call<NetworkResponse<S>> {

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Whatever the HTTP outcome, the caller's onResponse receives a Response that
                // reports success.
                callback.onResponse(this@NetworkResponseCall, Response.success(responseOf(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Transport and conversion failures also arrive through onResponse, so the
                // caller's onFailure is never called.
                callback.onResponse(this@NetworkResponseCall, Response.success(failureOf(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S>> {
        val result = try {
            // A Throwable from execute, including an envelope failure raised while converting the
            // body, goes to failureOf.
            responseOf(delegate.execute())
        } catch (t: Throwable) {
            failureOf(t)
        }
        return Response.success(result)
    }

    private fun responseOf(response: Response<S>): NetworkResponse<S> {
        val body = response.body()
        if (response.isSuccessful) {
            // A 2xx reply without a body, such as a 204, becomes UnknownError(null).
            return if (body != null) NetworkResponse.Success(body) else NetworkResponse.UnknownError(null)
        }
        val errorBody = response.errorBody()
        // With no error body, the HTTP reason phrase is used. Otherwise the converter's result is
        // used, or the raw text when there is no converter. string() consumes the error body, so
        // it is read only once.
        val error: Any = when {
            errorBody == null -> response.message()
            errorConverter != null -> errorConverter.onFailure(errorBody)
            else -> errorBody.string()
        }
        return NetworkResponse.ApiError(error, response.code())
    }

    /**
     * An envelope failure with no message keeps its code and gets an empty message. An IOException
     * always gets the code -1.
     */
    private fun failureOf(t: Throwable): NetworkResponse<Nothing> = when (t) {
        is MoshiResultTypeAdapterFactory.EnvelopeException -> NetworkResponse.ApiError(t.message ?: "", t.code)
        is IOException -> NetworkResponse.NetworkError(t.message ?: t.toString(), -1)
        else -> NetworkResponse.UnknownError(t)
    }

    /**
     * The clone wraps a clone of the delegate, so it can run even after this call has been
     * executed.
     */
    override fun clone(): Call<NetworkResponse<S>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
