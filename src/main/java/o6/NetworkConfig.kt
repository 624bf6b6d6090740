/*
 * isDebug is recomputed on each read by testing the debuggable flag bit in the application's info.
 */
package o6

import android.app.Application
import android.content.pm.ApplicationInfo

/**
 * What BaseNetworkApi.init needs to know of the app: the application and whether it is a debug
 * build (which talks to the test server).
 */
class NetworkConfig(val application: Application) {

    val isDebug: Boolean
        get() = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
