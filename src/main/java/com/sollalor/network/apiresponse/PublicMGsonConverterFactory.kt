/*
 * Makes a converter that reads each reply body as text and parses it with Gson into the type the
 * service declares. When isAes is set, the text goes through getMyString before parsing. create is
 * the only way to build the factory.
 */
package com.sollalor.network.apiresponse

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Parses the whole reply with Gson as the service's type, after decrypting it with getMyString
 * when isAes is set.
 */
class PublicMGsonConverterFactory private constructor(private val isAes: Boolean) : Converter.Factory() {

    private val gson = Gson()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The factory returns a converter for every type. Retrofit uses the first factory that
        // answers, so factories registered after this one are never asked.
        return Converter<ResponseBody, Any?> { body ->
            val text = body.string()
            gson.fromJson<Any?>(if (isAes) getMyString(text) else text, type)
        }
    }

    companion object {
        @JvmStatic
        fun create(isAes: Boolean): PublicMGsonConverterFactory = PublicMGsonConverterFactory(isAes)
    }
}
