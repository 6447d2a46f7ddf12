/*
 * Extensions that set up a paged RecyclerView: setupList attaches the adapter, a divider and a
 * scroll listener whose callbacks defer to the caller's lambdas, while showFooterLoader adds the
 * loading footer.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import androidx.recyclerview.widget.RecyclerView
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.tools.PaginationScrollListener
import ua.raldara.shopapp.tools.decorator.createDivider2

fun RecyclerView.setupList(
    adapter: BasePaginatedAdapter,
    loadMore: () -> Unit,
    isLastPage: () -> Boolean,
    isLoading: () -> Boolean,
    skipLast: Int = 1
) {
    this.adapter = adapter
    addItemDecoration(createDivider2(this.context, 1, skipLast = skipLast))
    // The layoutManager is read at this point, so it must be set before setupList is called.
    addOnScrollListener(object : PaginationScrollListener(layoutManager) {

        override fun loadMoreItems() {
            loadMore()
        }

        // invoke() targets the lambda parameters, not the overriding members
        override fun isLastPage() = isLastPage.invoke()

        override fun isLoading() = isLoading.invoke()
    })
}

fun BasePaginatedAdapter.showFooterLoader() {
    if (itemCount > 0) addLoadingFooter()
}
