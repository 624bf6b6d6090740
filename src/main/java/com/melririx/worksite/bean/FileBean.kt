/*
 * Row data for both adapters: name, description, and an Int image that Glide loads.
 */
package com.melririx.worksite.bean

data class FileBean(
    var name: String,
    var des: String,
    var image: Int
)
