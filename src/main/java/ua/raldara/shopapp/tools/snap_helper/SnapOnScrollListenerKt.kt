/*
 * Extension functions that attach a SnapHelper to a RecyclerView, optionally with a
 * SnapOnScrollListener built from that same helper. They also scroll to an adapter position and
 * then nudge the list so the target item lands on the snap point.
 */
package ua.raldara.shopapp.tools.snap_helper

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelper(snapHelper: SnapHelper) {
    snapHelper.attachToRecyclerView(this)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    // The listener gets the same snapHelper instance that was just attached to this view.
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

fun RecyclerView.scrollToViewPosition(position: Int) {
    scrollToPosition(position)
    // Deferred with post because scrollToPosition only requests a layout, so findViewByPosition
    // may not find the target view until that layout pass has run.
    post {
        val targetView = layoutManager?.findViewByPosition(position) ?: return@post
        // A fresh LinearSnapHelper measures the offset from targetView to its center snap point.
        // It returns null when there is nothing to snap, and then the whole step is skipped.
        val snapDistance = LinearSnapHelper().calculateDistanceToFinalSnap(layoutManager!!, targetView) ?: return@post
        val (targetScrollPositionX, targetScrollPositionY) = snapDistance

        // Example: an array of [0, 40] scrolls 40px vertically, while [0, 0] means the item is
        // already aligned, so no scroll is made.
        if (targetScrollPositionX != 0 || targetScrollPositionY != 0) {
            scrollBy(targetScrollPositionX, targetScrollPositionY)
        }
    }
}
