/*
 * Hosts the main screen: a bottom navigation bar with four tab fragments and a centre button that
 * opens the watermark camera. The centre button runs a chain of permission checks in the order
 * camera, location, storage. Each stage calls the next only once its permission is held or
 * granted, and only the last stage starts CameraPage. initView also shows a main ad and a banner
 * unless shouldShowAd is true. It also asks the server whether the policy changed since first use,
 * which can open a dialog that closes the screen if declined.
 */
package com.melririx.mymain

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import b0.PolicyModel

import cn.vellavex.ttlib.http.base.BaseModel
import cn.vellavex.ttlib.http.retrofit.observer.RootObserver
import cn.vellavex.util.LogUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.RootApp
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.UserSettings
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.fragment.CenterFragment
import com.melririx.mymain.databinding.ActivityMainBinding
import com.melririx.mymain.dialog.SplashDialog
import com.melririx.watercameralib.activity.CameraPage
import com.melririx.watercameralib.bar.CenterBtnBar
import com.melririx.watercameralib.data.DataFormat
import com.melririx.watercameralib.data.WaterMarkConfigModel
import com.melririx.watercameralib.fragment.TabWaterMark
import com.melririx.worksite.fragment.WorkCalculateFragment
import com.melririx.worksite.fragment.WorkSiteFragment

import app.watermark.ModuleFlags
import app.watermark.WatermarkResources

import d.PermissionCallback
import d.PermissionHelper

import api.AdvertService

import t.PolicyStore

import ads.AdManager

@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * The titles, both icon lists and tabFragments are parallel: index i in each describes the
     * same tab, so all four lists must keep the same length and order.
     */
    private val tabTitles: List<String> = listOf("", "", "", "")
    private val tabIconsNormal: List<Any> = listOf(R.mipmap.tab_watermark_nor, R.mipmap.tab_tool_nor, R.mipmap.tab_calculate_nor, R.mipmap.tab_me_nor)
    private val tabIconsSelected: List<Any> = listOf(R.mipmap.tab_watermark_sel, R.mipmap.tab_tool_sel, R.mipmap.tab_calculate_sel, R.mipmap.tab_me_sel)
    private val tabFragments:List<Fragment> = listOf(
        TabWaterMark(),
        WorkSiteFragment(),
        WorkCalculateFragment(),
        CenterFragment()
    )

    override fun initView() {
        binding?.let { binding ->
            binding.navBar.apply {
                // Each setter returns the bar, so the whole setup is one chain ending in
                // applyBarStyle.
                setActivity(this@MainActivity)
                    .setTitles(tabTitles)
                    .setUnselectedIcons(tabIconsNormal)
                    .setSelectedIcons(tabIconsSelected)
                    .setFragments(tabFragments)
                    .setScrollable(false)
                    .setApplyBottomPadding(true)
                    .setOnTabSelectListener(object : CenterBtnBar.OnTabSelectListener {
                        override fun onTabIntercept(view: View?, position: Int): Boolean {
                            return false
                        }

                        override fun onCenterClick() {
                            // Fixed template, format and module flags; this one config object
                            // travels unchanged through every permission stage to CameraPage.
                            val waterMarkConfig = WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_1, WatermarkResources.WORK_KEY_1, DataFormat.DATAFORMAT0, "", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUT_TITLE)
                            checkCameraPermission(waterMarkConfig)
                        }
                    })
                    .applyBarStyle()
            }

            // Opens on the first tab, the watermark fragment.
            binding.navBar.scrollToPage(0)
        }

        showMainAd()
        loadBannerAd()
        checkPolicyUpdate()
    }

    /**
     * Asks the server for the policy record. Shows the update dialog when the policy is newer than
     * the user's first use and the app has been used more than once.
     */
    private fun checkPolicyUpdate() {
        AdvertService.requestPolicy(object : RootObserver<BaseModel<PolicyModel>>(this) {
            override fun onNext(policyModelBaseModel: BaseModel<PolicyModel>) { // 協議接口異步請求
                if (BaseModel.isOk(policyModelBaseModel)) {
                    val timStamp:Long 
                    val firstUseTime:Long
                    val times:Long

                    val policyModel: PolicyModel? = policyModelBaseModel.data
                    if ((policyModel != null) && (policyModel.status == 1)) {
                        // The server timestamp is in seconds and the stored times are in
                        // milliseconds, e.g. 1700000000 becomes 1700000000000 before the
                        // comparison.
                        timStamp = policyModel.timeStamp * 1000L
                        firstUseTime = PolicyStore.getFirstUseTime(this@MainActivity)
                        times = PolicyStore.getUseTimes(this@MainActivity)

                        LogUtil.debug("main", "checkPolicyUpdate()     timStamp = $timStamp")
                        LogUtil.debug("main", "checkPolicyUpdate() firstUseTime = $firstUseTime")
                        LogUtil.debug("main", "checkPolicyUpdate()        times = $times")
                        // Example: first use at 1690000000000 ms, policy at 1700000000000 ms and a
                        // use count of 2 shows the dialog; a count of 1 shows nothing.
                        if ((firstUseTime < timStamp) && (times > 1)) {
                            showSplashDialog() // 协议在首次使用后有更新，弹窗提示
                            // Stores the millisecond value once the dialog has been opened.
                            PolicyStore.setTimeStamp(this@MainActivity, timStamp)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }


    /**
     * First stage of the camera chain. When the permission is missing, a rationale dialog is shown
     * first, and the system request is made only if the user confirms. Declining, or a request
     * that does not succeed, ends the chain, since only onSuccess is handled.
     */
    private fun checkCameraPermission(model: WaterMarkConfigModel) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission(model)
        } else {
            PermissionsDialog.newInstance("相机权限：用于调用相机拍照。") { confirm: Boolean ->
                if (confirm) {
                    PermissionHelper.requestPermission(supportFragmentManager,
                        object : PermissionCallback() {
                            override fun onSuccess() {
                                checkLocationPermission(model)
                            }
                        }, Manifest.permission.CAMERA
                    )
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun checkLocationPermission(model: WaterMarkConfigModel) {
        // Both fine and coarse location must be granted; if either is missing, the dialog appears
        // and both are requested.
        val isLocation =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (isLocation) {
            openCameraWithStorageCheck(model)
        } else {
            PermissionsDialog.newInstance("位置权限：用于获取位置信息。") { confirm: Boolean ->
                if (confirm) {
                    PermissionHelper.requestPermission(supportFragmentManager,
                        object : PermissionCallback() {
                            override fun onSuccess() {
                                openCameraWithStorageCheck(model)
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
            }.show(supportFragmentManager, "")
        }
    }

    private fun openMyActivity() {
        ARouter.getInstance().build("/vip/MyActivity").navigation()
    }

    /**
     * Last stage. From Android 11 (API 30) the app needs all-files access, which is granted on a
     * system settings page rather than by a runtime request. Confirming opens that page, and the
     * camera is not started from here; the user must press the centre button again after granting
     * it. Older versions need both read and write external storage.
     */
    private fun openCameraWithStorageCheck(model: WaterMarkConfigModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                PermissionsDialog.newInstance("") { confirm: Boolean ->
                    if (confirm) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        }
                        startActivity(intent)
                    }
                }.show(supportFragmentManager, "")
            } else {
                CameraPage.startPage(this@MainActivity, model)
            }
        } else {
            val isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (isGranted) {
                CameraPage.startPage(this@MainActivity, model)
            } else {
                PermissionsDialog.newInstance("") { confirm ->
                    if (confirm) {
                        PermissionHelper.requestPermission(
                            supportFragmentManager,
                            object : PermissionCallback() {
                                override fun onSuccess() {
                                    CameraPage.startPage(this@MainActivity, model)
                                }
                            },
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * True only for a VIP user on a device not reported as rooted; e.g. a VIP user on a rooted
     * device gives false, so ads are shown.
     */
    private fun shouldShowAd(): Boolean {
        val isVip = UserSettings.isVip2
        val isRoot = RootApp.isDeviceRooted()

        // 如果当前是 VIP 且非 Root，则不展示广告
        return isVip && !isRoot
    }

    private fun showMainAd() {
        // Returns early when shouldShowAd is true, so the ad appears for non-VIP users or on
        // rooted devices.
        if (shouldShowAd()) return

        AdManager.getInstance().showAd("mainadmulti", this)
    }

    private fun showSplashDialog() {
        // Declining finishes MainActivity; confirming does nothing further here.
        SplashDialog.newInstance { confirm: Boolean ->
            if (!confirm) {
                finish()
            }

        }.show(supportFragmentManager, "splash_dialog")
    }

    private fun loadBannerAd() {
        if (shouldShowAd()) return

        // The banner goes into frameBanner; a null binding passes null as the container.
        AdManager.getInstance().loadBanner(this, binding?.frameBanner, null)
    }
}
