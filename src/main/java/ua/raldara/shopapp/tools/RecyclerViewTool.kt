/*
 * Keeps a RecyclerView's scroll state across data updates and sets grid column widths per item.
 * Column widths depend on the adapter currently attached.
 */
package ua.raldara.shopapp.tools

import android.os.Parcelable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter

fun RecyclerView.updateListSavePosition(updateAction: () -> Unit) {
    // The state is saved before updateAction and restored after it, so the list keeps its scroll
    // position. If there is no layout manager, nothing is saved or restored.
    val saveRecyclerViewState = layoutManager?.onSaveInstanceState()
    updateAction()
    saveRecyclerViewState?.let { layoutManager?.onRestoreInstanceState(it) }
}

fun RecyclerView.setMixedSpanLookup() {
    val spanSize = 2
    // The cast throws if the layout manager is missing or is not a GridLayoutManager.
    val layoutManager = this.layoutManager as GridLayoutManager

    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The adapter is read on every call. Skeleton items take one column each, and an empty
            // adapter gets the full span count.
            return if (adapter is SkeletonAdapter || adapter?.itemCount == 0) {
                if (adapter is SkeletonAdapter) {
                    1
                } else {
                    layoutManager.spanCount
                }
            } else when (adapter?.getItemViewType(position)) {
                // items of view type -2 take two columns
                -2 -> spanSize
                else -> 1
            }
        }
    }
}
