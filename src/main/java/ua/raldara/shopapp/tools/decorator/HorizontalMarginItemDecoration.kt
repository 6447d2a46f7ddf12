/*
 * Sets left and right offsets per item by adapter position; a view with NO_POSITION keeps zero
 * offsets, and spacing is truncated to whole pixels.
 */
package ua.raldara.shopapp.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal gaps of spacing pixels. By default each item but the last gets spacing at its right
 * (applyForLast: the last one too). isMarginBothSides splits it instead, spacing / 2 at both
 * sides of every item, which also suits grid columns. fixSpacingAtMargin adds spacing before
 * the first item and after the last, so the edges match the gaps.
 */
class HorizontalMarginItemDecoration(
    private val spacing: Float,
    private val isMarginBothSides: Boolean = false,
    private val applyForLast: Boolean = false,
    private val fixSpacingAtMargin: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isLast = position == state.itemCount - 1
        val space = spacing.toInt()
        if (isMarginBothSides) {
            // With spacing 16, every item gets 8 on each side, so neighbours sit 16 apart and the
            // outer edges get 8; an odd 15 gives 7 per side, 14 between items.
            outRect.left = space / 2
            outRect.right = space / 2
        } else if (!isLast || applyForLast) {
            outRect.right = space
        }
        // This runs after the split, so with isMarginBothSides the first item's left and the last
        // item's right become the full spacing instead of half.
        if (fixSpacingAtMargin) {
            if (position == 0) outRect.left = space
            if (isLast) outRect.right = space
        }
    }
}
