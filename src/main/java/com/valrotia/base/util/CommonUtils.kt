/*
 * Static helpers that read the application context from RootApp: logging under one tag, short
 * toasts, dp-to-pixel conversion and permission checks. They also read the manifest channel, test
 * VIP expiry strings and append tappable coloured text. The top-level functions at the end call
 * these same helpers. Any helper that uses getContext needs RootApp.init to have run first.
 */
package com.valrotia.base.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valrotia.base.RootApp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *Description:通用工具
 **/
object CommonUtils {
    private const val TAG = "CommonUtils"

    /**
     * 会员到期时间的格式，服务端可能带时分秒，也可能只有日期
     */
    private val VIP_DATE_FORMATS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /**
     * Before RootApp.init, appContext is null and this call throws.
     */
    @JvmStatic
    fun getContext(): Context = RootApp.appContext

    @JvmStatic
    fun getAppContext(): Context = getContext()

    @JvmStatic
    fun log(msg: String?) {
        // A null message is logged as the text "null".
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logError(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    /**
     * 统计事件（没有接入统计SDK时只记日志）
     */
    @JvmStatic
    fun logEvent(event: String) {
        Log.i("$TAG-event", event)
    }

    @JvmStatic
    fun recordEvent(event: String) = logEvent(event)

    @JvmStatic
    fun showToast(msg: String?) {
        // As with logging, a null message shows "null".
        Toast.makeText(getContext(), msg.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.625 gives 26.25 +
     * 0.5 = 26.75, which becomes 26.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * getContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * 渠道名：清单里的 meta-data "CHANNEL"，没有时为空
     */
    @JvmStatic
    fun getChannel(): String {
        val context = getContext()
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A numeric meta-data value comes back as a number and is turned into its text. A
            // missing bundle or key gives "".
            info.metaData?.get("CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * 会员是否有效：到期时间晚于当前时间。空值或无法解析的值视为无效。
     */
    @JvmStatic
    fun isVipActive(outTime: String?): Boolean {
        // Null, empty and all-blank values count as inactive without any parsing.
        if (outTime.isNullOrBlank()) return false
        for (pattern in VIP_DATE_FORMATS) {
            try {
                // A new formatter is made per pattern and call, because SimpleDateFormat is not
                // thread-safe. Strict parsing rejects values such as month 13.
                val format = SimpleDateFormat(pattern, Locale.CHINA)
                format.isLenient = false
                // Patterns are tried from the longest down. A date-only value fails the first
                // pattern and is parsed by the second.
                val expiry = format.parse(outTime.trim()) ?: continue
                // A date-only value means midnight at the start of that day, in the device's time
                // zone.
                return expiry.after(Date())
            } catch (e: ParseException) {
                // 尝试下一种格式
            }
        }
        return false
    }

    @JvmStatic
    fun isVipValid(outTime: String?): Boolean = isVipActive(outTime)

    /**
     * 在 TextView 末尾追加一段可点击、带颜色的文字
     */
    @JvmStatic
    fun setClickSpan(textView: TextView, text: String, color: String, onClick: () -> Unit) {
        // The span covers the whole appended text.
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The colour string is parsed at draw time, so an unknown colour name throws while
                // the text is being drawn.
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // append keeps the text that is already in the view.
        textView.append(span)
        // Without LinkMovementMethod, a ClickableSpan never receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Stops the view's highlight colour from showing behind the text when it is tapped.
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * As a member extension, this can be called only where CommonUtils is in scope. The top-level
     * setClickSpan works everywhere.
     */
    fun TextView.appendClickableText(text: String, color: String, onClick: () -> Unit) =
        setClickSpan(this, text, color, onClick)
}

fun TextView.setClickSpan(text: String, color: String, onClick: () -> Unit) =
    CommonUtils.setClickSpan(this, text, color, onClick)

/**
 * Uses the receiver as the context, not the application context.
 */
fun Context.showToast(msg: String?) {
    Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show()
}

fun logEvent(event: String) = CommonUtils.logEvent(event)
