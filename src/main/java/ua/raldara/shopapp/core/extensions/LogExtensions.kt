/*
 * Debug logging under one tag.
 */
package ua.raldara.shopapp.core.extensions

import android.util.Log

private const val LOG_TAG = "ShopApp"
private const val LOG_CHUNK = 4000

/**
 * Logs message whole: logcat cuts an entry at about 4000 characters, so longer text goes out in
 * parts.
 */
fun logUnlimited(message: String) {
    // 9000 characters go out as 4000, 4000 and 1000; an empty message logs nothing.
    message.chunked(LOG_CHUNK).forEach { Log.d(LOG_TAG, it) }
}
