/*
 * Turns any object into JSON through one shared Gson. A null object becomes the text "null".
 */
package com.valrotia.base.util

import com.google.gson.Gson

/**
 *Description:Json工具
 **/
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
