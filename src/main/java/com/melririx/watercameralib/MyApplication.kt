/*
 * Application setup. initNetwork assigns AdvertStore.baseUrl and then initializes DatabaseHelper.
 * initStatistics initializes SdkInitializer. isAdEnabled combines two flags. The other overridden
 * hooks are empty.
 */
package com.melririx.watercameralib

import store.AdvertStore
import com.valrotia.base.BaseApplication
import com.valrotia.base.RootApp
import com.valrotia.base.util.UserSettings
import h0.SdkInitializer
import x.DatabaseHelper

class MyApplication : BaseApplication() {
    override fun initExtra() {

    }

    override fun initNetwork() {
        // Must be assigned before DatabaseHelper.init runs below.
        AdvertStore.baseUrl = "http://server.example:8080"
        DatabaseHelper.init(this, "clips", 2, ArrayList())
    }

    override fun initStatistics() {
        SdkInitializer.init(this, "baidu", "", "", 1, "baidu")
    }

    override fun initOther() {

    }

    override fun initPush() {

    }

    /**
     * True only when UserSettings.isVip2 is true and RootApp.isRestricted() returns false.
     */
    override val isAdEnabled: Boolean
        get() = UserSettings.isVip2 && !RootApp.isRestricted()

    override fun onCreate() {
        super.onCreate()

    }
}
