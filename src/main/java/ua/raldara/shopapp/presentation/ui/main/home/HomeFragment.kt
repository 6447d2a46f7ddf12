/*
 * Drives the shop home screen: it first makes sure a location or shop is set, then asks
 * HomeViewModel to load data and shows what arrives, either as the online layout or as the
 * offline-shop layout. onCreate registers the observers and the banner adapters, and onViewCreated
 * starts checkCurrentLocationAndShopData. That method either loads data at once or goes through
 * the geo explanation screens, the system permission request and a location lookup. A located
 * position goes to setNearRegionShopData, and the result comes back through nearestShopLiveData
 * into the same check, which then loads data. setupLayout fills every list with skeleton adapters,
 * and each show* handler swaps in the real adapter when its data arrives. The confirmLocation flag
 * and confirmDialog together decide whether the region confirmation dialog appears, and they keep
 * it from appearing twice.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.awaitNotNullWithTimeout
import ua.raldara.shopapp.core.extensions.awaitWithTimeout
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.invisible
import ua.raldara.shopapp.core.extensions.loadImageFromUrl
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.core.extensions.setTextViewHTML
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.databinding.BonusesTopBlockBinding
import ua.raldara.shopapp.databinding.HomeFragmentBinding
import ua.raldara.shopapp.databinding.SearchRowLayoutBinding
import ua.raldara.shopapp.presentation.adapters.BannersAdapter
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.OurBlogAdapter
import ua.raldara.shopapp.presentation.adapters.PlatformsLogosAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.banners.BannersModel
import ua.raldara.shopapp.presentation.model.blog.BlogModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.HomeProductsCategoriesModel
import ua.raldara.shopapp.presentation.model.screens.HomeScreenOfflineModel
import ua.raldara.shopapp.presentation.model.screens.PlatformsLogosModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.catalog.CatalogFragmentDirections
import ua.raldara.shopapp.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.shopapp.presentation.ui.main.favorites.FavoritesActivity
import ua.raldara.shopapp.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsMapActivity
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.tools.AdvancedMenuFilterParser
import ua.raldara.shopapp.tools.BarcodeTool
import ua.raldara.shopapp.tools.BonusFormat
import ua.raldara.shopapp.tools.MaskEditTextWatcher
import ua.raldara.shopapp.tools.app_extensions.prefetchBannerImages
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.decorator.HorizontalItemDecoration
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.tools.formatWithMask
import ua.raldara.shopapp.tools.handleBannerRedirect
import ua.raldara.shopapp.tools.location.FusedProvider
import ua.raldara.shopapp.tools.location.LatLng
import ua.raldara.shopapp.tools.showCartToast

class HomeFragment : BaseShopAppFragment<HomeFragmentBinding>() {

    /**
     * Banner type codes compared with Banner.bannerType: 1 picks banners for the top slider (used
     * by both the online and offline layouts), and 2 picks banners for the bottom slider.
     */
    private companion object {
        @Deprecated("Use BannerType.HOME_TOP")
        const val BANNER_TYPE_TOP = 1

        @Deprecated("Use BannerType.HOME_BOTTOM")
        const val BANNER_TYPE_BOTTOM = 2
    }

    /**
     * Lazy because requireActivity only works once the fragment is attached, so the service is
     * fetched on the first checkLocation call.
     */
    private val locationManager by lazy {
        requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Whatever the no-connection screen returns, the whole location and data check is run again
     * from the start.
     */
    private val noConnectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            checkCurrentLocationAndShopData()
        }

    /**
     * Shop filters are reset on every return from the shop map. A confirmed pick is handled as a
     * shop change. A cancelled pick falls back to the default region only when no shop address is
     * cached, so a user who already chose a shop keeps it.
     */
    private val selectShopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            viewModel.resetShopsFilters()
            if (activityResult.resultCode == Activity.RESULT_OK) {
                handleShopSelected(activityResult.data)
            } else if (appPreferences.selectedShopAddressCache == null) {
                setDefaultRegion()
            }
        }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = HomeFragmentBinding.inflate(inflater)
    }

    /**
     * Entry point of the location flow, re-run after shop changes, nearest-shop results, inactive
     * shops and connection errors. With a location already set, data is loaded straight away;
     * otherwise the permission state picks the next screen.
     */
    private fun checkCurrentLocationAndShopData() {
        Timber.d("checkCurrentLocationAndShopData. viewModel.isLocationSet = ${viewModel.isLocationSet}")
        if (viewModel.isLocationSet) {
            // Posted to the root view's queue so the visibility check runs after pending view
            // work. A progress indicator is shown only when the layout is about to switch between
            // online and offline, and it is hidden again by showBanners or showOfflineShop.
            binding?.root?.post {
                val isCurrentShopOffline = binding?.offlineShopLayout?.root?.isVisible == true
                Timber.d("Current ui is offline $isCurrentShopOffline. Is offline shop ${viewModel.isOfflineShopSelected}")
                if (isCurrentShopOffline != viewModel.isOfflineShopSelected) {
                    parentActivity.showProgress()
                }
            }
            // Runs right away, without waiting for the posted check.
            loadData()
        } else {
            // If permission is already granted, the device is located directly. If permission was
            // asked before and refused, the geo result screen is shown. Otherwise the explanation
            // screen comes before any system prompt.
            if (isLocationPermissionGranted()) {
                Timber.d("Location permission granted")
                checkLocation()
            } else if (viewModel.isLocationPermissionAsked) {
                askGeoSetupLauncher.launch(
                    GeoPermissionResultActivity.newIntent(requireContext())
                )
            } else askGeoPermissionLauncher.launch(
                GeoPermissionRequestActivity.newIntent(requireContext())
            )
        }
    }

    /**
     * A null result Intent is treated as an active shop. Only an explicit inactive flag from
     * ShopsMapActivity restarts the location flow through onShopInactive.
     */
    private fun handleShopSelected(data: Intent?) {
        if (data != null && ShopsMapActivity.isShopInactive(data)) {
            onShopInactive()
        } else {
            // For an active shop, the home data and the cart are both reloaded for the newly
            // selected shop.
            parentActivity.showProgress()
            viewModel.loadData()
            checkoutViewModel.getCartData()
        }
    }

    /**
     * Cached screen data is replayed and the region/shop switcher data is requested before the
     * location check starts, so the header can fill in while the location flow is still running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showScreenFromLiveData()
        viewModel.getRegionShopSwitcherData()
        checkCurrentLocationAndShopData()
    }

    /**
     * A non-null model means the selected shop is offline: the online swipe container is hidden,
     * the activity is marked offline, and the offline layout is filled. A null model only hides
     * the offline layout, and the online views are left to showBanners.
     */
    internal fun showOfflineShop(data: HomeScreenOfflineModel?) {
        if (data != null) {
            parentActivity.hideProgress()
            logUnlimited("===HomeFragment->showOfflineShop->setShopOnline(false)")
            with(parentActivity as MainActivity) {
                setShopOnline(false)
            }
            binding?.apply {
                swipeRefresh.isRefreshing = false
                swipeRefresh.gone()
                offlineShopLayout.root.visible()
                // The same bannersTopAdapter instance also backs the online top pager, so its
                // items are replaced with the top-type banners of the offline model.
                bannersTopAdapter.replaceItems(getTopBanners(data.banners.banners))
                offlineShopLayout.swipeRefreshOffline.isRefreshing = false
                offlineShopLayout.title.text = data.offlineBlock?.title
                // Links inside the HTML content open in the in-app web view with only the tapped
                // URL.
                offlineShopLayout.content.setTextViewHTML(
                    data.offlineBlock?.content.orEmpty()
                ) {
                    findNavController().navigate(
                        HomeFragmentDirections.showWebView("", null, it.url)
                    )
                }
                val image = data.offlineBlock?.image.orEmpty()
                // The image view is hidden when the model has no image.
                offlineShopLayout.offlineImage.isVisible = image.isNotEmpty()
                offlineShopLayout.offlineImage.loadImageFromUrl(image)
                offlineShopLayout.banners.adapter = bannersTopAdapter
                offlineShopLayout.bannersIndicatorShimmer.gone()
                // The indicator is bound only after the pager has its adapter, so it can count
                // pages.
                offlineShopLayout.bannersIndicator.setupWithViewPager(offlineShopLayout.banners)
            }
        } else {
            binding?.offlineShopLayout?.root?.gone()
        }
    }

    private fun getTopBanners(banners: List<Banner>): List<Banner> {
        return banners.filter { it.bannerType == BANNER_TYPE_TOP }
    }

    /**
     * The permission is marked as asked before the prompt opens, so a later refusal leads
     * checkCurrentLocationAndShopData to the geo result screen instead of the request screen.
     */
    private fun requestLocationPermissions() {
        viewModel.setLocationPermissionAsked()
        requestMultiplePermissions.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * The per-permission result map is ignored. The current grant state is read again, so getting
     * either the coarse or the fine permission counts as success.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(granted = isLocationPermissionGranted())
        }

    /**
     * Declining the explanation screen still checks the real grant state, because permission may
     * already have been given in system settings.
     */
    private val askGeoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requestLocationPermissions()
            } else {
                onPermissionResult(granted = isLocationPermissionGranted())
            }
        }

    /**
     * Accepting the geo setup screen opens the shop map with city selection. Declining it falls
     * back to the default region.
     */
    private val askGeoSetupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                launchShopSelector(showCitySelection = true)
            } else {
                setDefaultRegion()
            }
        }

    /**
     * A grant sets confirmLocation so the region confirmation dialog appears once the nearest shop
     * is known. A refusal goes to the geo setup screen.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            confirmLocation = true
            checkLocation()
        } else {
            askGeoSetupLauncher.launch(GeoPermissionResultActivity.newIntent(requireContext()))
        }
    }

    /**
     * Does nothing when a nearest region code is already stored. Otherwise it applies the default
     * region data without a confirmation dialog and loads data.
     */
    private fun setDefaultRegion() {
        if (appPreferences.nearestRegionCode != null) return
        confirmLocation = false
        viewModel.setNearRegionShopData()
        loadData()
    }

    /**
     * When the view exists, the bonus block shows its skeleton until a profile with a barcode is
     * loaded; with a cached profile it is drawn at once. viewModel.loadData runs even without a
     * view, and its results arrive through the observers.
     */
    internal fun loadData() {
        if (binding != null) {
            // This is true both when no profile is loaded and when the profile has no barcode.
            if (viewModel.authProfileData.value?.barcode == null) {
                getBonusTopBlockContentBinding()?.apply {
                    bonusesTopSkeleton.visible()
                }
            } else {
                showBonuses(viewModel.authProfileData.value)
            }
        }
        viewModel.loadData()
    }

    private val bonusFormat = BonusFormat.defaultUnitsFormat

    /**
     * Scoped to the nav_graph_main back stack entry, so this state, including isLocationSet and
     * the cached LiveData, is shared with other destinations of that graph. The checkout model is
     * scoped to this fragment.
     */
    private val viewModel: HomeViewModel by navGraphViewModels(R.id.nav_graph_main)
    private val checkoutViewModel: CheckoutViewModel by viewModels()
    private val appPreferences: AppPreferences by inject()

    private val fusedLocationProvider by lazy { FusedProvider(requireContext()) }
    private var getLocationJob: Job? = null
    /**
     * Runs the 30-second location timeout on the main thread. Its pending callbacks are removed in
     * onDestroyView.
     */
    private val checkLocationTimeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the dialog while it is shown and is cleared by its dismiss callback. A non-null value
     * blocks a second dialog.
     */
    private var confirmDialog: RegionConfirmDialog? = null

    // Решает, стоит ли показывать алерт о подтверждении
    // региона при получении данных о ближайшем магазине
    private var confirmLocation = false

    /**
     * Lazy because resources need an attached fragment. It is a pixel value, shared by the logo
     * adapter and the logo item decoration.
     */
    private val platformLogosSpacing by lazy {
        resources.getDimension(R.dimen.normal_8dp)
    }

    /**
     * Shows the region confirmation dialog at most once per request. It needs confirmLocation to
     * be set and no dialog already open, and the confirmation message is fetched first if it is
     * not cached yet.
     */
    private fun showConfirmDialog() {
        if (!confirmLocation) return

        if (confirmDialog != null) return

        if (viewModel.locationConfirmationLiveData.value == null) {
            viewModel.fetchLocationConfirmationMessage()
        }

        // Cleared before the coroutine starts. confirmDialog is assigned only after the message
        // await finishes, so this flag is what stops repeated showShopsCount calls during the wait
        // from starting a second dialog.
        confirmLocation = false
        lifecycleScope.launch {
            confirmDialog = RegionConfirmDialog.newInstance(
                viewModel.getNearestRegionString(),
                viewModel.getNearestShopString(),
                viewModel.locationConfirmationLiveData.awaitWithTimeout(),
            ).apply {
                onDismissCallback { confirmDialog = null }
            }
            // The await may end after the fragment is detached, so the dialog is shown only while
            // the fragment is still added.
            if (isAdded) {
                confirmDialog?.show(childFragmentManager)
            }
            confirmLocation = false
        }
    }

    /**
     * A location fix is used only when no location is set yet, so late fixes do not override a
     * region that is already chosen. Coordinates are narrowed to Float for the view model.
     */
    private fun processLocation(location: LatLng) {
        if (!viewModel.isLocationSet) {
            Timber.d("SetNearRegionShopData")
            viewModel.setNearRegionShopData(location.lat.toFloat(), location.lng.toFloat())
        }
    }

    /**
     * Called when the nearest-shop lookup finishes: running the check again now finds the location
     * set and loads data. The header is refreshed with the current shop count, which may also show
     * the confirmation dialog.
     */
    internal fun processNearestShopData(shopData: NearestRegionsModel.ShopData?) {
        checkCurrentLocationAndShopData()
        showShopsCount(viewModel.shopsCountLiveData.value)
    }

    /**
     * With both GPS and network providers off, a default location is applied and data is loaded
     * after waiting, up to 3000 ms, for the view model to report it. With a provider on, the last
     * known location is fetched under a 30-second fallback timeout.
     */
    private fun checkLocation() {
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isGpsEnabled && !isNetworkEnabled) {
            viewModel.setDefaultLocationIfNeeded()
            // Uses the fragment's lifecycle scope, so it may finish after the view is gone;
            // loadData allows for a null binding.
            lifecycleScope.launch {
                viewModel.defaultLocationSetLiveData.awaitNotNullWithTimeout(3000L)
                loadData()
            }
        } else {
            startCheckLocationTimeout()
            // Tied to the view lifecycle, so the lookup is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val location: LatLng = fusedLocationProvider.getLastLocation()
                Timber.d("Got location: $location")
                processLocation(location)
            }
        }
    }

    // Falls back to the geo setup screen if no location is set within 30 seconds
    private fun startCheckLocationTimeout() {
        // The callback checks isLocationSet when it fires, not when it is posted. Each
        // checkLocation call posts a new callback; pending ones are removed only in onDestroyView.
        checkLocationTimeoutHandler.postDelayed(
            {
                if (!viewModel.isLocationSet) {
                    getLocationJob?.cancel()
                    onPermissionResult(false)
                }
            },
            30_000
        )
    }

    /**
     * True when either the coarse or the fine location permission is granted.
     */
    private fun isLocationPermissionGranted() =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * Unlike the launcher path, this callback re-checks location only when both coarse and fine
     * permissions are granted. The request code and results are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            checkLocation()
        }
    }

    /**
     * Created in setupLayout, together with the two product adapters, so these must not be used
     * before the view's layout has been set up. ourBlogAdapter is created lazily in showBlog.
     */
    private lateinit var productsAdapter: HomeProductsProxyAdapter

    private lateinit var ourBlogAdapter: OurBlogAdapter


    /**
     * Created in initAdapters during onCreate, before setSkeletonsAdapters reads their item
     * counts.
     */
    private lateinit var bannersTopAdapter: BannersAdapter
    private lateinit var bannersBottomAdapter: BannersAdapter

    private lateinit var newProductsAdapter: ProductsAdapter
    private lateinit var hitProductsAdapter: ProductsAdapter

    /**
     * Observers are registered before any view exists, so every handler reads binding through null
     * checks. initAdapters must run here, because setupLayout later calls setSkeletonsAdapters,
     * which reads the banner adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            failure(failure, ::processError)
            observe(bannersLiveData, ::showBanners)
            observe(shopsCountLiveData, ::showShopsCount)
            observe(hitProductsLiveData, ::showPopularProducts)
            observe(newProductsLiveData, ::showNewProducts)
            observe(productsLiveData, ::showProducts)
            observe(toastLiveData, ::showToast)
            observe(blogsLiveData, ::showBlog)
            observe(authProfileData, ::showBonuses)
            observe(platformsLogosLiveData, ::showPlatformsLogos)
            observe(offlineDataLiveData, ::showOfflineShop)
            observe(nearestShopLiveData, ::processNearestShopData)
        }
        initAdapters()
    }

    /**
     * After logout the same data path is rerun, so the bonus block is refreshed along with the
     * rest of the screen.
     */
    override fun onLogoutState() {
        loadData()
    }

    /**
     * The location and the loaded data are cleared, and skeletons replace even cached banners. The
     * location flow then starts again. confirmLocation is set so that the newly found region gets
     * a confirmation dialog, and the stale dialog reference is dropped.
     */
    override fun onShopInactive() {
        Timber.d("Shop inactive")
        viewModel.resetLocation()
        viewModel.resetData()
        setSkeletonsAdapters(force = true)
        confirmLocation = true
        confirmDialog = null
        checkCurrentLocationAndShopData()
    }

    /**
     * Both banner sliders start empty and send taps to the shared banner redirect handling.
     */
    private fun initAdapters() {

        bannersTopAdapter = BannersAdapter(emptyList()) { banner ->
            handleBannerRedirect(banner)
        }

        bannersBottomAdapter = BannersAdapter(emptyList()) { banner ->
            handleBannerRedirect(banner)
        }
    }

    /**
     * Only a RESULT_OK for request code 102 is handled: the returned extras are passed as
     * arguments to the search result screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            findNavController().navigate(
                R.id.action_homeFragment_to_searchResultFragment,
                data?.extras
            )
        }
    }

    /**
     * A null failure is ignored, which also covers the null this method posts itself. A network
     * failure before the first successful load opens the no-connection screen, whose return
     * restarts the flow. Other failures go to the base class. In both cases refreshing stops and
     * the failure is cleared so it is not delivered again.
     */
    override fun processError(failure: Failure?) {
        if (failure == null) return
        if (failure is Failure.NetworkConnection && !viewModel.isLoaded) {
            noConnectionLauncher.launch(Intent(requireContext(), NoConnectionActivity::class.java))
        } else {
            super.processError(failure)
        }
        binding?.swipeRefresh?.isRefreshing = false
        viewModel.failure.postValue(null)
    }

    /**
     * Receiving banners marks the shop as online: the online layout is shown, the activity is told
     * it is online, and progress is hidden.
     */
    internal fun showBanners(bannersModel: BannersModel?) {
        if (bannersModel == null) return
        binding?.apply {
            swipeRefresh.visible()
            offlineShopLayout.root.gone()
            logUnlimited("===HomeFragment->showBanners->true")
            with(parentActivity as MainActivity) {
                setShopOnline(true)
            }
            parentActivity.hideProgress()
            swipeRefresh.isRefreshing = false

            // Skeletons are replaced only once, so later emissions reuse the bound adapter and
            // just replace its items.
            if (banners.adapter is SkeletonAdapter) {
                banners.adapter = bannersTopAdapter
            }
            prefetchBannerImages(bannersModel.banners)
            bannersTopAdapter.replaceItems(getTopBanners(bannersModel.banners))
            bannersIndicator.setupWithViewPager(banners)
            bannersIndicatorShimmer.visibility = View.GONE

            if (banners2.adapter is SkeletonAdapter) {
                banners2.adapter = bannersBottomAdapter
            }
            // Bottom banners are filtered here with the same code scheme, type 2. The bottom pager
            // is hidden when none match, while the top pager stays visible even with no items.
            val bottomBanners = bannersModel.banners.filter { it.bannerType == BANNER_TYPE_BOTTOM }
            bannersBottomAdapter.replaceItems(bottomBanners)
            banners2Indicator.setupWithViewPager(banners2)
            banners2IndicatorShimmer.visibility = View.GONE
            banners2.isVisible = bottomBanners.isNotEmpty()
        }
    }

    internal fun onUnavailableClicked(product: NewProductModel) {
        binding?.apply {
            root.customToast(R.string.product_not_available).show()
        }
    }

    internal fun launchShopSelector(showCitySelection: Boolean = false) {
        selectShopLauncher.launch(
            ShopsMapActivity.getIntent(requireContext(), showCitySelection)
        )
    }

    /**
     * Only this handler reveals the search row, so the search controls appear when the
     * new-products list arrives. An empty list hides both the list and its label and keeps the
     * skeleton adapter.
     */
    internal fun showNewProducts(products: List<NewProductModel>?) {
        if (products == null) return
        showPromoAndSearch()
        binding?.newProducts?.isVisible = products.isNotEmpty()
        binding?.newItemsLabel?.isVisible = products.isNotEmpty()
        if (products.isEmpty()) return
        binding?.newProducts?.let {
            if (it.adapter is SkeletonAdapter) {
                it.adapter = newProductsAdapter
            }
            newProductsAdapter.replaceItems(products)
        }
    }

    /**
     * Same handling as new products, including hiding on empty, but without touching the search
     * row.
     */
    internal fun showPopularProducts(products: List<NewProductModel>?) {
        if (products == null) return
        binding?.popularProducts?.isVisible = products.isNotEmpty()
        binding?.popularItemsLabel?.isVisible = products.isNotEmpty()
        if (products.isEmpty()) return
        binding?.popularProducts?.let {
            if (it.adapter is SkeletonAdapter) {
                it.adapter = hitProductsAdapter
            }
            hitProductsAdapter.replaceItems(products)
        }
    }

    /**
     * An empty list returns early, leaving whatever adapter and items are already bound, which may
     * be the skeleton.
     */
    internal fun showProducts(products: List<HomeProductsCategoriesModel>?) {
        if (products == null) return
        if (products.isEmpty()) return
        binding?.productsCategories?.let {
            if (it.adapter is SkeletonAdapter) {
                it.adapter = productsAdapter
            }
            productsAdapter.replaceItems(products)
        }
    }

    internal fun addToCart(product: NewProductModel) {
        viewModel.addToCart(product)
    }

    internal fun removeFromCard(product: NewProductModel) {
        viewModel.removeFromCard(product)
    }

    /**
     * Guests get an authorization prompt whose action opens the login screen. Only authenticated
     * users reach the favorite call.
     */
    internal fun favorite(product: NewProductModel) {
        if (!viewModel.isAuthenticated()) {
            GuestAuthorizationDialog.getInstance {
                startActivity(Intent(requireActivity(), UserAuthorizationActivity::class.java))
            }.show(childFragmentManager)
        } else viewModel.favorite(product)
    }

    internal fun openProduct(product: NewProductModel) {
        startActivity(ProductActivity.getIntent(requireContext(), product.id))
    }

    internal fun showToast(stringResId: Int?) {
        viewModel.toastLiveData.showCartToast(binding, stringResId)
    }

    /**
     * A null or empty list hides the blog section. Otherwise the adapter is built once; a tap
     * opens the post in the web view, with a fixed string resource added to the URL.
     */
    internal fun showBlog(blogs: List<BlogModel>?) {
        binding?.apply {
            if (blogs.isNullOrEmpty()) {
                ourBlogRv.gone()
                readOurBlogLabel.gone()
            } else {
                if (!this@HomeFragment::ourBlogAdapter.isInitialized) ourBlogAdapter = OurBlogAdapter { blog ->
                    startActivity(
                        WebViewActivity.getIntent(
                            requireContext(),
                            blog.title,
                            blog.fullUrl + getString(R.string.webview_no_header_url_prefix),
                        )
                    )
                }
                // Sets the adapter only when the view has none. When the skeleton is bound, the
                // check below replaces it after the items are set.
                if (ourBlogRv.adapter == null) ourBlogRv.adapter = ourBlogAdapter
                ourBlogRv.visible()
                readOurBlogLabel.visible()
                ourBlogAdapter.replaceItems(blogs)
                if (ourBlogRv.adapter != ourBlogAdapter) ourBlogRv.adapter = ourBlogAdapter
            }
        }
    }

    /**
     * Picks the offline or online bonus block by whether the offline layout is visible at call
     * time, so results depend on showBanners or showOfflineShop having switched the layout first.
     * Returns null when the view is gone.
     */
    private fun getBonusTopBlockContentBinding(): BonusesTopBlockBinding? {
        val isOffline = binding?.offlineShopLayout?.root?.isVisible
        return if (isOffline == true) {
            logUnlimited("===HomeFragment->getBonusTopBlockContentBinding->offline")
            binding?.offlineShopLayout?.bonusTopBlockOfflineContent
        } else {
            logUnlimited("===HomeFragment->getBonusTopBlockContentBinding->online")
            binding?.bonusTopBlockOnlineContent
        }
    }

    /**
     * The bonuses bar is always hidden first, and its texts are still filled in below. A null
     * profile hides the top block. Each call resets the block to its collapsed state before
     * filling it.
     */
    internal fun showBonuses(profile: ProfileModel?): HomeFragmentBinding? = binding?.apply {
        logUnlimited("===HomeFragment->showBonuses->profile = $profile")
        bonusesBarLayout.root.gone()
        getBonusTopBlockContentBinding()?.apply {
            bonusTopBlock.isVisible = profile != null
            if (profile != null) {
                bonusTopContent.visible()
                bonusesTopSkeleton.gone()

                collapseBarcodeTop()
                val barcodeIsEmpty = profile.barcode.isEmpty()
                // An empty barcode shows the blocked-card state. Its texts come from the currently
                // cached barcode messages and stay empty if those are not loaded yet.
                if (barcodeIsEmpty) {
                    val barcodeMessage = viewModel.barcodeMessagesLiveData.value
                    bonusesBarLayout.bonusesBar
                        .setBackgroundResource(R.color.alert_errors)
                    bonusesBarLayout.bonusesLabel.text =
                        barcodeMessage?.customerBarcodeMessageEmpty
                    bonusesBarLayout.bonuses.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_lock, 0, 0, 0
                    )
                    bonusTopBarcode.gone()
                    bonusTopNotBlockedBlock.gone()
                    bonusTopBotGap.gone()
                    bonusTopBlockedBlock.visible()
                    bonusTopErrorMessage.text = barcodeMessage?.customerBarcodeMessageEmpty
                } else {
                    bonusTopNotBlockedBlock.visible()
                    bonusTopBotGap.visible()
                    bonusTopBlockedBlock.gone()
                    // The barcode bitmap is rendered at the strong_420 by strong_84 dimension
                    // sizes in pixels.
                    BarcodeTool.generateBarcodeImage(
                        profile.barcode,
                        resources.getDimensionPixelSize(R.dimen.strong_420),
                        resources.getDimensionPixelSize(R.dimen.strong_84)
                    ).run {
                        bonusTopBarcode.setImageBitmap(this)
                    }
                    bonusTopBarcode.visible()

                    bonusesBarLayout.bonuses.text =
                        bonusFormat.format(profile.bonus)
                            .plus(" ")
                            .plus(getString(R.string.currency_sign_uah))
                    bonusesBarLayout.points.text = bonusFormat.format(profile.points)

                    bonusTopAmount.text = bonusFormat.format(profile.bonus)
                        .plus(" ")
                        .plus(getString(R.string.currency_sign_uah))
                    bonusTopUserName.text = profile.lastName + " " + profile.firstName
                    // Mask characters matched by clearMask are removed from the stored phone, then
                    // a plus sign is added and the default phone mask is applied.
                    bonusTopPhone.text = "+".plus(
                        MaskEditTextWatcher.clearMask.replace(profile.phone, "")
                    ).formatWithMask(getString(R.string.default_phone_mask))
                    bonusTopCardNumber.text = profile.barcode
                }
                // Listeners are re-set on each call and capture this profile's barcodeIsEmpty. A
                // tap on the bar forwards to the content block that is current at tap time.
                bonusesBarLayout.root.onSingleClick {
                    if (barcodeIsEmpty) {
                        showBlockedCardDialog()
                    } else {
                        getBonusTopBlockContentBinding()?.bonusTopContent?.performClick()
                    }
                }

                // The close button's visibility stands in for the expanded state. Expanding shows
                // the card details, resizes the barcode to strong_84 and sets the window to full
                // brightness, and collapseBarcodeTop undoes all of this.
                bonusTopContent.onSingleClick {
                    if (barcodeIsEmpty) {
                        showBlockedCardDialog()
                    } else if (bonusesTopCloseBtn.isVisible) {
                        collapseBarcodeTop()
                    } else {
                        bonusesTopCardTitle.visible()
                        bonusesTopCloseBtn.visible()
                        bonusTopCardNumber.visible()
                        bonusTopPhone.visible()
                        bonusTopUserName.visible()
                        bonusTopBarcode.let {
                            val params: ViewGroup.LayoutParams = it.layoutParams
                            params.height = resources.getDimensionPixelSize(R.dimen.strong_84)
                            it.layoutParams = params
                        }
                        val attributes = requireActivity().window.attributes
                        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                        requireActivity().window.attributes = attributes
                    }
                }

                bonusesTopCloseBtn.onSingleClick {
                    collapseBarcodeTop()
                }

                // A tap on the barcode opens the card full screen.
                bonusTopBarcode onSingleClick ShowBonusesCardAction(barcodeIsEmpty, this@HomeFragment, profile)
            }
        }
    }

    /**
     * Removes any pending location timeout so it cannot fire against a destroyed view.
     */
    override fun onDestroyView() {
        checkLocationTimeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Collapsing the card on pause also restores the window brightness, so leaving the screen does
     * not keep it at full brightness.
     */
    override fun onPause() {
        collapseBarcodeTop()
        super.onPause()
    }

    /**
     * Acts only on the block chosen for the current layout. It hands brightness back to the system
     * setting and shrinks the barcode to strong_42.
     */
    private fun collapseBarcodeTop() {
        getBonusTopBlockContentBinding()?.apply {
            val attributes = requireActivity().window.attributes
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            requireActivity().window.attributes = attributes
            bonusTopCardNumber.gone()
            bonusesTopCardTitle.gone()
            bonusTopUserName.gone()
            bonusTopPhone.gone()
            bonusesTopCloseBtn.gone()
            bonusTopBarcode.let {
                val params: ViewGroup.LayoutParams = it.layoutParams
                params.height = resources.getDimensionPixelSize(R.dimen.strong_42)
                it.layoutParams = params
            }
        }
    }

    /**
     * Falls back to empty texts when the barcode messages have not been loaded.
     */
    internal fun showBlockedCardDialog() {
        val barcodeMessages = viewModel.barcodeMessagesLiveData.value
        BlockedCardDialog.newInstance(
            barcodeMessages?.customerBarcodeMessagePopupEmpty ?: "",
            barcodeMessages?.storePhone ?: ""
        ).show(childFragmentManager)
    }

    /**
     * Each emission builds a new adapter, which also replaces the skeleton set in
     * setSkeletonsAdapters.
     */
    internal fun showPlatformsLogos(logos: List<PlatformsLogosModel>?) {
        if (logos == null) return
        with(binding?.platformsLogos) {
            this?.adapter = PlatformsLogosAdapter(logos, platformLogosSpacing)
        }
    }

    /**
     * Tries the confirmation dialog on every call, even with a null count. The header, address and
     * shop icon are updated only for a non-null count, and the icon shows whether a shop id is
     * stored.
     */
    internal fun showShopsCount(count: Int?) {
        showConfirmDialog()
        if (count != null) {
            val regionName = viewModel.regionName.orEmpty()
            binding?.header?.setCityWithShopsCount(regionName, count)

            binding?.header?.setAddress(viewModel.getNearestShopString())
            @DrawableRes val shopIcon =
                if (appPreferences.selectedShopId.isEmpty()) {
                    R.drawable.shop_unselected
                } else {
                    R.drawable.shop_selected
                }
            binding?.searchRow?.chooseShop?.setImageResource(shopIcon)
        }
    }

    /**
     * With the blog button enabled, only the promo link and search are revealed, while chooseShop
     * and the wish button stay invisible as setupLayout left them. Otherwise search and chooseShop
     * are shown, and the wish button only when a cart id is stored.
     */
    private fun showPromoAndSearch() {
        binding?.searchRow?.apply {
            if (viewModel.blogButtonEnabled) {
                showPromoLink()
            } else {
                searchSkeleton.gone()
                chooseShopSkeleton.gone()
                wishBtnSkeleton.gone()
                search.visible()
                chooseShop.visible()
                if (appPreferences.customerCartId.isNullOrEmpty()) {
                    wishBtn.gone()
                } else {
                    wishBtn.visible()
                }
            }
        }
    }

    /**
     * These three helpers return the search row binding, or null without a view. The skeleton is
     * made invisible rather than gone, so it keeps its space.
     */
    fun disablePromoLink(): SearchRowLayoutBinding? = binding?.searchRow.apply {
        this?.promoLink?.gone()
        this?.promoLinkSkeleton?.invisible()
    }

    fun enablePromoLinkSkeleton(): SearchRowLayoutBinding? = binding?.searchRow.apply {
        this?.promoLink?.invisible()
        this?.promoLinkSkeleton?.visible()
    }

    fun showPromoLink(): SearchRowLayoutBinding? = binding?.searchRow.apply {
        this?.chooseShopSkeleton?.gone()
        this?.wishBtnSkeleton?.gone()
        this?.searchSkeleton?.gone()
        this?.search?.visible()
        this?.promoLinkSkeleton?.gone()
        this?.promoLink?.visible()
    }

    /**
     * Runs each time the view layout is set up. Skeletons come first, so every list has an adapter
     * before data arrives. Both swipe-to-refresh containers reload through loadData.
     */
    override fun HomeFragmentBinding.setupLayout() {
        setSkeletonsAdapters()
        val sliderGap = resources.getDimensionPixelSize(R.dimen.normal_8dp)
        banners2Indicator.setIndicatorGap(sliderGap)
        banners2Indicator.setIndicatorDrawable(
            R.drawable.slider_indicator,
            R.drawable.slider_indicator_selected
        )
        bannersIndicator.setIndicatorGap(sliderGap)
        bannersIndicator.setIndicatorDrawable(
            R.drawable.slider_indicator,
            R.drawable.slider_indicator_selected
        )
        offlineShopLayout.bannersIndicator.setIndicatorDrawable(
            R.drawable.slider_indicator,
            R.drawable.slider_indicator_selected
        )
        offlineShopLayout.bannersIndicator.setIndicatorGap(sliderGap)

        offlineShopLayout.swipeRefreshOffline.setOnRefreshListener {
            loadData()
        }

        swipeRefresh.setOnRefreshListener {
            logUnlimited("===HomeFragment->setupLayout->swipeRefresh")
            loadData()
        }

        val indent = resources.getDimension(R.dimen.normal_30dp)
        val horizontalMargin = resources.getDimension(R.dimen.normal_8dp)

        // Decorations are added only when none are present, so repeated setup does not stack extra
        // margins.
        if (newProducts.itemDecorationCount == 0)
            newProducts.addItemDecoration(HorizontalMarginItemDecoration(horizontalMargin))

        // Product adapters are rebuilt on each setup with the same callbacks. Plus is wired the
        // same way as the cart button, to addToCart.
        newProductsAdapter = ProductsAdapter(emptyList(), LayoutType.VERTICAL, true).apply {
            onProductClicked = ::openProduct
            onCartClicked = ::addToCart
            onFavoriteClicked = ::favorite
            onPlusClicked = ::addToCart
            onMinusClicked = ::removeFromCard
            onUnavailableCartClicked = ::onUnavailableClicked
            isFullWidth = false
            isBigCells = false
        }

        if (popularProducts.itemDecorationCount == 0)
            popularProducts.addItemDecoration(HorizontalMarginItemDecoration(horizontalMargin))

        hitProductsAdapter = ProductsAdapter(emptyList(), LayoutType.VERTICAL, true).apply {
            onProductClicked = ::openProduct
            onCartClicked = ::addToCart
            onFavoriteClicked = ::favorite
            onPlusClicked = ::addToCart
            onMinusClicked = ::removeFromCard
            onUnavailableCartClicked = ::onUnavailableClicked
            isFullWidth = false
            isBigCells = false
        }

        if (productsCategories.itemDecorationCount == 0)
            productsCategories.addItemDecoration(VerticalMarginItemDecoration(indent))

        if (ourBlogRv.itemDecorationCount == 0)
            ourBlogRv.addItemDecoration(
                HorizontalItemDecoration(
                    resources.getDimension(R.dimen.normal_16dp),
                    true
                )
            )

        productsAdapter = HomeProductsProxyAdapter(LayoutType.VERTICAL, true).apply {
            onProductClicked = ::openProduct
            onCartClicked = ::addToCart
            onFavoriteClicked = ::favorite
            onPlusClicked = ::addToCart
            onMinusClicked = ::removeFromCard
            onUnavailableCartClicked = ::onUnavailableClicked
            isFullWidth = false
        }

        notifications.onSingleClick { }

        searchRow.search.onSingleClick {
            (parentActivity as MainActivity)
                .navigateToTab(R.id.nav_graph_search)
        }

        listingBtn.onSingleClick {
            (requireActivity() as MainActivity).navigateToTab(
                R.id.nav_graph_catalog,
                CatalogFragmentDirections.openCatalog(),
                R.id.catalog,
            )
        }

        // The header opens the shop map without city selection, while the choose-shop button opens
        // it with city selection.
        header.onSingleClick {
            launchShopSelector(showCitySelection = false)
        }
        searchRow.chooseShop.onSingleClick {
            launchShopSelector(showCitySelection = true)
        }
        platformsLogos.setHasFixedSize(true)
        if (platformsLogos.itemDecorationCount == 0) {
            platformsLogos.addItemDecoration(
                HorizontalItemDecoration(platformLogosSpacing)
            )
        }
        searchRow.wishBtn.onSingleClick {
            startActivity(FavoritesActivity.newIntent(requireContext()))
        }

        searchRow.promoLink.onSingleClick {
            showPromoScreen()
        }

        offlineShopLayout.promoLinkOffline.onSingleClick {
            showPromoScreen()
        }

        // When the blog button is enabled, the promo link skeleton shows while chooseShop and the
        // wish button are made invisible, keeping their space, and the offline promo link is
        // shown. Otherwise both promo links are hidden.
        if (viewModel.blogButtonEnabled) {
            enablePromoLinkSkeleton()
            searchRow.chooseShopSkeleton.invisible()
            searchRow.chooseShop.invisible()
            searchRow.wishBtnSkeleton.invisible()
            searchRow.wishBtn.invisible()
            offlineShopLayout.promoLinkOffline.visible()
        } else {
            disablePromoLink()
            offlineShopLayout.promoLinkOffline.invisible()
        }
    }

    /**
     * Stored blog button data is parsed into a banner and handled like a banner tap. Without
     * stored data, the promo list screen opens instead.
     */
    private fun showPromoScreen() {
        val blogButtonData = appPreferences.blogButtonData
        if (blogButtonData != null) {
            val bannerToBeRedirected = AdvancedMenuFilterParser.createBannerObject(
                blogButtonData
            )
            handleBannerRedirect(bannerToBeRedirected)
        } else {
            findNavController().navigate(
                HomeFragmentDirections.showPromoList()
            )
        }
    }

    /**
     * Switches back to the online layout and puts placeholder adapters into every list: 1 row for
     * categories, 10 for blog, 1 per banner pager and logos, and 10 per product row. Banner pagers
     * keep their real adapter when it already has items, unless force is set.
     */
    private fun setSkeletonsAdapters(force: Boolean = false) {
        binding?.apply {
            offlineShopLayout.root.gone()
            swipeRefresh.visible()
            productsCategories.adapter =
                SkeletonAdapter(R.layout.skeleton_product_categories, 1)
            ourBlogRv.adapter =
                SkeletonAdapter(R.layout.skeleton_blog_item, 10)
            if (bannersTopAdapter.itemCount != 0 && !force) {
                banners.adapter = bannersTopAdapter
                offlineShopLayout.banners.adapter = bannersTopAdapter
            } else {
                banners.adapter =
                    SkeletonAdapter(R.layout.skeleton_banner_layout, 1)
                offlineShopLayout.banners.adapter =
                    SkeletonAdapter(R.layout.skeleton_banner_layout, 1)
            }
            if (bannersBottomAdapter.itemCount != 0 && !force) {
                banners2.adapter = bannersBottomAdapter
            } else {
                banners2.adapter =
                    SkeletonAdapter(R.layout.skeleton_banner_layout, 1)
            }
            platformsLogos.adapter =
                SkeletonAdapter(R.layout.skeleton_banner_layout, 1)
            enablePromoLinkSkeleton()
            newProducts.adapter =
                SkeletonAdapter(R.layout.skeleton_product_vertical_layout, 10)
            popularProducts.adapter =
                SkeletonAdapter(R.layout.skeleton_product_vertical_layout, 10)
        }
    }

}
