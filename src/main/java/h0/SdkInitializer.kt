/*
 * Hands the ad network the application context derived from the given context, so any Context may
 * be passed, together with appId.
 */
package h0

import android.content.Context
import adnetwork.AdNetwork

/**
 * Starts the third-party SDKs the app is built with: the ad network, under the app id given here.
 */
object SdkInitializer {

    @JvmStatic
    fun init(context: Context, appId: String, appName: String, channel: String, versionCode: Int, extra: String) {
        AdNetwork.init(context.applicationContext, appId)
    }
}
