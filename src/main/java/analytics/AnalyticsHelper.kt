/*
 * init acts only once per process, however often it is called, and setChannel logs only when
 * enabled is true.
 */
package analytics

import android.content.Context
import com.valrotia.base.util.CommonUtils

/**
 * Start-up analytics. No analytics SDK is linked into this build, so the helper logs what the app
 * reports.
 */
object AnalyticsHelper {
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        CommonUtils.log("analytics init for ${context.packageName}")
    }

    @JvmStatic
    fun setChannel(channel: String, enabled: Boolean) {
        if (!enabled) return
        CommonUtils.log("analytics channel $channel")
    }
}
