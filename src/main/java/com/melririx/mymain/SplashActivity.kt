package com.melririx.mymain

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import amap.util.PrivacyPolicyUtil
import app.ads.AdvertApi
import bean.FreeTimeModel
import cn.vellavex.ttlib.http.base.BaseModel
import cn.vellavex.ttlib.http.model.AdvertModel
import cn.vellavex.util.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valrotia.base.RootApp
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.valrotia.base.view.BaseActivity
import com.melririx.mymain.advertapi.AdvRequsetCallBack
import com.melririx.mymain.advertapi.AdvertRetrofitManager
import com.melririx.mymain.databinding.ActivitySplashBinding
import com.melririx.mymain.dialog.SplashDialog
import com.melririx.mymain.dialog.ViewAgreementDialog
import com.melririx.modelmain.bean.AdvertAppSet
import com.melririx.modelmain.util.AdvertHelper
import com.melririx.modelmain.util.UserHttpApiTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import initializer.AppInitializer
import org.litepal.LitePal
import analytics.AnalyticsHelper
import callback.AdListener
import callback.AdvertCallback
import ads.AdManager
import java.util.HashMap
import java.util.Locale

/**
 * Runs the launch flow: consent dialogs, then SDK setup and a free-time config request, then the
 * ad list request and an "open" ad, and finally MainActivity; onStop and onResume let it move on
 * when the user returns from outside while an ad is showing.
 */
open class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Set only from the onResult callback in showTrackedOpenAd, so an ad shown through showOpenAd
     * never makes onResume navigate.
     */
    private var adDisplayed = false
    /**
     * Set in onStop and never cleared, so after the first stop onStart no longer calls startApp
     * and onResume may navigate.
     */
    private var wasStopped = false

    override fun initView() {
        // The dialog appears only while the flag is false; agreeing in it sets the flag to true,
        // so later launches skip the dialog and onStart calls startApp directly.
        if (!UserSettings.isFirstLaunch) showSplashDialog()
        // The shown state is always reported as true, while the agreed state follows the stored
        // flag.
        PrivacyPolicyUtil.updatePrivacyShow2(this,true,true)
        PrivacyPolicyUtil.updatePrivacyAgree2(this, UserSettings.isFirstLaunch)
    }

    override fun onResume() {
        // 只有在从后台返回时才跳转
        if (wasStopped && adDisplayed) {
            goToMain()
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground. Once the flag is set, the settings load
        // runs again each time; startApp runs only before the activity has been stopped.
        if(UserSettings.isFirstLaunch && !wasStopped)startApp()
        loadAppSettings()
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    private fun showSplashDialog() {
        // The flag must be stored before startApp so a later onStart sees it. Declining opens the
        // agreement dialog, which either reopens this dialog or finishes the activity.
        SplashDialog.newInstance { agreed ->
            if (agreed) {
                UserSettings.isFirstLaunch = true
                PrivacyPolicyUtil.updatePrivacyAgree2(this, true)
                startApp()
            } else {
                showAgreementDialog()
            }
        }.show(supportFragmentManager, "splash_dialog")
    }

    private fun showAgreementDialog() {
        ViewAgreementDialog.newInstance { agreed ->
            if (agreed) {
                showSplashDialog()
            } else {
                finish()
            }
        }.show(supportFragmentManager, "disDialog")
    }

    private fun startApp() {
        AnalyticsHelper.init(this)
        AnalyticsHelper.init(this)
        AnalyticsHelper.setChannel(CommonUtils.getChannel(), true)
        AppInitializer.preload()
        // When offline, the config and ad requests are skipped and the user goes straight to
        // MainActivity.
        if (isNetworkConnected()) {
            loadUserConfig()
        } else {
            goToMain()
        }
    }

    private fun loadUserConfig() {
        // Both callbacks continue to fetchAdverts, so the ad flow goes on whatever this request
        // returns.
        AdvertApi.fetchFreeTime(this, object : AdvertCallback<FreeTimeModel> {
            override fun onSuccess(data: FreeTimeModel?) {
                val word = data?.wordFree
                val vip  = data?.vipFree
                // A flag is true only when the field is present and equals 0; for example,
                // wordFree = 0 gives true, while 1 or a null response gives false.
                RootApp.setWordFree(word != null && word == 0)
                RootApp.setVipFree(vip != null && vip == 0)
                fetchAdverts()
            }
            override fun onError(msg: String) {
                fetchAdverts()
            }
        })
    }

    private fun fetchAdverts() {
        // Cached ad rows are cleared before the request, so after a failed or empty response the
        // table stays empty.
        LitePal.deleteAll(AdvertModel::class.java)
        AdvertApi.fetchAdvert(this, object : AdvertCallback<BaseModel<List<AdvertModel>?>?>{
            override fun onSuccess(data: BaseModel<List<AdvertModel>?>?) {
                // Only a successful response with a non-empty list is stored and shown. Every
                // other case falls through to the logging and goToMain below.
                if (data != null && data.isSuccess) {
                    var adverts = data.data
                    if (!adverts.isNullOrEmpty()) {
                        // 1. 保存到数据库
                        LitePal.saveAll(adverts)
                        
                        // 2. 打印所有广告的信息
                        val allAds = adverts
                        allAds.forEach { ad ->
                            CommonUtils.log("广告：$ad")
                        }
                        
                        // This return keeps the handled case from reaching the goToMain fallback
                        // below.
                        handleAdList(adverts)
                        return
                    }
                }
                CommonUtils.log("" + data)
                CommonUtils.log("" + (data?.data == null))
                CommonUtils.log("" + (data?.isSuccess != true))
                CommonUtils.log("null")
                goToMain()
            }

            override fun onError(msg: String) {
                CommonUtils.log("" + msg)
                goToMain()
            }
        })
    }

    // 有 open 位置的广告配置时走 showAdvert，否则直接展示开屏广告
    private fun handleAdList(adverts: List<AdvertModel?>){
        // Any entry at the "open" location is enough. Both branches show the "open" ad, but only
        // showTrackedOpenAd records adDisplayed for the resume check.
        var hadOpen = false
        adverts.forEach {
            if (it?.advert_location == "open"){
                hadOpen = true
                // The label only skips to the next element, so the loop still walks the whole
                // list. The result is the same because the flag is never cleared.
                return@forEach
            }
        }
        if (!hadOpen) showOpenAd() else showAdvert()
    }

    private fun showOpenAd() {
        // With a null binding, no ad is requested and no navigation happens from here.
        binding?.let {
            AdManager.getInstance().showAd(
                "open",
                this,
                it.frameAd,
                true,
                false,
                90f,
                object : AdListener {
                    // The result is ignored here, so leaving the app during this ad does not
                    // trigger the resume jump; only onClose moves on.
                    override fun onResult(adExist: Boolean) {
                    }

                    override fun onClose() {
                        // 广告关闭后跳转到主界面
                        goToMain()
                    }
                }
            )
        }
    }

    private fun showAdvert() {
        // When needsAgreement returns true, the ad is skipped entirely.
        if (needsAgreement()) {
            goToMain()
        } else {
            showTrackedOpenAd()
        }
    }

    private fun showTrackedOpenAd(){
        LogUtil.log("testOrder", "showAdvert()")
        AdManager.getInstance().showAd(
            "open",
            this,
            binding?.frameAd,
            true,
            false,
            90f,
            object : AdListener {
                override fun onResult(adExist: Boolean) {
                    // A true value here, together with wasStopped, makes onResume open
                    // MainActivity after the user comes back, even if onClose has not fired.
                    adDisplayed = adExist
                }

                override fun onClose() {
                    goToMain()
                }
            }
        )

    }

    /**
     * Declared open so a subclass can change when the ad is skipped. Here that happens only for a
     * VIP user who has not agreed to the policy.
     */
    open fun needsAgreement(): Boolean {
        return UserSettings.isVip && !RootApp.isPolicyAgreed()
    }

    private fun goToMain() {
        startActivity(Intent(this,MainActivity::class.java))
        // Finishing removes the splash from the back stack, so going back from MainActivity does
        // not return here. More than one path can call this, for example both onResume and
        // onClose.
        finish()
    }


    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val info = cm.activeNetworkInfo
        // Returns false when there is no active network at all, as well as when the active network
        // is not connected.
        return info != null && info.isConnected
    }

    private fun loadAppSettings() {

        CommonUtils.log("getInfo")
        // A logged-in user's info is refreshed on the IO dispatcher; otherwise any stored login
        // state is cleared. Both callbacks are empty, so nothing here waits for the results.
        if (UserSettings.isLogin) {
            CoroutineScope(Dispatchers.IO).launch {
                UserHttpApiTool.info {
                }
            }
        }else{
            UserHttpApiTool.clearLoginState()
        }
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.isSwitch {
            }
        }

        // The request carries a fixed "code" entry plus a JSON body under "stringEntity"
        // describing package, channel, version, agreement state and device brand.
        val map = HashMap<String, Any>()
        map["code"] = 300
        val jsonObject = JsonObject()
        jsonObject.addProperty("F_Package", "com.example.watermark")
        jsonObject.addProperty("F_Channel", "xiaomi")
        jsonObject.addProperty("F_VersionCode", 300)
        jsonObject.addProperty("IsAgree", 0)
        // The manufacturer is lowercased with Locale.ROOT so the result does not depend on the
        // device language.
        jsonObject.addProperty("Brand",Build.MANUFACTURER.lowercase(Locale.ROOT))
        jsonObject.toString()


        map["stringEntity"] = jsonObject
        AdvertRetrofitManager.getApiRequest().getAppSet(map)
            .enqueue(
                AdvRequsetCallBack()
                    .setCall({
                        // On success, the returned app settings are saved through AdvertHelper.
                        // The second lambda handles the empty-result case.
                        AdvertHelper.saveAdvertAppSet(it)
                        CommonUtils.log("获取到服务:$it")
                    }, {
                    CommonUtils.log("获取空")
                    val data = UserSettings.dataAdvertAppSet
                    // On an empty result, the settings are restored from the JSON cached in
                    // UserSettings. Parsing runs only when a cached value is present.
                    if (data != ""){
                        val advertAppSet = Gson().fromJson(data, AdvertAppSet::class.java)
                        AdvertHelper.saveAdvertAppSet(advertAppSet)
                    }
                })
            )

    }

}
