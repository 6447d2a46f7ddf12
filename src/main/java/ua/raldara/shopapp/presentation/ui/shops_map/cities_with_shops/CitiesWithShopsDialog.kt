/*
 * A bottom-sheet dialog for searching cities with shops and picking one. After a delay, typed text
 * of two or more characters goes to ShopsViewModel. Results arrive through citiesWithShopsLiveData
 * and are drawn by showCitiesWithShops, which also hides the progress that the search started.
 * Scrolling near the end of the list asks the view model for the next page, with a loading footer
 * shown meanwhile. Progress, errors and the chosen city are passed out through the constructor's
 * lambdas.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.enableScrollingInBottomDialog
import ua.raldara.shopapp.core.extensions.showKeyboard
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CitiesWithShopsDialogLayoutBinding
import ua.raldara.shopapp.presentation.adapters.shops_map.CitiesWithShopsAdapter
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopWrapperModel
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsViewModel
import ua.raldara.shopapp.tools.PaginationScrollListener

class CitiesWithShopsDialog(
    val showProgress: () -> Unit = {},
    val hideProgress: () -> Unit = {},
    val handleError: (Failure?) -> Unit = {},
    val onCityClick: (cityWithShopsModel: CityWithShopsModel) -> Unit = {}
) : BaseBottomDialogFragment<CitiesWithShopsDialogLayoutBinding>() {

    private val shopsViewModel: ShopsViewModel by viewModels()

    // Only active cities react to a click; an active one goes to onCityClick and the dialog then
    // closes.
    private val citiesAdapter = CitiesWithShopsAdapter(
        needArrows = false,
        onClickListener = {
            if (it.isActive) {
                onCityClick(it)
                this.dismiss()
            }
        }
    )

    companion object {
        fun getInstance(
            showProgress: () -> Unit,
            hideProgress: () -> Unit,
            handleError: (Failure?) -> Unit,
            onCityClick: (cityWithShopsModel: CityWithShopsModel) -> Unit
        ): CitiesWithShopsDialog =
            CitiesWithShopsDialog(showProgress, hideProgress, handleError, onCityClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are set in onCreate, so showCitiesWithShops reaches the views through
        // binding?.run; a result that arrives while binding is null updates only the adapter.
        failure(shopsViewModel.failure, ::processError)
        observe(shopsViewModel.citiesWithShopsLiveData, ::showCitiesWithShops)
    }

    private fun showCitiesWithShops(citiesWithShops: CityWithShopWrapperModel?) {
        val cities = citiesWithShops?.cities
        val totalCount = citiesWithShops?.totalCount ?: 0
        // Page 1 replaces the list for a new query. Any other page goes through
        // setItemsWithNotifyAll, and so does a null wrapper, since its null page is not 1.
        if (citiesWithShops?.currentPage == 1) citiesAdapter.replaceItems(cities)
        else citiesAdapter.setItemsWithNotifyAll(cities)
        // The footer added by loadMoreItems is dropped whenever any result arrives.
        citiesAdapter.removeLoadingFooter() // ensure that there should be no loading footer
        hideProgress()
        binding?.run {
            // For example, totalCount 3 picks the plural string with 3 filled in; a null wrapper
            // gives 0 and shows the no-result text.
            if (totalCount > 0) searchHint.text =
                resources.getQuantityString(R.plurals.int_results_count_plural, totalCount, totalCount)
            else searchHint.text = getString(R.string.no_result_by_your_request)
            searchEt.showKeyboard()
        }
    }

    private fun processError(failure: Failure?) {
        handleError(failure)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CitiesWithShopsDialogLayoutBinding.inflate(inflater)
    }

    override fun CitiesWithShopsDialogLayoutBinding.setupLayout() {
        binding?.run {
            cancelBtn.onSingleClick { this@CitiesWithShopsDialog.dismiss() }
            clearBtn.onSingleClick { searchEt.clear() }

            searchEt.afterTextChangedDelayed {
                // Queries shorter than two characters, including the empty text left by the clear
                // button, reset the hint and empty the list without calling the view model.
                if (it.length < 2) {
                    searchHint.text = getString(R.string.enter_2_symbols_for_search)
                    citiesAdapter.clearAllItems()
                } else {
                    showProgress()
                    shopsViewModel.getCitiesWithShops(it)
                }
            }

            citiesRv.run {
                adapter = citiesAdapter
                enableScrollingInBottomDialog()
                addOnScrollListener(object : PaginationScrollListener(layoutManager) {
                    // With no value loaded, both sides fall back to -1, so -1 >= -1 counts as the
                    // last page and paging stays off until the first result. Page 2 of 5 is not
                    // the last page.
                    override fun isLastPage() =
                        (shopsViewModel.citiesWithShopsLiveData.value?.currentPage ?: -1) >=
                                (shopsViewModel.citiesWithShopsLiveData.value?.totalPages ?: -1)

                    override fun isLoading() = citiesAdapter.isLoadingAdded
                    override fun onScrolledToTop() {}

                    override fun loadMoreItems() {
                        if (!isLastPage() && !isLoading()) {
                            // A next page is requested only when the current page number is above
                            // zero. The footer is added first because isLoading reads
                            // isLoadingAdded from the adapter, which blocks repeated requests.
                            if ((shopsViewModel.citiesWithShopsLiveData.value?.currentPage ?: -1) > 0) {
                                citiesAdapter.addLoadingFooter()
                                shopsViewModel.getNextCitiesPage()
                            }
                        }
                    }

                    override fun onScrollingDown() {}
                })
            }

            searchEt.showKeyboard()
        }
    }
}
