/*
 * Sets horizontal offsets by adapter position; a view with NO_POSITION keeps zero offsets.
 */
package ua.raldara.shopapp.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of spacing pixels between neighbouring items of a horizontal list; with includeEdges the
 * same gap before the first item and after the last.
 */
class HorizontalItemDecoration(
    private val spacing: Float,
    private val includeEdges: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val space = spacing.toInt()
        if (position == 0 && includeEdges) outRect.left = space
        // The right gap of each item covers the space to its neighbour, so only the first item
        // gets a left gap. spacing is truncated to whole pixels, so 7.8 becomes 7.
        if (position != state.itemCount - 1 || includeEdges) outRect.right = space
    }
}
