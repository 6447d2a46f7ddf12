/*
 * Bottom-sheet dialog where the user picks a city and a self-pickup shop. On creation it
 * subscribes to the view model's nearest-region data and failures, then requests that data, and
 * the labels are filled from the region code and shop id saved in preferences. Two buttons open
 * the city and map screens through result launchers, and their results rewrite the labels. A
 * failure dismisses the dialog, and every dismissal runs the supplied callback.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import org.koin.android.ext.android.inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.databinding.SelfDeliveryDialogLayoutBinding
import ua.raldara.shopapp.presentation.model.checkout.mhp.NearestRegionsModel
import ua.raldara.shopapp.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map.MapActivity

@SuppressLint("CheckResult")
class SelfDeliverySelectionDialog(val deliveryAddressCallback: () -> Unit = {}): BaseBottomDialogFragment<SelfDeliveryDialogLayoutBinding>() {
    // This may be null when no loaded region matches, and its code is still passed to the map
    // screen as-is.
    private var selectedCity: NearestRegionsModel.RegionData? = null
    private var selectedShop: NearestRegionsModel.ShopData? = null

    private val checkoutViewModel by viewModels<CheckoutViewModel>()
    private val appPreferences: AppPreferences by inject()

    private val citySelectLauncher = createStartActivityForResultLauncher { intent ->
        binding?.run {
            val model = (checkoutViewModel.nearestRegionLiveData.value as? NearestRegionsModel)
            // The city screen's code under "city id" is looked up in region data already loaded.
            // If that data or the code is absent, the city becomes null and the label blank.
            selectedCity = model?.regions?.find { it.code == intent?.getStringExtra("city id") }
            cityName.text = selectedCity?.name
            // A newly chosen city makes any shown shop stale, so the shop line is hidden and the
            // prompt restored.
            selectedWarehouseTv.gone()
            selfDeliveryName.text = getString(R.string.select_self_delivery_text)

        }
    }
    // The returned intent is ignored; the shop text is read from the view model right after
    // getNearestShopFullString is called.
    private val shopSelectLauncher = createStartActivityForResultLauncher {
        binding?.run {
            cityName.text = selectedCity?.name
            selectedWarehouseTv.visible()
            checkoutViewModel.getNearestShopFullString()
            selectedWarehouseTv.text = checkoutViewModel.nearestShopString
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SelfDeliveryDialogLayoutBinding.inflate(inflater)
    }

    override fun SelfDeliveryDialogLayoutBinding.setupLayout() {
        binding?.run {
            selfDeliveryBtn.onSingleClick {
                shopSelectLauncher.launch(Intent(requireActivity(), MapActivity::class.java).apply {
                    // This uses the same key the city launcher reads, so the map screen receives
                    // the current city code or null.
                    putExtra("city id", selectedCity?.code)
                })
            }
            selectCityBtn.onSingleClick {
                citySelectLauncher.launch(Intent(requireActivity(), CitySelectionActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the request below, so its result or failure reaches this
        // dialog.
        observe(checkoutViewModel.nearestRegionLiveData, ::handleNearestRegionData)

        failure(checkoutViewModel.failure, ::handleFailure)

        checkoutViewModel.getRegionShopSwitcherData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        deliveryAddressCallback()
        super.onDismiss(dialog)
    }

    override fun handleFailure(failure: Failure?) {
        super.handleFailure(failure)
        // Dismissing here also runs the callback through onDismiss.
        dismiss()
    }

    private fun handleNearestRegionData(nearestRegionsModel: NearestRegionsModel?) {
        binding?.run {
            selectedCity = nearestRegionsModel?.regions?.find { it.code ==  appPreferences.nearestRegionCode }
            cityName.text = selectedCity?.name ?: getString(R.string.select_city)

            // A shop counts only if both its id and its region match the saved values, so a shop
            // saved under another region shows the prompt instead.
            val shopName = nearestRegionsModel?.shops?.find { it.entityId ==  appPreferences.nearestShopId && it.region == appPreferences.nearestRegionCode }?.name
            if (shopName.isNullOrBlank()) {
                selectedWarehouseTv.gone()
                selfDeliveryName.text = getString(R.string.select_self_delivery_text)
            } else {
                selfDeliveryName.text = getString(R.string.delivery_address_tv)
                selectedWarehouseTv.visible()
                selectedWarehouseTv.text = shopName
            }
        }
    }

    companion object {
        fun getInstance(deliveryAddressCallback: () -> Unit): SelfDeliverySelectionDialog {
            return SelfDeliverySelectionDialog(deliveryAddressCallback)
        }
    }
}
