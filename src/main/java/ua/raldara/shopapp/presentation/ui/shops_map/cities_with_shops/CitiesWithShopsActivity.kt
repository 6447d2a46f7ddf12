/*
 * Lets the user pick a city with shops and returns it to the caller as an activity result. On
 * creation it subscribes to the view model's failures and city pages, then requests the first page
 * with an empty query. Search input triggers delayed re-queries, and scrolling near the end
 * appends a loader item and requests the next page. Each page delivered to showCitiesWithShops
 * replaces the whole adapter list with grouped headers and cities, which also drops the loader and
 * ends the loading state that paging checks.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import timber.log.Timber
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.enableScrollingInBottomDialog
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.extensions.isKeyboardVisible
import ua.raldara.shopapp.core.extensions.showKeyboard
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CitiesWithShopsActivityLayoutBinding
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopWrapperModel
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsViewModel
import ua.raldara.shopapp.tools.PaginationScrollListener

class CitiesWithShopsActivity : BaseShopAppActivity<CitiesWithShopsActivityLayoutBinding>() {
	private val shopsViewModel: ShopsViewModel by viewModels()

	/**
	 * Items mix header strings, city models and LoadingItem. Tapping a city puts it under
	 * CITY_INTENT_EXTRA, sets RESULT_OK and closes the screen.
	 */
	private val citiesAdapter2 = ListDelegationAdapter<List<Any>>(
		headersAdapter(),
		cityAdapter(false) {
			val resultIntent = Intent()
			resultIntent.putExtra(CITY_INTENT_EXTRA, it)
			setResult(RESULT_OK, resultIntent)
			finish()
		},
		loaderAdapter(),
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		failure(shopsViewModel.failure, ::handleFailure)
		observe(shopsViewModel.citiesWithShopsLiveData, ::showCitiesWithShops)
		shopsViewModel.getCitiesWithShops("")
	}

	override fun initViewBinding(inflater: LayoutInflater) {
		binding = CitiesWithShopsActivityLayoutBinding.inflate(inflater)
	}

	override fun CitiesWithShopsActivityLayoutBinding.setupLayout() {
		binding?.apply {
			cancelBtn.onSingleClick {
				finish()
			}
			backBtn.onSingleClick {
				finish()
			}
			clearBtn.onSingleClick {
				searchEt.clear()
			}
			searchEt.afterTextChangedDelayed {
				// Input is trimmed before checking. Empty text reloads without a filter, and one
				// character only shows the hint without a request. For example, " K " shows the
				// hint, while "Ky" searches.
				if (it.trim().toString().isEmpty()) {
					showProgress()
					shopsViewModel.getCitiesWithShops(it.trim().toString(), isSearch = true)
				} else if (it.trim().toString().length < 2) {
					searchHint.text = getString(R.string.enter_2_symbols_for_search)
				} else {
					showProgress()
					shopsViewModel.getCitiesWithShops(it.trim().toString(), isSearch = true)
				}
			}
			citiesRv.apply {
				adapter = citiesAdapter2
				enableScrollingInBottomDialog()
				addOnScrollListener(
					object : PaginationScrollListener(layoutManager) {
						override fun isLastPage(): Boolean {
							// With no data loaded, both sides are -1, so this counts as the last
							// page and paging stays off until the first result arrives. For
							// example, page 3 of 3 also stops paging.
							return (shopsViewModel.citiesWithShopsLiveData.value?.currentPage ?: -1) >=
									(shopsViewModel.citiesWithShopsLiveData.value?.totalPages ?: -1)
						}
						// A loader item in the list means a next-page request is in flight, so
						// only one such request runs at a time.
						override fun isLoading(): Boolean = hasListLoader()
						override fun loadMoreItems() {
							if (!isLastPage() && !isLoading()) {
								val page = shopsViewModel.citiesWithShopsLiveData.value?.currentPage ?: -1
								// This skips paging while the current page is still unknown (-1).
								if (page > 0) {
									addListLoader()
									shopsViewModel.getNextCitiesPage()
								}
							}
						}

						override fun onScrolledToTop() {
						}

						override fun onScrollingDown() {
							if (searchEt.isKeyboardVisible()) {
								searchEt.hideKeyboard()
								Timber.d("Hide keyboard")
							}
						}
					})
			}
			searchEt.showKeyboard()
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	fun showCitiesWithShops(data: CityWithShopWrapperModel?) {
		if (data == null) return
		// Replacing the items wholesale also removes any LoadingItem added by addListLoader.
		citiesAdapter2.items = buildGroupedCities(data.cities)
		citiesAdapter2.notifyDataSetChanged()
		hideProgress()
		val totalCount = data.totalCount
		//todo test all cases for this hint
		binding?.run {
			// The count hint changes only while search text is present. For example, a totalCount
			// of 5 shows the plural string for 5, and 0 shows the no-results message.
			if (searchEt.text.isNotEmpty()) {
				if (totalCount > 0) {
					searchHint.text = this@CitiesWithShopsActivity.resources.getQuantityString(
						R.plurals.int_results_count_plural,
						totalCount,
						totalCount
					)
				} else {
					searchHint.text = getString(R.string.no_result_by_your_request)
				}
			}
		}
	}

	private fun buildGroupedCities(cities: List<CityWithShopsModel>): List<Any> {
		// Cities whose shopsOnlineExist is null fall into neither group and are not shown. Online
		// cities come first under their own header, and each header appears only if its group is
		// non-empty.
		val groupedCities: Map<Boolean?, List<CityWithShopsModel>> = cities.groupBy { it.shopsOnlineExist }
		return buildList {
			groupedCities[true]?.let { shops ->
				add(getString(R.string.shops_with_online))
				addAll(shops)
			}
			groupedCities[false]?.let { shops ->
				add(getString(R.string.other))
				addAll(shops)
			}
		}
	}

	private fun addListLoader() {
		// Nothing happens before the first list is set. The loader goes at the old size, which is
		// exactly the index notified as inserted.
		val list = citiesAdapter2.items ?: return
		citiesAdapter2.items = list + listOf(LoadingItem)
		citiesAdapter2.notifyItemInserted(list.size)
	}

	private fun hasListLoader(): Boolean {
		val list = citiesAdapter2.items
		return list?.contains(LoadingItem) ?: false
	}

	override fun showProgress() {
		binding?.progress?.progressLayout?.visible()
	}

	override fun hideProgress() {
		binding?.progress?.progressLayout?.gone()
	}

	companion object {
		const val CITY_INTENT_EXTRA = "city_intent_extra"
	}
}
