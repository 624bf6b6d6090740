package com.melririx.worksite.bean

/**
 * 指南针数据
 */
data class CompassBean(
    var imageBg: Int,
    var imageZZ: Int
)
