/*
 * Holds shared advert and service settings in a singleton and builds a customer-service page URL.
 * saveAdvertAppSet keeps the config in memory and also stores it as JSON, plus its pay channel, in
 * UserSettings. getContactUrl reads only the in-memory copy, so it returns an empty string until
 * saveAdvertAppSet has run in this process. The URL joins the config's custom_* fields with the
 * user's identity: logged-in users supply their stored id, avatar and name, while guests get a
 * persisted id, a default avatar and a fixed nickname.
 */
package com.melririx.modelmain.util

import com.google.gson.Gson
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.melririx.modelmain.R
import com.melririx.modelmain.bean.AdvertAppSet

object AdvertHelper {
    const val agreementUrl = "http://www.sample-docs.example/3ae12196-0e83-40cc-b183-912b95eae748.html"
    const val privacyUrl = "http://www.sample-docs.example/7cc2ffa0-8619-4f69-868c-55ffdf8be0c7.html"
    const val aboutUrl = "http://www.sample-docs.example/f3f0633a-604a-4a0f-a121-c1407b6d950f.html"
    const val feedbackUrl = "http://www.sample-docs.example/e14b12fe-1114-4970-b479-4cecf2a1336e.html"
    const val helpUrl = "http://www.sample-docs.example/31fd8079-65b6-43b8-97bd-946385b30026.html"
    var advertType = -1
    var isShowAdvert = true//是否是展示广告的版本
    var advertAppSet: AdvertAppSet? = null//广告专属配置

    /**
     * Order: memory first, then the Gson JSON of the stored object, then the pay channel taken
     * from the same config.
     */
    fun saveAdvertAppSet(it: AdvertAppSet) {
        CommonUtils.log("setAdvertAppSet:$it")
        advertAppSet = it
        UserSettings.dataAdvertAppSet = Gson().toJson(advertAppSet).toString()
        UserSettings.payType = it.F_PayChannel
    }

    //    构造客服地址
    fun getContactUrl(): String {
        // With no config saved, returns an empty string and logs nothing.
        val advertData = advertAppSet ?: return ""
        advertData.apply {
            //#定义自定义客服中心固定参数
            val base = custom_url
            CommonUtils.log("serverUrl:$base")
            // #值 固定的APP名称
            val appName = CommonUtils.getAppContext().resources.getString(R.string.app_name)
            //    #定义用户参数
            var userid = UserSettings.newUserid//#值 APP的用户ID
            val device_id = UserSettings.userDeviceId//#值 APP的设备ID
            val avatar: String
            val nickname: String
            // Guest branch. The id read from UserSettings is checked and, if needed, replaced
            // before it is used.
            if (!UserSettings.isLogin) {
                // 游客未登录时使用本地保存的ID，没有则用当前时间生成
                userid = UserSettings.newUserid
                // The literal "null" is treated the same as empty. Example: a stored "null" is
                // replaced by the current milliseconds, such as "1712345678901".
                if (userid == "null" || userid.isEmpty()) {
                    userid = System.currentTimeMillis().toString()
                }
                // Saving the id makes later guest calls reuse it, so a guest keeps one id across
                // calls.
                UserSettings.newUserid = userid
                avatar = "https://resource.sqcat.cn/chat/imgs/ic_yonghu.png"
//            #值 APP的用户头像 未登录用默认图片
                nickname = "游客"
//            #值 APP的昵称 未登录用固定值
            } else {
                UserSettings.newUserid = userid
                userid = UserSettings.newUserid
                avatar = UserSettings.userImgUrl
                nickname = UserSettings.userName
            }
//        #独立后台分配的参数
            val custom_id = custom_id
//            # 值 固定ID号
            val custom_nickname = custom_nickname
            val custom_avatar = custom_avatar
//            # 值 固定的默认头像
            val custom_img = custom_id
//            # 值 固定的默认头像 图片ID
            val sb = StringBuilder()
            // Parameters are joined with "&" in this fixed order, and values are appended as they
            // are, with no URL encoding.
            sb.append(base)
            sb.append("?")
            sb.append("user_id=").append(userid)//值 APP的用户ID
            sb.append("&")
            sb.append("device_id=").append(device_id)//#值 APP的设备ID
            sb.append("&")
            sb.append("avatar=").append(avatar)//#值 APP的用户头像 未登录用默认图片
            sb.append("&")
            sb.append("nickname=").append(nickname)//#值 APP的昵称 未登录用固定值
            sb.append("&")
            sb.append("package_name=").append("com.sampleco.photomark")
            sb.append("&")
            sb.append("custom_id=").append(custom_id)
            sb.append("&")
            sb.append("custom_nickname=").append(" ")//#独立后台分配的参数
            sb.append(custom_nickname)
            sb.append("&")
            sb.append("custom_avatar=").append(custom_avatar)//#自定义客服的头像
            sb.append("&")
            sb.append("app_name=").append(appName)//#值 固定的APP名称
            sb.append("&")
            // This version literal is separate from the "V3.0.0" sent in PublicApiConst.baseHaMap.
            sb.append("app_version=").append("3.0.0")//#值 APP客户端版本
            sb.append("&")
            sb.append("custom_img=").append(custom_img)
            sb.append("&")
            // Last parameter, so no "&" follows it.
            sb.append("android_req_permission=").append("1")
            val url = sb.toString()
            CommonUtils.log("getContactUrl:$url")
            return url
        }
    }
}
