/*
 * Click listener that drops rapid repeat clicks. onClick forwards to onSingleClick only when the
 * view is non-null and clickable, and only when more than CLICK_INTERVAL_MS of
 * SystemClock.uptimeMillis has passed since the last forwarded click.
 */
package ua.raldara.shopapp.core.listeners

import android.os.SystemClock
import android.view.View

/**
 * Spam click detected if clicked again within [CLICK_INTERVAL_MS]
 */
abstract class SingleClickListener : View.OnClickListener {

    /**
     * Each listener instance keeps its own time, so only its own clicks are throttled. Starting at
     * 0 lets the first click through once uptime passes 500 ms.
     */
    private var lastNotifyTime: Long = 0

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.isClickable) {
                val current = SystemClock.uptimeMillis()
                // With a forwarded click at 1000, a click at 1400 is dropped and one at 1501
                // passes. Dropped clicks do not move lastNotifyTime, so rapid tapping cannot push
                // the window forward.
                if ((current - lastNotifyTime) > CLICK_INTERVAL_MS) {
                    lastNotifyTime = current
                    onSingleClick(v)
                }
            }
        }
    }

    companion object {
        const val CLICK_INTERVAL_MS = 500// in milliseconds
    }
}
