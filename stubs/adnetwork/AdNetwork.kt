package adnetwork

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Stand-in for the ad network's SDK (not served here). It takes the app's ad requests and never fills
 * them, so every request ends in [LoadListener.onNoFill]; nothing is shown and nothing is fetched.
 */
object AdNetwork {
    const val NO_FILL = 20001

    interface LoadListener {
        fun onNoFill(code: Int, message: String)
    }

    @JvmStatic
    fun init(context: Context, appId: String) {
    }

    @JvmStatic
    fun loadAd(activity: Activity, codeId: String, container: ViewGroup?, listener: LoadListener) {
        listener.onNoFill(NO_FILL, "no ad for $codeId")
    }
}
