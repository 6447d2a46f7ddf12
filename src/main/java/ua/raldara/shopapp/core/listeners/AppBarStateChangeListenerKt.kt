/*
 * Adapts a Kotlin lambda to AppBarLayout offset changes. A non-null callback is wrapped in an
 * anonymous AppBarStateChangeListener whose onStateChanged passes the layout, state and offset
 * through unchanged. Because this uses addOnOffsetChangedListener, every call registers one more
 * listener.
 */
package ua.raldara.shopapp.core.listeners

import com.google.android.material.appbar.AppBarLayout
import ua.raldara.shopapp.core.listeners.AppBarStateChangeListener.State

inline fun AppBarLayout.onStateChangeListener(
    noinline callback: ((appBarLayout: AppBarLayout, appBarState: State, offset: Int) -> Unit)?
) {
    when (callback) {
        null -> {
            addOnOffsetChangedListener(null)
        }
        else -> {
            addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, appBarState: State, offset: Int) {
                    callback(appBarLayout, appBarState, offset)
                }
            })
        }
    }
}
