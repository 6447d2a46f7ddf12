/*
 * Scroll listener for a RecyclerView that drives paging and reports scroll direction. On each
 * scroll it asks the subclass whether loading is running or the last page is reached. It calls
 * loadMoreItems once the visible range reaches the end of the list. It also fires hooks at the top
 * of the list and after enough movement in one direction.
 */
package ua.raldara.shopapp.tools

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?,
    private val triggerDistance: Int = DEFAULT_SCROLL_TRIGGER_DISTANCE_PX
) : RecyclerView.OnScrollListener() {

    /**
     * Pixels scrolled down since the last upward or zero movement; the two counters are reset
     * against each other.
     */
    private var scrollDownDistance = 0
    private var scrollUpDistance = 0

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    protected abstract fun loadMoreItems()

    protected open fun onScrolledToTop() { }

    protected open fun onScrollingUp() { }

    protected open fun onScrollingDown() { }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val childCount = layoutManager?.childCount
        val totalItemCount = layoutManager?.itemCount
        val firstVisibleItemPosition = when (layoutManager) {
            is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            is GridLayoutManager -> (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            else -> 0
        }
        // Checking isLoading and isLastPage first keeps repeated scroll events from requesting the
        // same page twice.
        if (!isLoading() && !isLastPage()) {
            // Example: 10 children, first visible at 40, 50 items in total gives 50 >= 50, so more
            // items are loaded. A null layoutManager makes both counts null and disables loading.
            if (childCount != null && totalItemCount != null
                && childCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0) {
                loadMoreItems()
            }
        }
        // An offset of 0 means the list is at its very top.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            onScrolledToTop()
        }

        // With the default 200 px, downward steps of 120 and 90 reach 210 and fire
        // onScrollingDown. It then fires on every further downward step until the direction
        // changes, since the counter is not reset on firing.
        if (dy > 0) { // check for the scroll down
            scrollUpDistance = 0
            scrollDownDistance += dy
            if (scrollDownDistance >= triggerDistance) {
                onScrollingDown()
            }
        } else { // check for the scroll up
            // A dy of 0 also lands here, clearing the downward counter without adding any
            // distance.
            scrollUpDistance += -dy
            if (scrollUpDistance.also { scrollDownDistance = 0 } >= triggerDistance) {
                onScrollingUp()
            }
        }
    }

    companion object {
        const val DEFAULT_SCROLL_TRIGGER_DISTANCE_PX = 200
    }
}
