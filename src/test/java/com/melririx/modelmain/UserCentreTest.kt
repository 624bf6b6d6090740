/*
 * Robolectric tests of the user centre opened from MainActivity's fourth nav tab, run against a
 * local server started for each test. They cover menu navigation, the header in VIP and signed-in
 * states, QQ and WeChat sign-in, a VIP purchase, feedback, log-out and account cancellation.
 * tearDown clears the My_Sp_Name preferences so login state does not carry over between tests.
 * Replies come back on other threads, so waitFor polls while idling the main looper.
 */
package com.melririx.modelmain

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.melririx.modelmain.activity.AboutUsActivity
import com.melririx.modelmain.activity.FanKuiActivity
import com.melririx.modelmain.activity.MyActivity
import com.melririx.modelmain.activity.ServiceH5Activity
import com.melririx.modelmain.activity.SettingActivity
import com.melririx.modelmain.activity.VipActivity
import com.google.gson.Gson
import com.melririx.modelmain.bean.AdvertAppSet
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.fragment.CenterFragment
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.melririx.modelmain.util.AdvertHelper
import com.melririx.modelmain.util.UserHttpApiTool
import com.melririx.modelmain.wxapi.WXEntryActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.melririx.mymain.MainActivity
import com.melririx.watercameralib.activity.PicShowPage
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valrotia.base.RootApp
import com.valrotia.base.util.UserSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.ServerStandIn

/**
 * The user centre from the me tab (CenterFragment), against the server stand-in and the QQ, WeChat
 * and Alipay stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class UserCentreTest {
    private lateinit var server: ServerStandIn
    private lateinit var host: ActivityController<MainActivity>
    private lateinit var me: CenterFragment

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // RootApp is initialised with the test application before MainActivity is built, since app
        // code reads RootApp.instance.
        RootApp.init(app)
        server = ServerStandIn.start()
        host = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling the looper lets the tab's fragment transaction run before the fragment is looked
        // up.
        host.get().binding!!.navBar.itemViews[3].performClick() // the me tab
        ShadowLooper.idleMainLooper()
        // single() fails the setup unless exactly one CenterFragment is shown.
        me = host.get().supportFragmentManager.fragments.filterIsInstance<CenterFragment>().single()
    }

    @After
    fun tearDown() {
        server.stop()
        // commit rather than apply, so the clear is written before the next test starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("My_Sp_Name", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, giving a condition about ten seconds before the
     * test fails with the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out: $what")
    }

    private fun <T : View> View.find(id: Int): T = findViewById(id)

    /**
     * Clicks the ClickableSpan covering phrase; single() fails unless exactly one span covers it.
     */
    private fun tapSpan(text: TextView, phrase: String) {
        val spanned = text.text as Spanned
        val start = spanned.indexOf(phrase)
        spanned.getSpans(start, start + phrase.length, ClickableSpan::class.java).single().onClick(text)
    }

    /**
     * Idles first so the list has laid out its rows. The row at position must be attached, or the
     * !! throws.
     */
    private fun menuRow(position: Int): View {
        ShadowLooper.idleMainLooper()
        val list = me.requireView().find<RecyclerView>(R.id.recyclerView)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Takes the next activity started from the given activity, asserts that it targets page, and
     * launches it with that intent so the extras arrive.
     */
    private fun <A : AppCompatActivity> open(from: AppCompatActivity, page: Class<A>): ActivityController<A> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        return Robolectric.buildActivity(page, intent).setup()
    }

    /**
     * Signs in as a QQ user with the given openid by calling the binder directly, without the
     * login dialog.
     */
    private fun signIn(openid: String) = runBlocking {
        UserHttpApiTool.binder(BinderUserData("qq", openid, "", "工地$openid", null, null, ""), false) {}
    }

    private fun header() = me.requireView().let {
        it.find<TextView>(R.id.tvName).text.toString() to it.find<TextView>(R.id.tvDetail).text.toString()
    }

    /**
     * Tapping the avatar opens the login dialog as a child fragment tagged s.
     */
    private fun loginDialogView(): View {
        me.requireView().find<View>(R.id.ivTouXiang).performClick()
        ShadowLooper.idleMainLooper()
        return me.childFragmentManager.findFragmentByTag("s")!!.requireView()
    }

    @Test
    fun eachMenuRowOpensItsPage() {
        // The saved app set supplies the customer-service URL, the pay channels and the record
        // number that later pages show.
        signIn("o-menu")
        AdvertHelper.saveAdvertAppSet(Gson().fromJson(
            """{"custom_url":"http://kefu.example/chat","F_PayChannel":"1,2","F_BeianCode":"京ICP备00000000号"}""",
            AdvertAppSet::class.java))
        // This row navigates through ARouter, so the started activity is read from the application
        // rather than the host.
        menuRow(0).performClick() // saved photos, through ARouter
        assertEquals(PicShowPage::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        menuRow(1).performClick()
        val about = open(host.get(), AboutUsActivity::class.java).get()
        assertEquals("版本号：V3.0.0", about.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals("京ICP备00000000号", about.findViewById<TextView>(R.id.tvICP).text.toString())
        menuRow(2).performClick()
        open(host.get(), FanKuiActivity::class.java)
        menuRow(3).performClick()
        val service = open(host.get(), ServiceH5Activity::class.java).get()
        // The chat page loads the saved URL with the signed-in user's id as the first query
        // parameter.
        val chat = shadowOf(service.findViewById<WebView>(R.id.wvAgreement)).lastLoadedUrl
        assertTrue(chat, chat.startsWith("http://kefu.example/chat?user_id=${UserSettings.newUserid}&"))
        menuRow(4).performClick()
        val settings = open(host.get(), SettingActivity::class.java).get()
        settings.findViewById<View>(R.id.tvPrivacy).performClick()
        assertEquals("http://www.app-docs.example/3ae12196-0e83-40cc-b183-912b95eae748.html",
            shadowOf(settings).nextStartedActivity.getStringExtra("url"))
        // The log-out row is expected to be visible for the signed-in user.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvTuiLogin).visibility)
    }

    @Test
    fun headerShowsAStoredPermanentVipAsPermanent() {
        // Only stored settings are used, with no sign-in call; pausing and resuming makes the
        // header read them again.
        UserSettings.login = true
        UserSettings.vip = true
        UserSettings.outTimeVip = "9999-01-01"
        host.pause().resume()
        assertEquals("会员到期：永久", header().second)
        assertEquals(View.VISIBLE, me.requireView().find<View>(R.id.ivVipLogo).visibility)
    }

    @Test
    fun qqSignInNeedsTheAgreementThenChangesTheHeader() {
        assertEquals("立即登录" to "登录发现更多精彩", header())
        val dialog = loginDialogView()
        dialog.find<View>(R.id.tvQQLogin).performClick()
        // The QQ button does nothing but show a toast until the agreement is ticked.
        assertEquals("请阅读并同意用户协议及隐私协议", ShadowToast.getTextOfLatestToast())
        tapSpan(dialog.find(R.id.isAgreement), "我已阅读并同意")
        dialog.find<View>(R.id.tvQQLogin).performClick()
        // The dialog closes once the binding reply has been handled.
        waitFor("login binding") { me.childFragmentManager.findFragmentByTag("s") == null }
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        host.pause().resume()
        assertTrue(header().first.startsWith("QQ用户"))
        assertEquals("暂未开通会员", header().second)
    }

    @Test
    fun weChatSignInThroughItsCallbackChangesTheHeader() {
        val dialog = loginDialogView()
        tapSpan(dialog.find(R.id.isAgreement), "我已阅读并同意")
        dialog.find<View>(R.id.tvWxLogin).performClick()
        // WeChat answers the SendAuth request through the app's WXEntryActivity. On a device Retrofit
        // hands its replies over on the main thread; on the JVM they come on OkHttp's, so LiveData is
        // told any thread may set values (as InstantTaskExecutorRule does).
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            // With isMainThread true, LiveData's setValue runs on OkHttp's thread, while posted
            // work still waits for the main looper that waitFor idles.
            override fun isMainThread() = true
        })
        try {
            // A successful SendAuth response carrying a code is delivered as WeChat would deliver
            // it.
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "code-from-wechat" })
            waitFor("WeChat sign-in") { me.childFragmentManager.findFragmentByTag("s") == null }
            assertTrue(entry.isFinishing)
        } finally {
            // Clearing the delegate in finally restores the default executor even if the wait
            // fails.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        host.pause().resume()
        assertTrue(header().first.startsWith("微信用户"))
        assertEquals("微信登录", UserSettings.userType)
    }

    @Test
    fun vipPurchaseStaysUnpaidAndVipComesOnlyFromTheServer() {
        signIn("o-vip")
        UserSettings.payType = "2" // the server's app set offers Alipay only
        me.requireView().find<View>(R.id.ivVipIcon).performClick()
        val vip = open(host.get(), VipActivity::class.java)
        val page = vip.get().window.decorView
        // Four goods load from the server; the package chosen at first shows 18.0.
        waitFor("goods") { page.find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 }
        assertEquals("18.0元", page.find<TextView>(R.id.tvPayValue).text.toString())
        // the quarter package; coming back to the page (it reloads the goods) keeps the choice and its price
        page.find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        vip.pause().resume()
        waitFor("goods again") { page.find<TextView>(R.id.tvPayValue).text == "45.0元" }
        assertEquals(View.GONE, page.find<View>(R.id.tvWeChatPay).visibility)
        page.find<View>(R.id.tvPayMoney).performClick()
        assertEquals("请同意会员服务协议哦", ShadowToast.getTextOfLatestToast())
        tapSpan(page.find(R.id.tvVipXieYi), "购买前请仔细阅读")
        page.find<View>(R.id.tvPayMoney).performClick()
        // The server records the order as unpaid. payType 2 and goodsId 2 identify the chosen
        // quarter package.
        waitFor("unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("2", server.orders().single().get("payType").asString)
        assertEquals(2, server.orders()[0].get("goodsId").asInt)
        assertFalse(server.orders()[0].get("paid").asBoolean)
        assertFalse(UserSettings.isVip)
        // even a "paid" answer from the billing stand-in (a test's own call) leaves VIP to the server
        PayTask.answerNextAsPaid()
        page.find<View>(R.id.tvPayMoney).performClick()
        // After a paid answer the page reloads user info and closes, yet VIP stays false because
        // only the server grants it.
        waitFor("user info after payment") { vip.get().isFinishing }
        assertFalse(UserSettings.isVip)
        assertFalse(server.orders()[1].get("paid").asBoolean)
    }

    @Test
    fun feedbackReachesTheServerAndTheSameTextTwiceIsRefused() {
        // Feedback needs no sign-in; row 2 opens the feedback page.
        menuRow(2).performClick()
        val page = open(host.get(), FanKuiActivity::class.java).get()
        page.findViewById<EditText>(R.id.etContent).setText("相机页的地址不刷新")
        page.findViewById<EditText>(R.id.etLianxi).setText("13800000000")
        page.findViewById<View>(R.id.tvFanKui).performClick()
        // A dialog tagged fankui_dialog appears once the server has accepted the text.
        waitFor("feedback sent") { page.supportFragmentManager.findFragmentByTag("fankui_dialog") != null }
        assertEquals("相机页的地址不刷新", server.feedback().single().get("message").asString)
        // The same text sent again is refused with a toast, and the server still holds one entry.
        page.findViewById<View>(R.id.tvFanKui).performClick()
        assertEquals("请输入不同的建议哦！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.feedback().size)
    }

    @Test
    fun logOutAndCancelAccountReachTheServer() {
        signIn("o-quit")
        val token = UserSettings.token
        menuRow(4).performClick()
        val settings = open(host.get(), SettingActivity::class.java).get()
        settings.findViewById<View>(R.id.tvTuiLogin).performClick()
        waitFor("quit") { ShadowToast.getTextOfLatestToast() == "退出账号成功!" }
        assertFalse(UserSettings.isLogin)
        // A direct info call with the old token must now come back as an API error.
        val old = runBlocking {
            NetWork.getService(PublicApiRequest::class.java)
                .info(PublicApiConst.getRequestBody(PublicApiConst.baseHaMap.apply { put("token", token) }))
        }
        assertTrue(old is NetworkResponse.ApiError)

        // the "My" page (/vip/MyActivity): its rows open the pages their labels name; cancel the account
        signIn("o-cancel")
        val id = UserSettings.newUserid
        ARouter.getInstance().build("/vip/MyActivity").navigation()
        val my = Robolectric.buildActivity(MyActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val rows = my.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are found by their label among the attached children, not by position.
        val feedbackRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvName).text == "意见反馈" }
        feedbackRow.performClick()
        assertEquals(FanKuiActivity::class.java.name, shadowOf(my).nextStartedActivity.component!!.className)
        my.findViewById<View>(R.id.tvCheHui).performClick()
        ShadowLooper.idleMainLooper()
        // Confirms in the dialog tagged zhu_xiao.
        my.supportFragmentManager.findFragmentByTag("zhu_xiao")!!.requireView().find<View>(R.id.tvSure).performClick()
        waitFor("cancel") { ShadowToast.getTextOfLatestToast() == "注销账号成功!" }
        assertFalse(UserSettings.isLogin)
        assertEquals("游客账户", my.findViewById<TextView>(R.id.tvName).text.toString())
        signIn("o-cancel")
        // Signing in again with the same openid yields a new user id, so the cancelled account is
        // not reused.
        assertNotEquals(id, UserSettings.newUserid)
    }
}
