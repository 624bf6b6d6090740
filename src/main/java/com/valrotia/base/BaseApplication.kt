/*
 * Publishes itself through appContext and RootApp before doing anything else. It then runs its
 * initialisation hooks in a fixed order, from the whitelist through database, network and SDKs to
 * push and extras. Every hook is empty unless a subclass overrides it.
 */
package com.valrotia.base

import android.app.Application
import android.content.Context

/**
 *Description:Application基类，子类通过下面的钩子完成各自的初始化
 **/
abstract class BaseApplication : Application() {

    /**
     * 不受启动流程限制的页面（类名）
     */
    val whitelistActivities: MutableList<String> = mutableListOf()

    override fun onCreate() {
        super.onCreate()
        // Set first, so that every hook, and CommonUtils.getContext, already has a context.
        appContext = this
        RootApp.init(this)
        registerWhitelistActivities()
        initDatabase()
        initNetwork()
        initThirdPartySdk()
        initStatistics()
        initStats()
        initHooks()
        initPush()
        initExtra()
        initOther()
    }

    /**
     * 是否免广告（会员且未root）
     */
    open fun shouldShowAd(): Boolean = false

    /**
     * Both ad answers stay false unless a subclass overrides them.
     */
    open val isAdEnabled: Boolean
        get() = false

    open fun registerWhitelistActivities() {}

    open fun initDatabase() {}

    open fun initNetwork() {}

    open fun initThirdPartySdk() {}

    open fun initStatistics() {}

    open fun initStats() {}

    open fun initHooks() {}

    open fun initPush() {}

    open fun initExtra() {}

    open fun initOther() {}

    companion object {
        @JvmField
        var appContext: Context? = null
    }
}
