package com.sollalor.network.beans

/**
 * One VIP goods item; prices are in yuan.
 */
data class PublicVipData(
    val id: Long,
    val title: String,
    val disPrice: Double,
    val orgPrice: Double,
)
