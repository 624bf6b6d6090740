/*
 * Builds encrypted request bodies. A caller can take a fresh map from baseHaMap, add its own
 * fields and pass it to getRequestBody, which serialises it to JSON, AES-encrypts that with apiAes
 * and wraps the ciphertext in an outer JSON envelope.
 */
package com.melririx.modelmain.publicapi

import com.valrotia.base.util.JsonUtils
import com.valrotia.base.util.UserSettings
import com.sollalor.network.aes.PublicAESEncrypUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PublicApiConst {

    fun getRequestBody(baseHaMap: HashMap<String, Any>): RequestBody {
        val json = JsonUtils.toJson(baseHaMap)
        val content = PublicAESEncrypUtil.Encrypt(json, apiAes)
        val map = hashMapOf<String, Any?>()
        map["content"] = content
        // The envelope carries the ciphertext in content, with noAes set to 0 and packageName in
        // plain text.
        map["noAes"] = 0
        map["packageName"] = "com.sampleco.photomark"
        return JsonUtils.toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    /**
     * The getter builds a new map on each access, so a caller can add fields without affecting
     * other callers.
     */
    val baseHaMap: HashMap<String, Any>
        get() {
            val map = hashMapOf<String, Any>()
            map["deviceType"] = 2
            map["deviceId"] = UserSettings.userDeviceId
            map["version"] = "V3.0.0"
            map["channel"] = "xiaomi"
            map["packageName"] = "com.sampleco.photomark"
            return map
        }

    /**
     * baseHaMap for the callers that ask for it as a function.
     */
    @JvmName("newBaseHaMap")
    fun getBaseHaMap(): HashMap<String, Any> = baseHaMap

    /**
     * Returns the same fixed string on every read; it serves as the encryption key in
     * getRequestBody.
     */
    val apiAes: String
        get() {
            return "YOUR_AES_KEY"
        }
}
