/*
 * Keeps a property's value in a private shared preferences file. The typed getter is chosen from
 * the default's runtime type and the putter from the new value's. Preferences are fetched from
 * CommonUtils's context on each access, and writes go through an editor finished with apply. Int,
 * Long, Float, Boolean, String and Set are handled, and any other type throws
 * IllegalStateException.
 */
package com.valrotia.base.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesDelegate<T>(
    private val defaultValue: T,
    private val key: String? = null
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // An explicit key wins over the property name: with key null, a property named a uses the
        // key "a".
        val name = key ?: property.name
        return with(getPreferences()) {
            // Reading a key stored with another type, such as an Int under a Long default, makes
            // SharedPreferences throw ClassCastException.
            val res: Any? = when (defaultValue) {
                is Int -> prefs.getInt(name, defaultValue)
                is Long -> prefs.getLong(name, defaultValue)
                is Float -> prefs.getFloat(name, defaultValue)
                is Boolean -> prefs.getBoolean(name, defaultValue)
                is String -> prefs.getString(name, defaultValue)
                is Set<*> -> prefs.getStringSet(name, defaultValue as Set<String>)
                else -> throw IllegalStateException("Unsupported type")
            }
            res as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        with(getPreferences()) {
            val editor = prefs.edit()
            with(editor) {
                // Set elements are stored as their strings, so setOf(1, 2) becomes {"1", "2"}.
                when (value) {
                    is Int -> putInt(name, value)
                    is Long -> putLong(name, value)
                    is Float -> putFloat(name, value)
                    is Boolean -> putBoolean(name, value)
                    is String -> putString(name, value)
                    is Set<*> -> putStringSet(name, value.map { it.toString() }.toSet())
                    else -> throw IllegalStateException("Unsupported type")
                }
                apply()
            }
        }
    }

    /**
     * Looked up on each use from the current application context (which caches the file), so a
     * delegate never keeps the preferences of an application that has been replaced.
     */
    private val SharedPreferencesDelegate<T>.prefs: SharedPreferences
        get() = CommonUtils.getContext().getSharedPreferences("My_Sp_Name", Context.MODE_PRIVATE)

    private fun getPreferences(): SharedPreferencesDelegate<T> = this
}
