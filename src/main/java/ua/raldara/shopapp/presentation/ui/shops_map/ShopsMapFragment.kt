package ua.raldara.shopapp.presentation.ui.shops_map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import androidx.fragment.app.viewModels
import org.koin.android.ext.android.inject
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopMapFragmentBinding
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase
import ua.raldara.shopapp.interactors.SaveShopsFiltersUseCase
import ua.raldara.shopapp.presentation.adapters.shops_map.ShopsShortInfoAdapter
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.presentation.model.shop.ShopsWithCurrentCity
import ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops.CitiesWithShopsActivity
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersActivity
import ua.raldara.shopapp.presentation.ui.shops_map.nearest_shops.NearestShopsActivity
import ua.raldara.shopapp.presentation.ui.viewimage.ViewImageActivity
import ua.raldara.shopapp.tools.app_extensions.filterBy

/**
 * ShopsMapActivity's screen: the shops of a city as cards, with the city, the nearest shops and
 * the filters to choose from. A shop picked from its details becomes the customer's shop and the
 * activity closes with RESULT_OK.
 */
class ShopsMapFragment : BaseShopAppFragment<ShopMapFragmentBinding>() {

    private val viewModel: ShopsViewModel by viewModels()
    private val loadShopsFiltersUseCase: LoadShopsFiltersUseCase by inject()
    private val saveShopsFiltersUseCase: SaveShopsFiltersUseCase by inject()

    private lateinit var shopsAdapter: ShopsShortInfoAdapter

    private val cityLauncher = createStartActivityFoResultLauncher { data ->
        @Suppress("DEPRECATION")
        val city = data?.getSerializableExtra(CitiesWithShopsActivity.CITY_INTENT_EXTRA) as? CityWithShopsModel
        city?.code?.let {
            showProgress()
            viewModel.getShops(it)
        }
    }

    private val nearestShopsLauncher = createStartActivityFoResultLauncher { data ->
        data?.let { IntentCompat.getParcelableExtra(it, "selected shop", ShopModel::class.java) }
            ?.let(::selectShop)
    }

    private val filtersLauncher = createStartActivityFoResultLauncher { data ->
        data ?: return@createStartActivityFoResultLauncher
        saveShopsFiltersUseCase(ShopFiltersActivity.getSelectedFilters(data))
        viewModel.shopsLiveData.value?.let(::showShops)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopMapFragmentBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shopsAdapter = ShopsShortInfoAdapter(mutableListOf(), ::showShopDetails)
        failure(viewModel.failure, ::processError)
        observe(viewModel.shopsLiveData, ::showShops)
        if (savedInstanceState == null) {
            showProgress()
            viewModel.getShops()
            if (ShopsMapActivity.isShowCitySelection(parentActivity.intent)) selectCity()
        }
    }

    override fun ShopMapFragmentBinding.setupLayout() {
        shopsShortInfoViewPager.adapter = shopsAdapter
        backBtn.onSingleClick { parentActivity.finish() }
        cityNameBtn.onSingleClick { selectCity() }
        showNearestShopsBtn.onSingleClick {
            nearestShopsLauncher.launch(
                Intent(requireContext(), NearestShopsActivity::class.java)
                    .putExtra("selected shop", shopsAdapter.selectedShopId)
                    .putExtra("shops with current city", viewModel.shopsLiveData.value)
            )
        }
        settingsContainer.onSingleClick {
            filtersLauncher.launch(
                ShopFiltersActivity.newIntent(requireContext(), viewModel.shopsLiveData.value?.shops.orEmpty())
            )
        }
    }

    override fun showProgress() {
        parentActivity.showProgress()
    }

    override fun hideProgress() {
        parentActivity.hideProgress()
    }

    private fun selectCity() {
        cityLauncher.launch(Intent(requireContext(), CitiesWithShopsActivity::class.java))
    }

    /**
     * The shops pass the saved filters; the counter shows how many filters are set.
     */
    private fun showShops(shopsWithCurrentCity: ShopsWithCurrentCity?) {
        hideProgress()
        shopsWithCurrentCity ?: return
        val filters = loadShopsFiltersUseCase()
        binding?.apply {
            cityNameTv.text = shopsWithCurrentCity.city.label
            circleCounterView.setCount(filters?.let { it.brands.size + if (it.isOnline) 1 else 0 })
        }
        shopsAdapter.selectedShopId = viewModel.selectedShopId
        shopsAdapter.replaceItems(shopsWithCurrentCity.shops.filterBy(filters))
    }

    private fun showShopDetails(shop: ShopModel) {
        ShopDetailsCustomDialog.getInstance(
            shop = shop,
            selectedShopId = shopsAdapter.selectedShopId,
            location = null,
            onImageClick = { startActivity(ViewImageActivity.getIntent(requireContext(), it)) },
            onSelectShopClick = ::selectShop,
            onAnotherShopClick = {}
        ).show(childFragmentManager)
    }

    private fun selectShop(shop: ShopModel) {
        viewModel.selectShop(shop)
        parentActivity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ShopsMapActivity.IS_OFFLINE, !shop.online)
        )
        parentActivity.finish()
    }
}
