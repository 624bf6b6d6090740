package com.melririx.watercameralib

import store.AdvertStore
import com.valrotia.base.BaseApplication
import com.valrotia.base.RootApp
import com.valrotia.base.util.UserSettings

class MyApplication : BaseApplication() {
    override fun initExtra() {

    }

    override fun initNetwork() {
        // Must be assigned before NetworkConfig.init runs below.
        AdvertStore.baseUrl = "http://server.example:8080"
        network.NetworkConfig.init(this, "clips", 2, ArrayList())
    }

    override fun initStatistics() {
        statistics.StatisticsHelper.init(this, "baidu", "", "", 1, "baidu")
    }

    override fun initOther() {

    }

    override fun initPush() {

    }

    override val isAdEnabled: Boolean
        get() = UserSettings.isVip2 && !RootApp.isRestricted()

    override fun onCreate() {
        super.onCreate()

    }
}
