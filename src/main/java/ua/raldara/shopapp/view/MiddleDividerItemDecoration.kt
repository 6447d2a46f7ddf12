/*
 * Reserves thickness pixels after every item except the last in getItemOffsets, then paints a
 * dividerColor rectangle into that space in onDraw. Both steps skip NO_POSITION views and the last
 * item, so the reserved space and the drawn line always agree.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A line of dividerColor between neighbouring items only, none after the last, one pixel or one
 * dp thick, whichever is more. orientation is the list's: LinearLayoutManager.VERTICAL or
 * HORIZONTAL.
 */
class MiddleDividerItemDecoration(
    context: Context,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Assigning a colour also sets it on paint, which is what onDraw draws with.
     */
    @ColorInt
    var dividerColor: Int = 0
        set(value) {
            field = value
            paint.color = value
        }

    /**
     * density is truncated to an int, so 2.75 gives 2 and 0.75 gives 0, which max raises to 1.
     */
    private val thickness = max(1, context.resources.displayMetrics.density.toInt())

    private val paint = Paint().apply { style = Paint.Style.FILL }

    /**
     * With 5 items, position 4 and beyond count as last. NO_POSITION (-1) never does, which is why
     * both callers test for it on its own.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean =
        parent.getChildAdapterPosition(view) >= state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION || isLast(view, parent, state)) return
        // Any orientation other than VERTICAL is treated as horizontal and gets a right offset.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom = thickness else outRect.right = thickness
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION || isLast(child, parent, state)) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adds the child's translation, so the line follows a child that is being
                // animated.
                val top = child.bottom.toFloat() + child.translationY
                canvas.drawRect(
                    parent.paddingLeft.toFloat(), top,
                    (parent.width - parent.paddingRight).toFloat(), top + thickness, paint
                )
            } else {
                // Same as the vertical case, using translationX along the horizontal axis.
                val left = child.right.toFloat() + child.translationX
                canvas.drawRect(
                    left, parent.paddingTop.toFloat(),
                    left + thickness, (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
