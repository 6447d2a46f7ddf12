/*
 * Small helpers on an Activity's window and configuration: the colour of the system bar icons,
 * drawing behind the status bar, orientation, recreation, and an update check that always goes on
 * through cancelCallback.
 */
package ua.raldara.shopapp.core.extensions

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import androidx.core.view.WindowCompat
import ua.raldara.shopapp.data.Const.FirebaseDefaultConfig

/**
 * onColoredBackground: the content behind the system bars is coloured, so their icons are drawn
 * light; otherwise dark, on the app's light background.
 */
fun Activity.setSystemBarAppearance(onColoredBackground: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // true means dark icons; onColoredBackground = true gives false here, so the icons are
        // light.
        isAppearanceLightStatusBars = !onColoredBackground
        isAppearanceLightNavigationBars = !onColoredBackground
    }
}

/**
 * The content is drawn behind a transparent status bar; the screen keeps its views clear of the
 * bars through their insets.
 */
fun Activity.makeStatusBarTransparent() {
    // With false, the decor no longer pads the content for the system bars, so the layout extends
    // under them.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Landscape for full-screen media, otherwise back to portrait.
 */
fun Activity.setOrientationLandscapeOrPortrait(landscape: Boolean) {
    requestedOrientation = if (landscape) {
        // Either landscape side, following the sensor.
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        // Fixed portrait, whatever the sensor says.
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * Recreates the activity, so its views are built again under the current configuration (e.g. a
 * newly set locale).
 */
fun Activity.restart() {
    // onCreate runs again with a non-null saved state, so BaseShopAppActivityWithFragments lets
    // the restored fragment stand.
    recreate()
}

/**
 * The update check compares the installed version with the ones Firebase Remote Config serves
 * under [FirebaseDefaultConfig.ACTUAL_VERSION_CONFIG_PARAMETER] and
 * [FirebaseDefaultConfig.MINIMAL_VERSION_CONFIG_PARAMETER]. This build carries no Remote Config,
 * so no newer version is ever known: no update is offered and the caller goes on through
 * cancelCallback, as when the user declines one.
 */
@Suppress("UNUSED_PARAMETER")
fun checkAppUpdate(activity: Activity, useUpdateCallback: () -> Unit, cancelCallback: () -> Unit) {
    cancelCallback()
}
