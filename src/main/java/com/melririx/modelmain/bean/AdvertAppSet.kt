package com.melririx.modelmain.bean

/**
 * Holds ad, support and payment settings. Every field is non-null, so all of them must be supplied
 * when an instance is built.
 */
data class AdvertAppSet(
    var F_DisagreeADShow: Int,//（整数）不同意广告是否开启
    var F_AdActiveSecond: Int,//（整数）激励视频超过多少秒才给积分
    var F_EnabledMark: Int,//（0未开启，1开启）是否开启广告
    var F_NoAdTimes: Int,//（整数）广告显示频率
    var F_ViewAdTimes: Int,//（整数）
    var F_ViewJLAdMax: Int,//（整数）观看激励视频次数
    var F_ViewAllAdMax: Int,//（整数）每日总加次数
    var custom_id: Int,//（整数）客服用户id
    var custom_nickname: String,//（字符串）客服用户昵称
    var custom_avatar: String,//（字符串）客服用户头像
    var custom_img: Int,//（整数）是否上传QQ群二维码，0否，1是
    var custom_url: String,//（字符串）客服网址
    var F_BeianUrl: String,//（字符串）备案网址
    var F_BeianCode: String,//（字符串）备案编号
    var F_PayConfirm: String,//（字符串）开启付款确认对话框
    var F_PayChannel: String,//（字符串）开启付款渠道列表
)
