/*
 * Sets vertical offsets by adapter position; a view with NO_POSITION keeps zero offsets.
 */
package ua.raldara.shopapp.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of spacing pixels between neighbouring items of a vertical list; with includeEdges the
 * same gap above the first item and below the last.
 */
class VerticalItemDecoration(
    private val spacing: Float,
    private val includeEdges: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val space = spacing.toInt()
        if (position == 0 && includeEdges) outRect.top = space
        // The bottom gap of each item covers the space to the next one, so only the first item
        // gets a top gap. spacing is truncated to whole pixels, so 7.8 becomes 7.
        if (position != state.itemCount - 1 || includeEdges) outRect.bottom = space
    }
}
