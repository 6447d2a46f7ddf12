/*
 * Maps an AppBarLayout offset to expanded, collapsed or in between, and passes that state on with
 * the offset.
 */
package ua.raldara.shopapp.core.listeners

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports every offset change together with the state it leaves the app bar in.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets run from 0 down to -totalScrollRange: with a range of 300, an offset of -300
            // is COLLAPSED and -120 is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        onStateChanged(appBarLayout, state, verticalOffset)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, appBarState: State, offset: Int)
}
