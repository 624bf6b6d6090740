/*
 * Gives the current Unix time in whole seconds as decimal text, dropping the milliseconds.
 */
package com.sollalor.network.utils

object TecentUtil {

    /**
     * The current time in seconds since the epoch, as text.
     */
    @JvmStatic
    fun getTimeStr(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }
}
