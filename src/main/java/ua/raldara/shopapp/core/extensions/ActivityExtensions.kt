package ua.raldara.shopapp.core.extensions

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowCompat

/**
 * onColoredBackground: the content behind the system bars is coloured, so their icons are drawn
 * light; otherwise dark, on the app's light background.
 */
fun Activity.setSystemBarAppearance(onColoredBackground: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = !onColoredBackground
        isAppearanceLightNavigationBars = !onColoredBackground
    }
}

/**
 * Landscape for full-screen media, otherwise back to portrait.
 */
fun Activity.setOrientationLandscapeOrPortrait(landscape: Boolean) {
    requestedOrientation = if (landscape) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
