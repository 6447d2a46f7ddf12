/*
 * Map of shops for the shop picker. onCreate registers the error handler and may open the city
 * list first; setupLayout hands the fragment to the map, and onMapReady builds the cluster
 * manager, observes shopsLiveData and, on a first open, loads the shops. Every list from the view
 * model goes through showShops, whether it comes from loadShops, a chosen city or changed filters:
 * showShops filters it, fills the card pager and the markers and centres the camera. Tapping a
 * card or a marker opens the shop's details, and a shop picked there or in the nearest-shops
 * screen ends in selectShop.
 */
package ua.raldara.shopapp.presentation.ui.shops_map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopMapFragmentBinding
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase
import ua.raldara.shopapp.interactors.SaveShopsFiltersUseCase
import ua.raldara.shopapp.presentation.adapters.shops_map.ShopsShortInfoAdapter
import ua.raldara.shopapp.presentation.model.city_with_shops.CityWithShopsModel
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.presentation.model.shop.ShopsWithCurrentCity
import ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map.MapClusterRenderer
import ua.raldara.shopapp.presentation.ui.shops_map.cities_with_shops.CitiesWithShopsActivity
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersActivity
import ua.raldara.shopapp.presentation.ui.shops_map.nearest_shops.NearestShopsActivity
import ua.raldara.shopapp.presentation.ui.viewimage.ViewImageActivity
import ua.raldara.shopapp.tools.app_extensions.filterBy

/**
 * ShopsMapActivity's screen: the shops of a city as markers on the map and as cards, with their
 * distance from the device's location, the city, the nearest shops and the filters to choose from.
 * A shop picked from its details becomes the customer's shop and the activity closes with RESULT_OK.
 */
class ShopsMapFragment : BaseShopAppFragment<ShopMapFragmentBinding>(), OnMapReadyCallback {

    companion object {
        /**
         * Zoom level passed to newLatLngZoom when showShops centres the camera on a city that has
         * coordinates.
         */
        private const val CITY_ZOOM = 11f
    }

    /**
     * Scoped to this fragment, so shopsLiveData keeps its value when the view is recreated;
     * onMapReady then skips loading again.
     */
    private val viewModel: ShopsViewModel by viewModels()
    private val loadShopsFiltersUseCase: LoadShopsFiltersUseCase by inject()
    private val saveShopsFiltersUseCase: SaveShopsFiltersUseCase by inject()

    /**
     * Created in onCreate, before setupLayout attaches it to the pager; its selectedShopId marks
     * the chosen card and is also handed to the nearest-shops screen and the details dialog.
     */
    private lateinit var shopsAdapter: ShopsShortInfoAdapter
    /**
     * Set only in onMapReady, like clusterManager; showShops uses both, which is why shops are
     * observed only from there and filtersLauncher checks clusterManager before redrawing.
     */
    private lateinit var map: GoogleMap
    private lateinit var clusterManager: ClusterManager<ClusterItem>
    /**
     * Null until loadShops reads the last known location with the permission granted; it goes to
     * getShops for distances and to the details dialog.
     */
    private var location: Location? = null

    // The location settings answer with no result; the location is checked again on return.
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadShops() }

    /**
     * A city picked in CitiesWithShopsActivity reloads the shops of that city's code, keeping the
     * current location; no city in the result, or one without a code, changes nothing.
     */
    private val cityLauncher = createStartActivityFoResultLauncher { data ->
        @Suppress("DEPRECATION")
        val city = data?.getSerializableExtra(CitiesWithShopsActivity.CITY_INTENT_EXTRA) as? CityWithShopsModel
        city?.code?.let {
            showProgress()
            viewModel.getShops(it, location)
        }
    }

    /**
     * The nearest-shops screen answers under the same key it was given; a returned shop is
     * selected at once, which also finishes this activity.
     */
    private val nearestShopsLauncher = createStartActivityFoResultLauncher { data ->
        data?.let { IntentCompat.getParcelableExtra(it, "selected shop", ShopModel::class.java) }
            ?.let(::selectShop)
    }

    /**
     * Without result data nothing changes. Otherwise the new filters are saved and the shops
     * already held are shown again through them, with no new getShops call; before the map is
     * ready the first showShops simply reads the saved filters.
     */
    private val filtersLauncher = createStartActivityFoResultLauncher { data ->
        data ?: return@createStartActivityFoResultLauncher
        saveShopsFiltersUseCase(ShopFiltersActivity.getSelectedFilters(data))
        if (::clusterManager.isInitialized) viewModel.shopsLiveData.value?.let(::showShops)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopMapFragmentBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts empty; a tap on a card opens that shop's details.
        shopsAdapter = ShopsShortInfoAdapter(mutableListOf(), ::showShopDetails)
        failure(viewModel.failure, ::processError)
        // Only on a fresh start: after recreation the view model still holds its shops, so neither
        // the progress nor the city list is started again.
        if (savedInstanceState == null) {
            showProgress()
            // When the activity was opened for choosing a city, the city list opens at once and
            // its result reloads the shops through cityLauncher.
            if (ShopsMapActivity.isShowCitySelection(parentActivity.intent)) selectCity()
        }
    }

    override fun ShopMapFragmentBinding.setupLayout() {
        shopsShortInfoViewPager.adapter = shopsAdapter
        backBtn.onSingleClick { parentActivity.finish() }
        cityNameBtn.onSingleClick { selectCity() }
        showNearestShopsBtn.onSingleClick {
            // Passes the selected shop id and the shops with their city as last loaded; either may
            // be null before the first load.
            nearestShopsLauncher.launch(
                Intent(requireContext(), NearestShopsActivity::class.java)
                    .putExtra("selected shop", shopsAdapter.selectedShopId)
                    .putExtra("shops with current city", viewModel.shopsLiveData.value)
            )
        }
        // The filter screen is built from the shops as loaded, before filtering, or from an empty
        // list before the first load.
        settingsContainer.onSingleClick {
            filtersLauncher.launch(
                ShopFiltersActivity.newIntent(requireContext(), viewModel.shopsLiveData.value?.shops.orEmpty())
            )
        }
        (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment)
            .getMapAsync(this@ShopsMapFragment)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The renderer gets viewLifecycleOwner, so its work follows this view's lifecycle rather
        // than the fragment's.
        clusterManager = ClusterManager(requireContext(), googleMap)
        clusterManager.renderer = MapClusterRenderer(requireContext(), googleMap, clusterManager, viewLifecycleOwner)
        // Camera-idle and marker taps go to the cluster manager, so it reclusters on zoom and
        // reports taps on single items.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        // The items are the ShopModel objects added in showShops, so the cast holds; returning
        // true consumes the tap, so the map's default marker handling is skipped.
        clusterManager.setOnClusterItemClickListener {
            showShopDetails(it as ShopModel)
            true
        }
        // The markers need the cluster manager, so the shops are observed, and first loaded, only
        // once the map is ready.
        viewLifecycleOwner.observe(viewModel.shopsLiveData, ::showShops)
        // A value already present after recreation reaches showShops through the observer, so only
        // an empty value triggers loading.
        if (viewModel.shopsLiveData.value == null) loadShops()
    }

    /**
     * With location off the customer is asked to turn it on first; "not now" loads the shops
     * without distances, as does a missing location permission (asked on the home screen).
     */
    private fun loadShops() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider is enough: the dialog appears only when GPS and network location are
        // both off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            // Turning location on comes back through locationSettingsLauncher, which runs
            // loadShops again and so checks the providers a second time.
            CheckGpsDialog.getInstance(
                onGeoClick = { locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                onDismissWithoutGeoClick = { viewModel.getShops() }
            ).show(childFragmentManager)
        } else viewLifecycleOwner.lifecycleScope.launch {
            // lastLocation may be null, for instance right after location was switched on;
            // getShops then gets no coordinates and the shops come without distances.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) location = LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation.await()
            // regionCode keeps its default, the nearest region code from preferences.
            viewModel.getShops(location = location)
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
        // Hidden before the null check, so even an empty value ends the progress started in
        // onCreate or by a city choice.
        hideProgress()
        shopsWithCurrentCity ?: return
        // Read on every call, so filters saved by filtersLauncher apply to the next redraw; null
        // means no filters were saved.
        val filters = loadShopsFiltersUseCase()
        binding?.apply {
            cityNameTv.text = shopsWithCurrentCity.city.label
            // Each brand counts one and the online flag one: two brands with online set show 3;
            // with no saved filters the counter gets null.
            circleCounterView.setCount(filters?.let { it.brands.size + if (it.isOnline) 1 else 0 })
        }
        val shops = shopsWithCurrentCity.shops.filterBy(filters)
        // Comes from preferences through the view model, so a shop chosen earlier stays marked
        // after a reload.
        shopsAdapter.selectedShopId = viewModel.selectedShopId
        shopsAdapter.replaceItems(shops)
        // Markers are rebuilt from scratch to match the cards, and cluster() at the end redraws
        // them.
        clusterManager.clearItems()
        shops.forEach { clusterManager.addItem(it) }
        val city = shopsWithCurrentCity.city
        // The camera moves only when both coordinates parse as numbers; otherwise it stays where
        // it was.
        city.latitude?.toDoubleOrNull()?.let { lat ->
            city.longitude?.toDoubleOrNull()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, it), CITY_ZOOM)) }
        }
        clusterManager.cluster()
    }

    private fun showShopDetails(shop: ShopModel) {
        // The dialog gets the same location used for the shops request; choosing the shop there
        // goes to selectShop, while choosing another shop does nothing here.
        ShopDetailsCustomDialog.getInstance(
            shop = shop,
            selectedShopId = shopsAdapter.selectedShopId,
            location = location,
            onImageClick = { startActivity(ViewImageActivity.getIntent(requireContext(), it)) },
            onSelectShopClick = ::selectShop,
            onAnotherShopClick = {}
        ).show(childFragmentManager)
    }

    /**
     * Stores the choice through the view model first, then finishes with RESULT_OK and IS_OFFLINE
     * set to true when the shop is not an online one.
     */
    private fun selectShop(shop: ShopModel) {
        viewModel.selectShop(shop)
        parentActivity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ShopsMapActivity.IS_OFFLINE, !shop.online)
        )
        parentActivity.finish()
    }
}
