/*
 * Shows delivery warehouses or shops as clustered markers on a Google map with a bottom-sheet
 * search list, and hands back the one the user picks. The mode depends on the host: under
 * MapActivity it loads region shops, keeps those of the region id taken from the activity intent
 * and searches them locally; otherwise it asks the view model for warehouses of the delivery
 * method code. onCreate registers observers, setupLayout requests the map, and onMapReady builds
 * the cluster manager before starting the first load, so list handlers that run earlier return
 * without drawing. A pick either sets headers and an OK activity result, or posts a fragment
 * result, and then goes back.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.core.extensions.clear
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.MapFragmentLayoutBinding
import ua.raldara.shopapp.presentation.adapters.WarehouseSearchAdapter
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.ui.main.checkout.CheckoutViewModel

class MapFragment : BaseShopAppFragment<MapFragmentLayoutBinding>(), OnMapReadyCallback {

    companion object {
        /**
         * Request key and bundle key of the fragment result sent outside shop mode; the receiving
         * listener has to use the same strings.
         */
        const val MAP_REQUEST = "map request"
        const val WAREHOUSE = "warehouse"
        private const val DEFAULT_ZOOM = 4.9f
        private const val KYIV_LAT = 50.45466
        private const val KYIV_LNG = 30.52380
    }

    /**
     * Set only in onMapReady, together with clusterManager and clusterRenderer; handlers check
     * clusterManager before touching any of them.
     */
    private lateinit var mMap: GoogleMap
    private val checkoutViewModel: CheckoutViewModel by viewModels()
    private lateinit var clusterManager: ClusterManager<ClusterItem>
    private lateinit var warehouseSearchAdapter: WarehouseSearchAdapter
    /**
     * Last marker clicked, kept so its icon can be reset when another marker is picked.
     */
    private var selectedItem: WarehouseModel? = null
    private lateinit var clusterRenderer: MapClusterRenderer
    /**
     * Filled only in shop mode; when empty, convertMHPListToWarehouse keeps only shops whose
     * region is also empty.
     */
    private var selectedRegion = ""
    private var selectedMethodCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isMHPMode()) selectedRegion =
            requireActivity().intent.getStringExtra("city id") ?: ""
        selectedMethodCode = arguments?.getString("selectedDeliveryMethodCode") ?: ""
        // Registered before the map exists; a list delivered before onMapReady is dropped by the
        // isInitialized guards, and the first real load is only started from onMapReady.
        observe(checkoutViewModel.warehouses) { handleNovapochtaWarehouses(it) }
        observe(checkoutViewModel.warehousesSearch) { handleNovapochtaWarehousesSearch(it) }
        observe(checkoutViewModel.nearestRegionLiveData) { handleNearestRegionData(it) }
        failure(checkoutViewModel.failure) { processError(it) }
        // Built here so setupLayout can attach it; iconId is -1 outside shop mode. Tapping a row
        // collapses the sheet before selecting.
        warehouseSearchAdapter =
            WarehouseSearchAdapter(iconLabel = arguments?.getString("selectedDeliveryLabel") ?: "",
                iconId = if (isMHPMode()) R.drawable.custom_shop_shop_icon else -1,
                onClickListener = {
                    getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_COLLAPSED
                    selectWarehouse(it)
                })
        // Registered on the activity dispatcher without a lifecycle owner, so it must remove
        // itself before leaving, or it would keep catching back presses afterwards. An expanded
        // sheet is collapsed instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val bottomSheetBehavior = getBottomSheetBehavior()
                    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state =
                        BottomSheetBehavior.STATE_COLLAPSED
                    else {
                        this.remove()
                        onBackPressed()
                    }
                }
            })
    }

    /**
     * Null shops give null; otherwise, for example, three shops of which one has region equal to
     * selectedRegion give a one-element list with the last two WarehouseModel fields empty.
     */
    private fun convertMHPListToWarehouse(shops: List<NearestRegionsModel.ShopData>?): List<WarehouseModel>? {
        return shops?.filter { it.region == selectedRegion }?.map {
            WarehouseModel(it.entityId, it.name, it.latitude, it.longitude, "", "")
        }
    }

    /**
     * Replaces all markers with the region's shops, clearing first so a repeated delivery does not
     * duplicate them, then recentres the camera and hides progress.
     */
    private fun handleNearestRegionData(nearestRegionsModel: NearestRegionsModel?) {
        if (!::clusterManager.isInitialized) return
        clusterManager.clearItems()
        convertMHPListToWarehouse(nearestRegionsModel?.shops)?.forEach { clusterManager.addItem(it) }
        val lat =
            arguments?.getString("latitude", "0")?.toDoubleOrNull() ?: KYIV_LAT
        val lng =
            arguments?.getString("longitude", "0")?.toDoubleOrNull() ?: KYIV_LNG
        val location = LatLng(lat, lng)
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, DEFAULT_ZOOM))
        hideProgress()
    }

    // Shop selection mode: the fragment is hosted by MapActivity instead of the checkout flow
    private fun isMHPMode(): Boolean = requireActivity() is MapActivity

    /**
     * Null once the binding is gone, so callers use safe calls.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<LinearLayout>? =
        binding?.warehouseSearchBottomSheet?.root?.let { BottomSheetBehavior.from(it) }

    /**
     * Shop mode reports an OK result on the activity and passes the shop id with its region to the
     * view model; otherwise the model goes out under MAP_REQUEST/WAREHOUSE. Both paths then
     * navigate back.
     */
    private fun selectWarehouse(warehouseModel: WarehouseModel) {
        if (isMHPMode()) {
            requireActivity().setResult(Activity.RESULT_OK)
            checkoutViewModel.setNearestRegionHeaders(
                warehouseModel.id, selectedRegion
            )
        } else setFragmentResult(MAP_REQUEST, bundleOf(WAREHOUSE to warehouseModel))
        onBackPressed()
    }

    /**
     * Fed by both remote and local search. An empty result with non-blank search text shows the
     * no-result hint; anything else shows the enter-two-symbols prompt.
     */
    private fun handleNovapochtaWarehousesSearch(list: List<WarehouseModel>?) {
        hideProgress()
        warehouseSearchAdapter.replaceItems(list)
        binding?.warehouseSearchBottomSheet?.let {
            if (warehouseSearchAdapter.itemCount == 0 && it.searchEt.text.isNotBlank()) {
                it.searchHint.text = getString(R.string.no_result_by_your_request)
            } else it.searchHint.text = getString(R.string.enter_2_symbols_for_search)
        }
    }

    /**
     * Full list for the map, separate from search results, so typing never moves the camera or
     * changes the markers.
     */
    private fun handleNovapochtaWarehouses(list: List<WarehouseModel>?) {
        if (!::clusterManager.isInitialized) return
        clusterManager.clearItems()
        list?.forEach { clusterManager.addItem(it) }
        val lat =
            arguments?.getString("latitude", "0")?.toDoubleOrNull() ?: KYIV_LAT
        val lng =
            arguments?.getString("longitude", "0")?.toDoubleOrNull() ?: KYIV_LNG
        val location = LatLng(lat, lng)
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, DEFAULT_ZOOM))
        hideProgress()
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = MapFragmentLayoutBinding.inflate(inflater)
    }

    override fun MapFragmentLayoutBinding.setupLayout() {
        binding?.apply {
            with(warehouseSearchBottomSheet) {
                warehouseRv.adapter = warehouseSearchAdapter
                backArrow.onSingleClick { onBackPressed() }
                val behavior = BottomSheetBehavior.from(root)
                // Focusing the search field expands the sheet so the result list is visible.
                searchEt.setOnFocusChangeListener { _, hasFocus ->
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED && hasFocus)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                cancelBtn.onSingleClick { behavior.state = BottomSheetBehavior.STATE_COLLAPSED }
                clearBtn.onSingleClick { searchEt.clear() }
                // Expanded shows the list and buttons; collapsed hides them, drops focus and
                // keyboard, and clears the typed text.
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            searchHint.visible()
                            searchHeader.visible()
                            warehouseRv.visible()
                            cancelBtn.visible()
                            clearBtn.visible()
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            searchEt.clearFocus()
                            hideKeyboard()
                            searchHint.gone()
                            searchHeader.gone()
                            warehouseRv.gone()
                            cancelBtn.gone()
                            clearBtn.gone()
                            searchEt.clear()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                searchEt.afterTextChangedDelayed {
                    // At least two characters after trimming start a search: " a " trims to "a"
                    // and clears the list, "ab" searches. In shop mode the untrimmed text is
                    // matched case-insensitively against names of the loaded shops, then narrowed
                    // to selectedRegion and posted to warehousesSearch, so it reaches the same
                    // handler as remote results.
                    if (it.trim().length > 1) {
                        if (isMHPMode()) {
                            val shops =
                                checkoutViewModel.nearestRegionLiveData.value?.shops?.filter { shopData -> shopData.name.contains(it, true) }
                            checkoutViewModel.warehousesSearch.postValue(convertMHPListToWarehouse(shops))
                        } else {
                            showProgress()
                            checkoutViewModel.getNovapochtaWarehouses(it, selectedMethodCode)
                        }
                    } else warehouseSearchAdapter.clearAllItems()
                }
            }
            // Progress stays visible until a list handler hides it.
            showProgress()
            (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment)
                .getMapAsync(this@MapFragment)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isCompassEnabled = false
        mMap.uiSettings.isMapToolbarEnabled = false
        clusterManager = ClusterManager(requireContext(), mMap)
        clusterRenderer =
            MapClusterRenderer(requireContext(), mMap, clusterManager, viewLifecycleOwner)
        clusterManager.renderer = clusterRenderer
        // Clusters markers by distance without a precomputed hierarchy.
        clusterManager.algorithm = NonHierarchicalDistanceBasedAlgorithm()
        // The cluster manager re-clusters when the camera stops and receives marker clicks, which
        // it routes to the cluster and item listeners below.
        mMap.setOnCameraIdleListener(clusterManager)
        mMap.setOnMarkerClickListener(clusterManager)
        // Zooms to the bounds of the cluster's items with 100 px padding; returning true consumes
        // the click.
        clusterManager.setOnClusterClickListener { cluster ->
            val builder = LatLngBounds.builder()
            for (item in cluster.items) builder.include(item.position)
            val bounds = builder.build()
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            true
        }
        // Every item added comes from a WarehouseModel list, so the cast holds. The previous
        // marker gets the normal icon back, this one is highlighted, and a dialog opens whose
        // confirmation calls selectWarehouse. Returning false lets the map run its default marker
        // handling.
        clusterManager.setOnClusterItemClickListener { warehouse ->
            selectedItem?.let {
                clusterRenderer.getMarker(it)
                    ?.setIcon(clusterRenderer.vectorToBitmap(R.drawable.custom_shop_map_marker))
            }
            selectedItem = warehouse as WarehouseModel
            clusterRenderer.getMarker(selectedItem)
                .setIcon(clusterRenderer.vectorToBitmap(R.drawable.custom_shop_selected_marker))
            SelectWarehouseOnMapDialog.getInstance(
                warehouse,
                selectedMethodCode
            ) { mappedWarehouseModel -> selectWarehouse(mappedWarehouseModel) }.show(childFragmentManager)
            false
        }
        // First load happens only here, after the cluster manager exists; outside shop mode it
        // asks with an empty query.
        if (isMHPMode()) checkoutViewModel.getRegionShopSwitcherData()
        else checkoutViewModel.getNovapochtaWarehouses("", selectedMethodCode)
    }

    /**
     * Shared by remote searches and the initial load; both list handlers and the search handler
     * hide it again.
     */
    override fun showProgress() {
        binding?.progress?.progressLayout?.visible()
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.gone()
    }
}
