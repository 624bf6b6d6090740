package com.sollalor.network.apiresponse

import android.text.TextUtils
import com.sollalor.network.NetWork
import com.sollalor.network.aes.PublicAESEncrypUtil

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
