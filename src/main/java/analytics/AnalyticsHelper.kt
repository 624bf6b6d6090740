package analytics

import android.content.Context
import com.valrotia.base.util.CommonUtils

/**
 * Start-up analytics. No analytics SDK is linked into this build, so the helper records the channel
 * the app reports and logs the events it is given.
 */
object AnalyticsHelper {
    var channel: String? = null
        private set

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
        this.channel = channel
        CommonUtils.log("analytics channel $channel")
    }
}
