package com.sollalor.network

import com.google.gson.Gson
import com.melririx.modelmain.bean.login.WXUserInfo
import com.melririx.modelmain.bean.login.WxTokenData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import standin.ServerStandIn

/**
 * WeChat's OAuth through the sign-in's request code (LoginManager, CallbackCall) against the stand-in.
 */
class LoginManagerTest {

    private lateinit var server: ServerStandIn
    private val replies = LinkedBlockingQueue<String>()
    private val callback get() = CallbackCall(onSuccess = { replies.put(it) }, onFailure = { replies.put("failure: $it") })

    @Before
    fun setUp() {
        server = ServerStandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCodeGivesATokenWhoseUserInfoNamesTheSameOpenid() {
        LoginManager.getApiRequest("https://api.weixin.qq.com/sns/oauth2/")
            .getWxToken("", "", "code-1", "authorization_code").enqueue(callback)
        val token = Gson().fromJson(replies.poll(10, TimeUnit.SECONDS), WxTokenData::class.java)

        LoginManager.getApiRequest("https://api.weixin.qq.com/sns/").getWxUserData(token.access_token, token.openid)
            .enqueue(callback)
        val user = Gson().fromJson(replies.poll(10, TimeUnit.SECONDS), WXUserInfo::class.java)
        assertEquals(token.openid, user.openid)
        assertEquals("微信用户" + token.openid.takeLast(4), user.nickname)
    }
}
