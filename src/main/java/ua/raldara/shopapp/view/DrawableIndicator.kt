/*
 * Keeps one ImageView per page of the attached ViewPager2 in a centred horizontal row. Two
 * registrations drive it: the page change callback repaints which dot is selected, and the adapter
 * data observer rebuilds every dot when items change, are inserted or are removed. Setting the gap
 * or the drawables also rebuilds the row, so these can be called before or after
 * setupWithViewPager.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of page dots for a ViewPager2: one image per page, the current page's drawn with the
 * selected drawable, with indicatorGap pixels between the dots. The row follows page changes and
 * rebuilds itself when the adapter's item count changes.
 */
class DrawableIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Applied as the start margin of every dot except the first.
     */
    private var indicatorGap = 0

    /**
     * 0 means unset; selectDot then leaves that dot's image as it is.
     */
    @DrawableRes
    private var normalDrawable = 0

    @DrawableRes
    private var selectedDrawable = 0

    private var viewPager: ViewPager2? = null
    // The adapter the data observer is registered with; the pager's adapter may since have been replaced.
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectDot(position)
        }
    }

    /**
     * Only full changes and count-changing events rebuild; moves and item updates keep the count,
     * so the row stays as it is.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = createDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = createDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = createDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setIndicatorGap(gap: Int) {
        indicatorGap = gap
        createDots()
    }

    fun setIndicatorDrawable(@DrawableRes normal: Int, @DrawableRes selected: Int) {
        normalDrawable = normal
        selectedDrawable = selected
        createDots()
    }

    /**
     * The pager's adapter must be set first; a pager set up again replaces the previous one.
     */
    fun setupWithViewPager(pager: ViewPager2) {
        // Unregisters from the previous pager and adapter first, so calling setup twice never
        // leaves both callbacks firing on the old pager.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        viewPager = pager
        pager.registerOnPageChangeCallback(pageChangeCallback)
        observedAdapter = pager.adapter
        observedAdapter?.registerAdapterDataObserver(dataObserver)
        createDots()
    }

    private fun createDots() {
        // Clears the row first, so a missing pager or adapter leaves an empty row.
        removeAllViews()
        val pager = viewPager ?: return
        val count = pager.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val dot = ImageView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // With 4 pages and a gap of 8, the row gets three gaps of 8 pixels and none before the
            // first dot.
            if (i > 0) params.marginStart = indicatorGap
            addView(dot, params)
        }
        // Paints the new dots, which would otherwise stay blank until the next page change.
        selectDot(pager.currentItem)
    }

    /**
     * A position past the last dot, or a row with no dots, leaves no dot drawn as selected.
     */
    private fun selectDot(position: Int) {
        for (i in 0 until childCount) {
            val drawable = if (i == position) selectedDrawable else normalDrawable
            if (drawable != 0) (getChildAt(i) as ImageView).setImageResource(drawable)
        }
    }
}
