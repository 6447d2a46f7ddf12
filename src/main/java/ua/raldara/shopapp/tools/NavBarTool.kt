/*
 * Reads platform resources by name to get the system navigation bar height and whether the device
 * is set to show one. Both lookups return 0 or false when the framework does not define the
 * resource, so callers need no error handling.
 */
package ua.raldara.shopapp.tools

import android.content.Context
import android.content.res.Configuration

val Context.navigationBarHeight: Int
    get() {
        val resources = this.resources
        val id = resources.getIdentifier(
            if (resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
            ) {
                "navigation_bar_height"
            } else {
                "navigation_bar_height_landscape"
            }, "dimen", "android"
        )
        // getIdentifier returns 0 when the named dimen is missing, which is mapped to a height of
        // 0 pixels.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

fun Context.hasNavigationBar(): Boolean {
    // Without the config flag the result is false, and getBoolean is not called.
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return id > 0 && resources.getBoolean(id)
}
