/*
 * Packs a variable list of values into a Bundle, keyed by each argument's position written as a
 * string, and reads a value back by that same position.
 */
package com.valrotia.base.util

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleHelper {
    /**
     * 获取指定值
     */
    fun getValue(bundle: Bundle, keyNumber: Int): Any? {
        // After toBundle("a", 5), getValue(b, 1) returns 5, and an index with nothing stored gives
        // null.
        return bundle[keyNumber.toString()]
    }

    /**
     * 写入数据
     */
    fun toBundle(vararg datas: Any): Bundle {
        return Bundle().apply {
            // String is tested before Serializable, so strings go through putString. A value
            // matching no branch is dropped but still uses up its index.
            datas.forEachIndexed { index, data ->
                when (data) {
                    is String -> putString(index.toString(), data)//字符串
                    is Int -> putInt(index.toString(), data)//int
                    is Boolean -> putBoolean(index.toString(), data)//boolean
                    is Float -> putFloat(index.toString(), data)//float
                    is Double -> putDouble(index.toString(), data)//double
                    is Long -> putLong(index.toString(), data)//Long
                    is Serializable -> putSerializable(index.toString(), data)//序列化
                    is Parcelable -> putParcelable(index.toString(), data)//parcelable
                }
            }
        }
    }
}
