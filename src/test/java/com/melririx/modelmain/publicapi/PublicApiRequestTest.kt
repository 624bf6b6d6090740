package com.melririx.modelmain.publicapi

import com.melririx.modelmain.bean.LoginData
import com.sollalor.network.NetWork
import com.sollalor.network.PublicRetrofitManager
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.apiresponse.PublicRequsetCallBack
import com.sollalor.network.beans.PublicVipData
import com.valrotia.base.RootApp
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ServerStandIn

/**
 * The user/pay server through the app's request code (PublicApiConst's AES bodies, NetWork's
 * services) against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PublicApiRequestTest {

    private lateinit var server: ServerStandIn
    private val api get() = NetWork.getService(PublicApiRequest::class.java)

    @Before
    fun setUp() {
        RootApp.init(RuntimeEnvironment.getApplication())
        server = ServerStandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun login(): LoginData = runBlocking {
        val map = PublicApiConst.baseHaMap
        map["userId"] = 0
        map["userType"] = 2
        map["openid"] = "o-site-7"
        map["mobile"] = ""
        map["avatar"] = ""
        map["nickname"] = "工地"
        (api.login(PublicApiConst.getRequestBody(map)) as NetworkResponse.Success).body
    }

    private fun withToken(token: String) = PublicApiConst.baseHaMap.apply { this["token"] = token }

    @Test
    fun loginThenInfoShowsTheStoredUserAndAfterQuitTheErrorEnvelopeReachesTheErrorPath() = runBlocking {
        val user = login()
        assertEquals(2, user.userType)
        assertNull(user.vipExpireDate)

        val info = api.info(PublicApiConst.getRequestBody(withToken(user.token)))
        assertEquals(user.id, (info as NetworkResponse.Success).body.id)
        assertEquals(user.id, login().id)

        assertTrue(api.quit(PublicApiConst.getRequestBody(withToken(user.token))) is NetworkResponse.Success)
        val refused = api.info(PublicApiConst.getRequestBody(withToken(user.token)))
        assertEquals(401, (refused as NetworkResponse.ApiError).code)
        assertEquals("登录已失效，请重新登录", refused.body)
    }

    @Test
    fun feedbackIsStored() = runBlocking {
        val map = PublicApiConst.baseHaMap
        map["contact"] = "13800000000"
        map["message"] = "水平仪读数偏差"
        assertTrue(api.postOpinion(PublicApiConst.getRequestBody(map)) is NetworkResponse.Success)
        assertEquals("水平仪读数偏差", server.feedback().single().get("message").asString)
    }

    @Test
    fun goodsAreListedThroughTheCallbackOfTheGoodsScreen() {
        val map = PublicApiConst.getBaseHaMap()
        map["withoutToken"] = 1
        map["token"] = ""
        val done = CountDownLatch(1)
        var goods: List<PublicVipData> = emptyList()
        PublicRetrofitManager.getApiRequest().getVipGoods(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack<List<PublicVipData>>(onSuccess = { goods = it; done.countDown() },
                onError = { done.countDown() }))
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("月度会员", "季度会员", "年度会员", "永久会员"), goods.map { it.title })
        assertEquals(18.0, goods[0].disPrice, 0.0)
    }

    @Test
    fun anOrderIsCreatedAndStaysUnpaid() = runBlocking {
        val user = login()
        val map = withToken(user.token)
        map["userId"] = user.id.toString()
        map["goodsId"] = 3L
        map["payType"] = 1
        map["name"] = "工地"
        val pay = api.payWx(PublicApiConst.getRequestBody(map))
        assertEquals("Sign=WXPay", (pay as NetworkResponse.Success).body.packageValue)
        val order = server.orders().single()
        assertEquals(98.0, order.get("amount").asDouble, 0.0)
        assertFalse(order.get("paid").asBoolean)
        val info = api.info(PublicApiConst.getRequestBody(withToken(user.token))) as NetworkResponse.Success
        assertNull(info.body.vipExpireDate)
    }
}
