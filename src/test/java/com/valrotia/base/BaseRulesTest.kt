/*
 * Writes expiry dates to UserSettings.outTimeVip and asks CommonUtils about outTimeVip2, so each
 * assertion holds only if a write to the first property shows through the second. RootApp.init
 * runs with Robolectric's application before each test.
 */
package com.valrotia.base

import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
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
        // A fixed locale keeps the yyyy-MM-dd string the same whatever the machine's locale is.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val dayMs = 24L * 3600 * 1000
        // the login code stores the expiry as outTimeVip; the start-up code reads outTimeVip2
        UserSettings.outTimeVip = day.format(Date(System.currentTimeMillis() - 2 * dayMs))
        assertFalse(CommonUtils.isVipActive(UserSettings.outTimeVip2))
        UserSettings.outTimeVip = day.format(Date(System.currentTimeMillis() + 2 * dayMs))
        assertTrue(CommonUtils.isVipActive(UserSettings.outTimeVip2))
        UserSettings.outTimeVip = "9999-01-01"
        assertTrue(CommonUtils.isVipValid(UserSettings.outTimeVip2))
        // An empty stored expiry must read as no VIP.
        UserSettings.outTimeVip = ""
        assertFalse(CommonUtils.isVipActive(UserSettings.outTimeVip2))
    }
}
