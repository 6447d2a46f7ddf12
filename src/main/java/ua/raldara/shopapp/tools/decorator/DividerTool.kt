/*
 * Builds RecyclerView dividers from the shop's divider drawable. The two factories differ only in
 * skipFirst, and both throw at once through requireNotNull if the drawable can't be loaded. The
 * decoration reserves the drawable's intrinsic height below each item that passes hasDivider, then
 * paints the drawable into that space in onDraw. Because both steps use the same test, the
 * reserved space and the drawn line always fall on the same items.
 */
package ua.raldara.shopapp.tools.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.shopapp.R

/**
 * The shop's divider below each item of a vertical list, but not below the last skipLast items.
 */
fun createDivider(context: Context, skipLast: Int = 1): RecyclerView.ItemDecoration =
    createDivider2(context, 0, skipLast)

/**
 * As createDivider, and also none below the first skipFirst items (e.g. a header).
 */
fun createDivider2(context: Context, skipFirst: Int, skipLast: Int = 1): RecyclerView.ItemDecoration =
    SkippingDividerItemDecoration(
        requireNotNull(ContextCompat.getDrawable(context, R.drawable.divider)), skipFirst, skipLast
    )

private class SkippingDividerItemDecoration(
    private val divider: Drawable,
    private val skipFirst: Int,
    private val skipLast: Int
) : RecyclerView.ItemDecoration() {

    private fun hasDivider(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With 10 items, skipFirst 1 and skipLast 1, positions 1 to 8 get a divider; positions 0
        // and 9 do not, and neither does a view with NO_POSITION.
        return position != RecyclerView.NO_POSITION && position >= skipFirst &&
            position < state.itemCount - skipLast
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view, state)) outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child, state)) continue
            // Starts below the child's bottom margin, which is where the bottom offset set in
            // getItemOffsets is placed, and spans the list's width inside its horizontal padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(
                parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight
            )
            divider.draw(canvas)
        }
    }
}
