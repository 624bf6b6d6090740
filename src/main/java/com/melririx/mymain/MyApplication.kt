/*
 * Application class that fills in BaseApplication's hooks: the ad decision, the third-party SDK,
 * the database and the activity whitelist. In onCreate it also sets up the network layer, the VIP
 * state, the globals and the router.
 */
package com.melririx.mymain

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.valrotia.base.BaseApplication
import com.valrotia.base.RootApp
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.melririx.modelmain.wxapi.WXEntryActivity
import com.melririx.modelmain.wxapi.WXPayEntryActivity
import com.melririx.watercameralib.db.MediaModel
import com.sollalor.network.base.BaseNetworkApi

import calc.app.AppGlobals

import h0.SdkInitializer

import o6.NetworkConfig

import store.AdvertStore

import x.DatabaseHelper

class MyApplication : BaseApplication() {
    /**
     * ARouter 的初始化
     */
    private fun initArouter() {
        // ARouter looks for the generated route groups by scanning the APK's dex files; where there
        // are none to scan (the JVM), the groups that arouter-compiler generated (the app's and
        // ARouter's own) are handed to it before it starts.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        `ARouter$$Root$$arouterapi`().loadInto(groups)
        // Each group class needs a no-argument constructor; if instantiation fails, the exception
        // propagates out of initArouter.
        groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group.getDeclaredConstructor().newInstance()) }
        ARouter.init(this)
    }

    /**
     * Same rule as MainActivity's check but using isEnvironmentRooted: true only for a VIP user
     * when the root check is false.
     */
    override fun shouldShowAd(): Boolean {
        val isVip = UserSettings.isVip2
        val isRoot = RootApp.isEnvironmentRooted()

        // 如果当前是 VIP 且非 Root，则不展示广告
        return isVip && !isRoot
    }

    override fun initThirdPartySdk() {
        SdkInitializer.init(
            this,
            "",
            "",
            "",
            300,
            ""
        )
    }

    override fun initDatabase() {
        // Sets the advert store's server address before the database helper is initialised.
        AdvertStore.baseUrl = "http://server.example:8080"
        val cls = mutableListOf(MediaModel::class.java.getName());
        // Passes the name clips, the number 2 and a list holding only MediaModel's class name.
        DatabaseHelper.init(this, "clips", 2, cls)
    }

    /**
     * Adds four activity names; the Tencent assist activity is named by a string rather than a
     * class reference.
     */
    override fun registerWhitelistActivities() {
        whitelistActivities.add(SplashActivity::class.java.name)
        whitelistActivities.add(WXPayEntryActivity::class.java.name)
        whitelistActivities.add(WXEntryActivity::class.java.name)
        whitelistActivities.add("com.tencent.connect.common.AssistActivity")
    }

    override fun initHooks() {
    }

    override fun initStats() {
    }

    override fun onCreate() {
        super.onCreate()
        BaseNetworkApi.init(NetworkConfig(this))
        // Derives the vip flag from the stored outTimeVip2 value on each start.
        UserSettings.vip = CommonUtils.isVipActive(UserSettings.outTimeVip2)
        AppGlobals.init(this, this)
        initArouter()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so on real devices this teardown
        // does not run.
        ARouter.getInstance().destroy()
    }
}
