/*
 * Pagination listener for the listing that asks the fragment's search view model for the next page
 * and shows or hides the products count while scrolling. Paging state comes from two places:
 * isLastPage reads fragment.viewModel, while loadMoreItems checks searchViewModel.isLastPage.
 * isLoading mirrors the adapter's loading-footer flag.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ua.raldara.shopapp.core.extensions.setVisibleOrGone
import ua.raldara.shopapp.tools.PaginationScrollListener

class ProductsScrollListener(
    private val fragment: ListingFragment,
    private val recyclerView: RecyclerView,
    manager: RecyclerView.LayoutManager,
) : PaginationScrollListener(manager) {
    override fun loadMoreItems() {
        if (!fragment.searchViewModel.isLastPage) {
            fragment.searchViewModel.searchFullProduct()
            // The footer is added only when page is above 1, so the first page loads without one.
            if (fragment.searchViewModel.page > 1) fragment.productsAdapter.addLoadingFooter()
        }
    }

    override fun isLastPage(): Boolean = fragment.viewModel.isLastPage()

    override fun isLoading(): Boolean = fragment.productsAdapter.isLoadingAdded

    override fun onScrollingDown() {
        recyclerView.removeOnScrollListener(this)
        // The visibility call is skipped when the count is already gone. Nothing happens while
        // binding or productsCount is null.
        if (fragment.binding?.productsCount?.isGone != true) {
            fragment.binding?.let { it.productsCount?.setVisibleOrGone(false) }
        }
        // The listener is detached while the count is toggled and re-attached shortly after
        recyclerView.postDelayed({ recyclerView.addOnScrollListener(this) }, 150L)
    }

    override fun onScrolledToTop() {
        recyclerView.removeOnScrollListener(this)
        // The count is shown only if it is not already visible, and the same 150 ms detach and
        // reattach applies.
        if (fragment.binding?.productsCount?.isVisible != true) {
            fragment.binding?.let { it.productsCount?.setVisibleOrGone(true) }
        }
        recyclerView.postDelayed({ recyclerView.addOnScrollListener(this) }, 150L)
    }
}
