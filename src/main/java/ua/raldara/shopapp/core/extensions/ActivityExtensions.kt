package ua.raldara.shopapp.core.extensions

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowCompat
import ua.raldara.shopapp.data.Const.FirebaseDefaultConfig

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

/** Locks the screen to landscape (fullscreen video) or back to portrait. */
fun Activity.setOrientationLandscapeOrPortrait(landscape: Boolean) {
    requestedOrientation = if (landscape) {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * lightIcons gives light status and navigation bar icons, for dark content drawn behind the bars;
 * false gives dark icons.
 */
fun Activity.setSystemBarAppearance(lightIcons: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = !lightIcons
        isAppearanceLightNavigationBars = !lightIcons
    }
}
