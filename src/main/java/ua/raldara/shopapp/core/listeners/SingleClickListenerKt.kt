/*
 * Click helpers for View, each replacing the view's click listener. onSingleClick and
 * onViewSingleClick route through SingleClickListener, so clicks within CLICK_INTERVAL_MS are
 * ignored, and onViewSingleClick also passes the view. onClick installs a plain listener with no
 * throttling.
 */
package ua.raldara.shopapp.core.listeners

import android.view.View

inline infix fun View.onSingleClick(noinline onClick: () -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            onClick()
        }
    })
}

inline fun View.onClick(noinline onClick: () -> Unit) {
    setOnClickListener {
        onClick()
    }
}

inline fun View.onViewSingleClick(noinline onClick: (view: View) -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            onClick(v)
        }
    })
}
