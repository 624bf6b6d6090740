/*
 * Runs its consent-dependent work at most once per process. The flag is set before the stored
 * advert count is logged, so a failure there is not retried.
 */
package initializer

import cn.vellavex.ttlib.http.model.AdvertModel
import com.valrotia.base.util.CommonUtils
import org.litepal.LitePal

/**
 * Work that waits for the user's consent: after it, the adverts kept from the last start are looked
 * at so that the splash can decide quickly.
 */
object AppInitializer {
    var preloaded = false
        private set

    @JvmStatic
    fun preload() {
        if (preloaded) return
        preloaded = true
        CommonUtils.log("stored adverts: " + LitePal.count(AdvertModel::class.java))
    }
}
