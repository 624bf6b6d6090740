package com.sollalor.network.apiresponse

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sollalor.network.NetWork
import com.sollalor.network.aes.PublicAESEncrypUtil
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the AES-encrypted reply of NetWork's services: decrypts it with getMyString and unwraps the
 * envelope that the Envelope names, giving the data parsed as the service's type (null when the
 * data is absent). A status that does not mean success throws EnvelopeException with the status
 * and the message. Without an envelope the whole reply is parsed.
 */
class MoshiResultTypeAdapterFactory(private val envelope: Envelope?, private val gson: Gson = Gson()) :
    Converter.Factory() {

    interface Envelope {
        fun getStatusCodeKey(): String
        fun getErrorMessageKey(): String
        fun getDataKey(): String
        fun doesStatusCodeIndicateSuccess(statusCode: Int): Boolean
    }

    class EnvelopeException(val code: Int, message: String?) : RuntimeException(message)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        return Converter<ResponseBody, Any?> { body ->
            val json = JsonParser.parseString(getMyString(body.string()))
            if (envelope == null) {
                gson.fromJson<Any?>(json, type)
            } else {
                val result = json.asJsonObject
                val status = result.get(envelope.getStatusCodeKey()).asInt
                if (!envelope.doesStatusCodeIndicateSuccess(status)) {
                    val message = result.get(envelope.getErrorMessageKey())
                    throw EnvelopeException(status, if (message == null || message.isJsonNull) null else message.asString)
                }
                val data = result.get(envelope.getDataKey())
                if (data == null || data.isJsonNull) null else gson.fromJson<Any?>(data, type)
            }
        }
    }
}

/**
 * Empty input yields "999"; any decrypt failure returns the input string unchanged.
 */
internal fun getMyString(resBodyString:String):String{
    var str = resBodyString
    try {
        if (!TextUtils.isEmpty(resBodyString)) {
            str = PublicAESEncrypUtil.Decrypt(resBodyString, NetWork.getApiAes())!!
        }else{
            str = "999"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "Exception=${e.message}"
    }

    return str
}
