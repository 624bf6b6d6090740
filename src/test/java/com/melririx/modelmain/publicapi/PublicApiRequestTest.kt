/*
 * Logs in through the app's own login request, then sends the returned token back in the info and
 * quit requests, checking that each answer is a Success and that a second login gives the same
 * user id. Every request body is PublicApiConst.baseHaMap filled with fields and passed through
 * PublicApiConst.getRequestBody; setUp initialises RootApp and starts a fresh ServerStandIn for
 * each test.
 */
package com.melririx.modelmain.publicapi

import com.melririx.modelmain.bean.LoginData
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse
import com.valrotia.base.RootApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * services) against the server stand-in. Goods, orders, feedback and WeChat's sign-in are driven
 * from their screens in UserCentreTest.
 */
@RunWith(RobolectricTestRunner::class)
class PublicApiRequestTest {

    private lateinit var server: ServerStandIn
    /**
     * A getter, not a stored value, so the service is fetched from NetWork on each use, after
     * setUp has run RootApp.init.
     */
    private val api get() = NetWork.getService(PublicApiRequest::class.java)

    @Before
    fun setUp() {
        RootApp.init(RuntimeEnvironment.getApplication())
        server = ServerStandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The cast throws ClassCastException when the server answers with anything but Success, which
     * fails the calling test.
     */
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
    fun loginThenInfoShowsTheStoredUserAndQuitSucceeds() = runBlocking {
        val user = login()
        assertEquals(2, user.userType)
        assertNull(user.vipExpireDate)

        val info = api.info(PublicApiConst.getRequestBody(withToken(user.token)))
        assertEquals(user.id, (info as NetworkResponse.Success).body.id)
        assertEquals(user.id, login().id)

        assertTrue(api.quit(PublicApiConst.getRequestBody(withToken(user.token))) is NetworkResponse.Success)
    }
}
