/*
 * onClose takes no argument, so it does not say which way the ad ended.
 */
package callback

/**
 * What an ad placement reports: whether an ad was there to show, and when it is gone (closed,
 * skipped or never shown).
 */
interface AdListener {
    fun onResult(adExist: Boolean)

    fun onClose()
}
