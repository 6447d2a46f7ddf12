/*
 * Sets only bottom offsets, by adapter position; a view with NO_POSITION keeps zero offsets.
 */
package ua.raldara.shopapp.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of spacing pixels below each item but the last; with applyForLast below the last one too.
 */
class VerticalMarginItemDecoration(
    private val spacing: Float,
    private val applyForLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position != state.itemCount - 1 || applyForLast) {
            // spacing is truncated, not rounded, so 11.9 gives 11 pixels.
            outRect.bottom = spacing.toInt()
        }
    }
}
