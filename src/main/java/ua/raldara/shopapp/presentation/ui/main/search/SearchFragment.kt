/*
 * Runs a live product search screen: typed text is debounced and sent to SearchViewModel, and its
 * LiveData results are merged into SearchResultAdapter and shown in one of three panels (prompt,
 * results, no results). The adapter is built in onCreate, onViewCreated binds it and wires the
 * buttons and paging, and onResume attaches the text watcher. Pressing search or the adapter's
 * all-products item opens the full results screen with the view model's lastQuery. The parent
 * activity's progress indicator is shown when a cart add starts and hidden by results, errors and
 * the cart toast.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.extensions.showKeyboard
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ProductSearchScreenLayoutBinding
import ua.raldara.shopapp.presentation.adapters.SearchResultAdapter
import ua.raldara.shopapp.presentation.model.products.ProductsListModel
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.PaginationScrollListener
import ua.raldara.shopapp.tools.showCartToast
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class SearchFragment : BaseShopAppFragment<ProductSearchScreenLayoutBinding>() {
    private val searchViewModel: SearchViewModel by viewModels()
    private var searchResultAdapter: SearchResultAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductSearchScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is created here rather than with the view, so its items outlive a destroyed
        // view, and onViewCreated can show them again.
        searchResultAdapter = SearchResultAdapter().apply {
            onProductClicked = { startActivity(ProductActivity.getIntent(requireContext(), it.id)) }
            onCartClicked = {
                handleLoadingState(true)
                searchViewModel.onAddToCart(it)
            }
            onAllProductsClicked = { goToFullSearch() }
        }

        with(searchViewModel) {
            failure(failure, ::processError)
            observe(searchResultData, ::handleSearchResult)
            observe(clearingListData, ::clearSearchResults)
            observe(isLoadingLiveData, ::handleLoadingState)
            observe(toastLiveData, ::showCartToast)
        }
    }

    override fun processError(failure: Failure?) {
        super.processError(failure)
        handleLoadingState(false)
    }

    private fun goToFullSearch() {
        val list = searchResultAdapter?.list
        // Navigation happens only when the adapter holds items, so a search with nothing shown
        // stays on this screen.
        if (list != null && list.isNotEmpty()) {
            hideKeyboard()
            // Two different actions are used depending on whether the current destination's parent
            // graph label equals the name_graph_search string; both pass lastQuery under the key
            // "search query".
            if(findNavController().currentDestination?.parent?.label == getString(R.string.name_graph_search))
                findNavController().navigate(R.id.action_search_to_search_results, bundleOf(
                    "search query" to searchViewModel.lastQuery
                ))
            else findNavController().navigate(R.id.action_search_tosearch_results, bundleOf(
                "search query" to searchViewModel.lastQuery
            ))
        }
    }

    private fun handleLoadingState(isLoading: Boolean?) {
        // A null value counts as not loading and hides the progress indicator.
        if (isLoading == true) parentActivity.showProgress()
        else parentActivity.hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            cancelBtn.onSingleClick { searchEt.hideKeyboard() }
            clearBtn.onSingleClick {
                searchEt.clear()
                clearSearchResults(null)
                showEmptyScreen()
            }
            searchResultRv.adapter = searchResultAdapter
            searchResultRv.addItemDecoration(
                VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_16dp))
            )
            val list = searchResultAdapter?.list
            // When the view is recreated while the adapter still has results, the results panel is
            // restored instead of the default layout.
            if (list != null && list.isNotEmpty()) showSearchContent()

            searchEt.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Queries shorter than two characters after trimming show the empty panel; for
                    // example " a " trims to "a", length 1.
                    if (searchEt.text.trim().length > 1) {
                        goToFullSearch()
                    } else {
                        showEmptyScreen()
                    }
                }
                // Every editor action is consumed, not just the search action.
                return@setOnEditorActionListener true
            }
            val linearLayoutManager = LinearLayoutManager(requireContext())
            searchResultRv.layoutManager = linearLayoutManager
            searchResultRv.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    // Requests the next page for the current text, passing false where the
                    // debounced search passes nothing.
                    searchViewModel.searchProduct(searchEt.text.toString(), false)
                    // The footer is posted to the main looper so the adapter is changed after the
                    // current scroll callback finishes, and only once page is past 1.
                    if (searchViewModel.page > 1) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { searchResultAdapter?.addLoadingFooter() }
                    }
                }

                override fun isLastPage(): Boolean {
                    return searchViewModel.isLastPage
                }

                // While the loading footer is shown the listener reports loading and requests no
                // more pages; without an adapter it also reports loading.
                override fun isLoading() = searchResultAdapter?.isLoadingAdded ?: true
            })
            searchEt.requestFocus()
            searchEt.showKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Text changes are handled 500 ms after typing stops.
        binding?.searchEt?.afterTextChangedDelayed(500) { text ->
            if (text.trim().length > 1) {
                searchViewModel.searchProduct(text)
                // The list is emptied right after the request, so the result that arrives later
                // through searchResultData is appended to an empty list.
                searchResultAdapter?.clearAllItems()
            } else {
                showEmptyScreen()
            }
        }
    }

    /**
     * The argument is ignored; the parameter only lets this method serve as the clearingListData
     * observer.
     */
    private fun clearSearchResults(ids: Any?) {
        searchResultAdapter?.clearAllItems()
    }

    private fun handleSearchResult(result: ProductsListModel?) {
        if (result == null) return
        if (result.totalCount > 0) {
            showSearchContent()
            val list = mutableListOf<Any>()
            // Existing items and the new page are merged, so later pages append to earlier ones;
            // the cast expects the adapter to exist.
            list.addAll(searchResultAdapter?.getItemList<Any>() as List<Any>)
            list.addAll(result.products)
            searchResultAdapter?.replaceItemsSilence(list)
        } else showNoResultScreen()

        // Runs for both outcomes, ending any page or cart loading state.
        searchResultAdapter?.removeLoadingFooter()
        handleLoadingState(false)
    }

    private fun showSearchContent() {
        binding?.apply {
            emptyContent.visibility = View.GONE
            searchResultRv.visibility = View.VISIBLE
            noResultContent.visibility = View.GONE
        }
    }

    private fun showEmptyScreen() {
        binding?.apply {
            emptyContent.visibility = View.VISIBLE
            searchResultRv.visibility = View.GONE
            noResultContent.visibility = View.GONE
            searchResultAdapter?.clearAllItems()
        }
    }

    private fun showNoResultScreen() {
        binding?.apply {
            emptyContent.visibility = View.GONE
            searchResultRv.visibility = View.GONE
            noResultContent.visibility = View.VISIBLE
            // Showing no results also drops the previously listed items.
            searchResultAdapter?.clearAllItems()
        }
    }

    private fun showCartToast(resId: Int?) {
        // A cart toast marks the end of the add-to-cart request started from the adapter, so the
        // progress indicator is hidden first.
        handleLoadingState(false)
        searchViewModel.toastLiveData.showCartToast(binding, resId)
    }
}
