package ua.raldara.shopapp.core.extensions

import timber.log.Timber

/** Logcat cuts a message at about 4 KB. */
private const val LOG_CHUNK_LENGTH = 4000

/** Logs message whatever its length, in pieces logcat does not cut. */
fun logUnlimited(message: String) {
    message.chunked(LOG_CHUNK_LENGTH).forEach { Timber.d(it) }
}
