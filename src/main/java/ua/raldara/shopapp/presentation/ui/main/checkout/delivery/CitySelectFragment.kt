/*
 * Lets the user pick a city during checkout, either from a strip of popular cities or by typing a
 * search query, and returns the choice in one of two ways. The host activity decides which: inside
 * CitySelectionActivity ("MHP mode") the city id goes back as an activity result and the screen
 * closes at once. Otherwise the id goes to CheckoutViewModel, and the screen waits for the updated
 * cart on fullCartLiveData before passing it back as a fragment result and closing. Each LiveData
 * handler hides the progress overlay raised before the matching view-model request.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CitySelectFragmentLayoutBinding
import ua.raldara.shopapp.presentation.adapters.CitySelectAdapter
import ua.raldara.shopapp.presentation.adapters.PopularCityAdapter
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.presentation.model.checkout.CityItemModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration

class CitySelectFragment : BaseShopAppFragment<CitySelectFragmentLayoutBinding>() {

    private val checkoutViewModel by viewModels<CheckoutViewModel>()

    /**
     * A city without an id is still selected, with an empty string as its id.
     */
    private val popularCityAdapter = PopularCityAdapter(
        onClickListener = {
            selectCity(it.id ?: "")
        }
    )

    private val citiesAdapter = CitySelectAdapter(
        onClickListener = {
            selectCity(it.id ?: "")
        }
    )

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CitySelectFragmentLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkoutViewModel.run {
            // Observers are registered here, before setupLayout runs, so the results of the first
            // requests made there are delivered to these handlers.
            observe(citiesPopularLiveData, ::handlePopularCities)
            observe(citiesSearchResultLiveData, ::handleCitiesSearch)
            observe(fullCartLiveData, ::handleCartSelecting)
            observe(nearestRegionLiveData, ::handleNearestRegionData)
            failure(failure, ::processError)
        }
    }

    /**
     * The region data itself is not used here; its arrival only ends the progress shown for the
     * initial getRegionShopSwitcherData request in MHP mode.
     */
    private fun handleNearestRegionData(nearestRegionsModel: NearestRegionsModel?) {
        hideProgress()
    }

    private fun handleCartSelecting(fullCartModel: FullCartModel?) {
        hideProgress()
        // The caller must listen under CITY_SELECT_REQUEST and read the cart under FULL_CART; the
        // screen then closes.
        setFragmentResult(
            CITY_SELECT_REQUEST,
            bundleOf(FULL_CART to fullCartModel)
        )
        onBackPressed()
    }

    private fun handleCitiesSearch(cities: List<CityItemModel>?) {
        citiesAdapter.replaceItems(cities)
        hideProgress()
    }

    private fun handlePopularCities(popularCities: List<CityItemModel>?) {
        popularCityAdapter.replaceItems(popularCities)
        hideProgress()
    }

    private fun selectCity(cityId: String) {
        // In MHP mode the id goes straight back to the activity, with no progress overlay and no
        // view-model call.
        if (isMhpMode()) {
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(CITY_ID, cityId)
                })
            }
            onBackPressed()
        } else {
            // Progress stays visible until the updated cart arrives in handleCartSelecting.
            showProgress()
            checkoutViewModel.selectCity(cityId)
        }
    }

    override fun CitySelectFragmentLayoutBinding.setupLayout() {
        binding?.apply {
            backArrow.onSingleClick { onBackPressed() }

            cancelBtn.onSingleClick { onBackPressed() }

            clearBtn.onSingleClick { searchEt.clear() }

            // This watcher only toggles the popular strip on each change; searches are started by
            // the separate afterTextChangedDelayed listener below.
            searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { /* nothing */
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    /* nothing */
                }

                override fun afterTextChanged(s: Editable?) {
                    // Popular cities are shown only while the query is empty
                    if (s.isNullOrBlank() && popularCityAdapter.itemCount > 0) {
                        popularCitiesRv.visible()
                    } else {
                        popularCitiesRv.gone()
                    }
                }
            })

            searchEt.afterTextChangedDelayed { query ->
                if (query.trim().length > 1) {
                    if (isMhpMode()) {
                        checkoutViewModel.searchCityMHP(query)
                    } else {
                        showProgress()
                        checkoutViewModel.searchCity(query)
                    }
                } else {
                    citiesAdapter.clearAllItems()
                }
            }

            popularCitiesRv.adapter = popularCityAdapter
            // The check stops a second margin decoration from being stacked if setupLayout runs
            // again on the same RecyclerView.
            if (popularCitiesRv.itemDecorationCount == 0) {
                popularCitiesRv.addItemDecoration(
                    HorizontalMarginItemDecoration(
                        resources.getDimension(R.dimen.normal_8dp)
                    )
                )
            }
            citiesRv.adapter = citiesAdapter

            searchEt.requestFocus()

            // For the first load, MHP mode fetches region-switcher data and the normal mode
            // fetches popular cities. In both cases, the matching observer hides the progress.
            showProgress()
            if (isMhpMode()) {
                checkoutViewModel.getRegionShopSwitcherData()
            } else {
                checkoutViewModel.searchCity(isPopular = true)
            }
        }
    }

    private fun isMhpMode(): Boolean {
        // The mode is worked out again on each call from the host activity type. requireActivity
        // throws if the fragment is not attached.
        return requireActivity() is CitySelectionActivity
    }

    override fun showProgress() {
        binding?.progress?.progressLayout?.visible()
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.gone()
    }

    companion object {
        /**
         * These are keys for the fragment result, the result bundle and the activity-result
         * intent. They are shared with the screens that read them.
         */
        const val CITY_SELECT_REQUEST = "city select request"
        const val CITY_ID = "city id"
        const val CITY_NAME = "city name"
        const val FULL_CART = "full cart"
    }
}
