/*
 * RecyclerView extensions for snapping. The first attaches a SnapHelper. The second also adds a
 * SnapOnScrollListener that reports snap position changes according to the chosen Behavior.
 * scrollToViewPosition jumps to an item and then nudges it onto a LinearSnapHelper snap point.
 */
package ua.raldara.shopapp.view

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ua.raldara.shopapp.tools.snap_helper.SnapOnScrollListener

fun RecyclerView.attachSnapHelper(snapHelper: SnapHelper) {
    snapHelper.attachToRecyclerView(this)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    // The listener is added without removing earlier ones, so calling this twice reports position
    // changes twice.
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

fun RecyclerView.scrollToViewPosition(position: Int) {
    // scrollToPosition alone only brings the item into view and can leave it off its snap point.
    scrollToPosition(position)
    // Posted so the snap distance is measured after the scroll has laid out the target item.
    post {
        val itemView = layoutManager?.findViewByPosition(position)
        // The item can still be unlaid out after the post, in which case no snapping adjustment is
        // made.
        if (itemView != null) {
            // A fresh LinearSnapHelper measures the offset whatever helper is attached. It returns
            // an x,y pixel pair, so [0, 24] scrolls 24 px down. The !! holds because itemView came
            // from this same layoutManager.
            val snapDistance = LinearSnapHelper().calculateDistanceToFinalSnap(
                layoutManager!!, itemView
            )
            // scrollBy runs only when the item is off its snap point, avoiding a no-op scroll.
            if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                scrollBy(snapDistance[0], snapDistance[1])
            }
        }
    }
}
