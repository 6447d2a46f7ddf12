/*
 * Gives every page the same left and right offsets, whatever its position, so 16 and 16 put
 * neighbouring pages 32 pixels apart.
 */
package ua.raldara.shopapp.tools.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every page of a ViewPager2 by startMargin and endMargin pixels, so neighbouring pages
 * shown in its padding keep a gap.
 */
class ViewPagerItemDecoration(
    private val startMargin: Int,
    private val endMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = startMargin
        outRect.right = endMargin
    }
}
