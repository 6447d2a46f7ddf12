/*
 * Builds view, dial, send and map intents and starts them from the given context. The store link
 * and the two messenger links are pinned to a package, and only the store link falls back to any
 * app when its package cannot be resolved.
 */
package ua.raldara.shopapp.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng

/**
 * Each of these starts another app; without one that handles the intent, startActivity throws
 * ActivityNotFoundException to the caller.
 */
fun startBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context.startDial(phone: String) {
    // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

/**
 * Opens the link in the Play Store app, or in whatever handles it when the store is missing.
 */
fun startGooglePlay(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(GOOGLE_PLAY_PACKAGE)
    if (intent.resolveActivity(context.packageManager) == null) intent.setPackage(null)
    context.startActivity(intent)
}

/**
 * Route in Google Maps to destination; without a start point the maps app starts from the
 * device's own location.
 */
fun Context.startMapNavigation(start: LatLng?, destination: LatLng) {
    // The coordinates are joined with a comma, so a start of 50.45, 30.52 gives origin=50.45,30.52
    // before encoding; without a start the origin parameter is left out.
    val uri = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
        .appendQueryParameter("api", "1")
        .apply { start?.let { appendQueryParameter("origin", "${it.latitude},${it.longitude}") } }
        .appendQueryParameter("destination", "${destination.latitude},${destination.longitude}")
        .build()
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

fun Context.startShare(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // A chooser without a title is shown every time, even when one app is the default.
    startActivity(Intent.createChooser(intent, null))
}

fun startTelegram(context: Context, url: String) {
    // Pinned to the messenger's package with no fallback, as in startViber, so without that app
    // startActivity throws.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(TELEGRAM_PACKAGE))
}

fun startViber(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(VIBER_PACKAGE))
}

private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
private const val TELEGRAM_PACKAGE = "org.telegram.messenger"
private const val VIBER_PACKAGE = "com.viber.voip"
