/*
 * Placements reach this class through one shared instance. showAd first looks up the location in
 * the stored AdvertModel rows. Only when a row exists does it ask AdNetwork to load into the given
 * container. Both failure paths end the same way, with onResult(false) and then onClose, so a
 * caller can treat a missing row and an empty fill alike. The short overload and loadBanner supply
 * defaults for the remaining arguments.
 */
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import adnetwork.AdNetwork
import callback.AdListener
import cn.vellavex.ttlib.http.model.AdvertModel
import com.valrotia.base.util.CommonUtils
import org.litepal.LitePal

/**
 * The app's ad placements (splash "open", the main screen's "mainadmulti", banners). A placement is
 * requested from the ad network only when the stored advert list (fetched at start) has an entry for
 * its location; otherwise, or when the network has nothing, the listener hears that no ad exists and
 * the placement closes at once.
 */
class AdManager private constructor() {

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }

    fun showAd(location: String, activity: Activity) {
        showAd(location, activity, null, false, false, 0f, null)
    }

    fun showAd(
        location: String,
        activity: Activity,
        container: ViewGroup?,
        fullScreen: Boolean,
        showSkip: Boolean,
        heightPercent: Float,
        listener: AdListener?
    ) {
        // This runs a synchronous LitePal query on the calling thread, and the location must match
        // advert_location exactly.
        val advert = findAdvert(location)
        if (advert == null) {
            CommonUtils.log("no advert configured at $location")
            // The listener may be null, and then the placement just ends silently.
            listener?.onResult(false)
            listener?.onClose()
            return
        }
        AdNetwork.loadAd(activity, location, container, object : AdNetwork.LoadListener {
            override fun onNoFill(code: Int, message: String) {
                CommonUtils.log("advert $location not filled: $code $message")
                // Hiding the container keeps an empty slot from taking space; for placements shown
                // without a container it stays null and nothing changes.
                container?.visibility = View.GONE
                listener?.onResult(false)
                listener?.onClose()
            }
        })
    }

    fun loadBanner(activity: Activity, container: ViewGroup?, listener: AdListener?) {
        showAd("banner", activity, container, false, false, 0f, listener)
    }

    /**
     * When several rows share a location the first one found is used; with none the result is
     * null.
     */
    private fun findAdvert(location: String): AdvertModel? =
        LitePal.where("advert_location = ?", location).find(AdvertModel::class.java).firstOrNull()
}
