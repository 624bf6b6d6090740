package com.sollalor.network.beans

/**
 * The server's envelope: status 200 means success, msg carries the error text and data the
 * payload.
 */
data class NewBaseBean<T>(
    val status: Int,
    val msg: String?,
    val data: T?,
)
