/*
 * Keeps no state: parseResult reads only its two arguments.
 */
package com.melririx.modelmain.util.serverh5tool

import android.content.Intent
import android.net.Uri

/**
 * Turns the result of the page's file chooser into the value the WebView waits for: every picked
 * item (several from clipData, one from data), or the camera file when nothing came back, or null.
 */
class FileChooserParser {

    fun parseResult(data: Intent?, fileUri: Uri?): Array<Uri>? {
        val clipData = data?.clipData
        // An empty clipData falls through to data rather than yielding an empty array.
        if (clipData != null && clipData.itemCount > 0) {
            return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        }
        val picked = data?.data
        if (picked != null) {
            return arrayOf(picked)
        }
        // Example: null data with a non-null fileUri gives a one-element array, and both null
        // gives null.
        return fileUri?.let { arrayOf(it) }
    }
}
