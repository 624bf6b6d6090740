/*
 * Sets up a WebView for agreement and service pages, gives the page a background color and, once
 * configured, calls a page script with the device id, and sends payment-scheme links to other
 * apps. The caller should run configure and setProgressBar before loadAgreement. loadAgreement
 * stores the context and fragment manager that the chrome client, the selector dialog and the
 * permission flow read later. A file input in the page passes its callback through
 * ServiceH5Activity.fileCallback, then a selector dialog, then a storage-permission check, and
 * ends in the system image picker. Each path that stops early answers the callback with null.
 */
package com.melririx.modelmain.util.serverh5tool

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.melririx.modelmain.activity.ServiceH5Activity

import java.util.HashMap

import com.permissionx.guolindev.PermissionX

class AgreementWebHelper {
    var progressBar: ProgressBar? = null
    var backgroundColor: String = ""
    /**
     * webSite, referer and jsMethod stay empty until configure runs; while any of them is empty,
     * both the script call on page finish and all custom URL handling are skipped.
     */
    var webSite: String = ""
    var referer: String = ""
    var jsMethod: String = ""
    var fragmentManager: FragmentManager? = null
    var context: Context? = null

    fun onActivityReady(activity: Activity) {}

    /*加载进度条*/
    fun setProgressBar(pbNumber: ProgressBar):AgreementWebHelper{
        this.progressBar = pbNumber
        return this
    }

    /**
     * The view's own context is kept so that later dialogs and the file selector can use it; the
     * selection step casts that context to AppCompatActivity.
     */
    fun loadAgreement(url:String,wvAgreement: WebView,color:String = "",fragmentManager1: FragmentManager){
        context = wvAgreement.context
        fragmentManager = fragmentManager1
        backgroundColor = color
        val settings = wvAgreement.settings
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.setSupportMultipleWindows(false)
        settings.javaScriptCanOpenWindowsAutomatically = true//通过js打开新窗口
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE loads every page from the network and ignores cached copies.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE//还有另外三个选项
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.blockNetworkImage = false// 是否阻塞加载网络图片，协议http or https
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wvAgreement.isHorizontalScrollBarEnabled = false
        wvAgreement.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        wvAgreement.loadUrl(url)
        wvAgreement.webChromeClient = chromeClient
        wvAgreement.webViewClient = object :WebViewClient(){
            // This runs on every history change, including back, forward and reload, so the
            // background color is applied again after navigation inside the page.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                view?.let {
                    applyBackgroundColor(it)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.let {
                    applyBackgroundColor(it)
                    // The script runs only when the finished page's host matches the configured
                    // site, so pages on other hosts never receive the referer value.
                    if (jsMethod.isNotEmpty()&&referer.isNotEmpty()&&webSite.isNotEmpty()&&isConfiguredSite(url)) {
                        // Builds a call of the form jsMethod('<fixed id>', '<referer>', '<fixed
                        // tag>'), where referer is the device id read by configure; the empty
                        // callback discards the script's return value.
                        it.evaluateJavascript("javascript:" + jsMethod + "('" + "com.example" + ".watermark','" + referer + "','xiaomi')") { }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Interception applies only when everything is configured; returning false
                // otherwise lets the WebView load the URL itself.
                if (jsMethod.isNotEmpty()&&referer.isNotEmpty()&&webSite.isNotEmpty()) {
                    // Payment-scheme URLs go through ACTION_VIEW to whichever app handles them,
                    // and the page never loads them.
                    if (url!!.startsWith("weixin://wap/pay?")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        if (view != null) {
                            view.context?.startActivity(intent)
                        }
                        return true
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            if (view != null) {
                                view.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                        } catch (ex: Exception) {
                            AlertDialog.Builder(view!!.context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装"){ _, _ ->
                                    view.context?.startActivity(
                                            Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")))
                                }
                                .setNegativeButton("取消",null).show()
                        }
                        return true
                    }else if(!url.startsWith("http") && !url.startsWith("https")){
                        return true
                    }else if (url.contains("https://wx.tenpay.com")) {
                        val extraHeaders = HashMap<String,String>()
                        extraHeaders["Referer"] = webSite
                        view?.loadUrl(url,extraHeaders)
                        return true
                    } else {
                        // Other http(s) URLs are also loaded by hand and consumed, so every
                        // navigation in configured mode passes through this method again.
                        view?.loadUrl(url)
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * referer is always the device id as it stands when configure is called; jsMethod defaults to
     * getUserInfoFromAndroid.
     */
    fun configure(site: String, jsMethod: String = "getUserInfoFromAndroid"):AgreementWebHelper{
        webSite = site
        referer = UserSettings.userDeviceId
        this.jsMethod = jsMethod
        return this
    }

    private fun isConfiguredSite(url: String?): Boolean {
        // Returns false for a null URL or a URL that has no host.
        val pageHost = url?.let { Uri.parse(it).host } ?: return false
        // A site string without a scheme parses to a null host, so the whole string is compared
        // instead; the comparison ignores case, so "A.Test" matches "a.test".
        val siteHost = Uri.parse(webSite).host ?: webSite
        return pageHost.equals(siteHost, ignoreCase = true)
    }

    fun applyBackgroundColor(view: WebView){
        // An empty color means no change; otherwise a script defines and calls getSub, which sets
        // the body's background style.
        if (backgroundColor.isNotEmpty()) {
            view.loadUrl("javascript:function getSub(){" +
                    "document.getElementsByTagName('body')[0].style.background='"+backgroundColor+"'};getSub();")
        }
    }

    /**
     * The prompt reads the context stored by loadAgreement, and the progress callback reads
     * progressBar, so loadAgreement must have run before a location prompt appears.
     */
    val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            //修改位置权限
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle("位置信息")
            builder.setMessage("${origin}允许获取您的地理位置信息吗？")
                .setCancelable(true).setPositiveButton("允许") { _: DialogInterface?, which: Int -> callback.invoke(origin, true, true) }
                .setNegativeButton("不允许") { _: DialogInterface?, which: Int -> callback.invoke(origin, false, true) }
            val alertDialog = builder.create()
            alertDialog.show()
        }
        // Progress values from 0 to 100 go straight to the bar; at 100 the bar is hidden, and this
        // class never shows it again.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar?.progress = newProgress
            if (newProgress >= 100) {
                progressBar?.visibility = View.GONE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            applyBackgroundColor(view)
            Patterns.WEB_URL.matcher(title).matches()// 判断title是不是url
        }

        // Returning true tells the WebView that the chooser is handled, so the stored callback
        // must later receive exactly one value: the picked images or null.
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>?>,fileChooserParams: FileChooserParams): Boolean {
            //调用系统相册
            ServiceH5Activity.fileCallback = filePathCallback
            showSelectorDialog(webView.context)  //输入框被点击后，弹出选择框。
            return true
        }
    }

    fun showSelectorDialog(context: Context) {
        val dialog = AlertDialog.Builder(context)
        dialog.setTitle("选择")
        // Cancelling the dialog answers the pending callback with null, so the page's file input
        // is not left waiting.
        dialog.setOnCancelListener { ServiceH5Activity.fileCallback?.onReceiveValue(null) }
        dialog.setItems(arrayOf("相册")) { _: DialogInterface?, _: Int -> requestStoragePermission(this.context as AppCompatActivity) }
        dialog.show()
    }

    fun requestStoragePermission(activity: AppCompatActivity) {
        // From API 30 on, all-files access is checked. Without it, a dialog can send the user to
        // the system settings screen, and the pending callback is answered with null either way,
        // so the user must pick again after granting access.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                fragmentManager?.let { m->
                    PermissionsDialog.newInstance("存储权限：获取手机图片"){
                        if (it){
                            val intent = Intent()
                            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            activity.startActivity(intent)
                        }
                        ServiceH5Activity.fileCallback?.onReceiveValue(null)
                    }.show(m, "qx")
                }
            } else {
                // When access is already granted, the picker opens directly.
                openFileChooser(activity)
            }
        } else {
            // Below API 30 the runtime read and write storage permissions are requested, and the
            // picker opens only when all of them are granted.
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        openFileChooser(activity)
                    } else {
                        ServiceH5Activity.fileCallback?.onReceiveValue(null)
                        CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                    }
                }
        }
    }

    fun openFileChooser(activity: Activity) {
        val content = Intent(Intent.ACTION_GET_CONTENT)
        content.addCategory(Intent.CATEGORY_OPENABLE)
        content.type = "image/*"
        activity.startActivityForResult(Intent.createChooser(content, "File Browser"),1)
    }
}
