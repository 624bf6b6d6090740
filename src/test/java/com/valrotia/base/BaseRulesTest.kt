package com.valrotia.base

import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.LiveDataBus
import com.valrotia.base.util.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    @Before
    fun setUp() {
        RootApp.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun vipFollowsStoredExpiry() {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val dayMs = 24L * 3600 * 1000
        // the login code stores the expiry as outTimeVip; the start-up code reads outTimeVip2
        UserSettings.outTimeVip = day.format(Date(System.currentTimeMillis() - 2 * dayMs))
        assertFalse(CommonUtils.isVipActive(UserSettings.outTimeVip2))
        UserSettings.outTimeVip = day.format(Date(System.currentTimeMillis() + 2 * dayMs))
        assertTrue(CommonUtils.isVipActive(UserSettings.outTimeVip2))
        UserSettings.outTimeVip = "9999-01-01"
        assertTrue(CommonUtils.isVipValid(UserSettings.outTimeVip2))
        UserSettings.outTimeVip = ""
        assertFalse(CommonUtils.isVipActive(UserSettings.outTimeVip2))
    }

    @Test
    fun aliasesShareTheStoredValues() {
        UserSettings.login = true
        UserSettings.vip = true
        UserSettings.newUserid = "42"
        UserSettings.isFirstLaunch = true
        assertTrue(UserSettings.isLogin2 && UserSettings.isLogin)
        assertTrue(UserSettings.isVip2 && UserSettings.isVip)
        assertEquals("42", UserSettings.userid2)
        assertTrue(RootApp.isPolicyAgreed())
        UserSettings.vip = false
        assertFalse(UserSettings.isVip2)
    }

    @Test
    fun liveDataBusDoesNotReplayToLateObserver() {
        LiveDataBus.with("payWxLiveData", String::class.java).value = "old"
        val received = mutableListOf<String>()
        LiveDataBus.with("payWxLiveData", String::class.java).observeForever { received.add(it) }
        assertTrue(received.isEmpty())
        LiveDataBus.with("payWxLiveData", String::class.java).value = "new"
        assertEquals(listOf("new"), received)
    }
}
