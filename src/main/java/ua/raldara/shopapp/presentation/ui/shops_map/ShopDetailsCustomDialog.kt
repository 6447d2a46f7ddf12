/*
 * Shows one shop's details in a bottom dialog: phones, working hours, description, brand logo,
 * banner, route button and a select button. The shop, the currently selected shop id, the user's
 * location and the click callbacks all arrive through the constructor. setupLayout fills each
 * block from the shop and hides blocks that have no data. It sends taps to the callbacks or to
 * dial and map-navigation intents, and finally updates the layout height.
 */
package ua.raldara.shopapp.presentation.ui.shops_map

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.maps.model.LatLng
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.enableScrollingInBottomDialog
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopDetailsDialogLayoutBinding
import ua.raldara.shopapp.presentation.adapters.shops_map.ShopsPhonesAdapter
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.tools.loadFromUrl
import ua.raldara.shopapp.tools.startMapNavigation

class ShopDetailsCustomDialog(
    val shop: ShopModel? = null,
    val selectedShopId: String? = null,
    private val location: Location? = null,
    private var onImageClick: (String)-> Unit = {},
    private val onSelectShopClick: (shop: ShopModel)-> Unit = {},
    private val onAnotherShopClick: ()-> Unit = {}
):
    BaseBottomDialogFragment<ShopDetailsDialogLayoutBinding>() {

    companion object{
        fun getInstance(
            shop: ShopModel,
            selectedShopId: String?,
            location: Location?,
            onImageClick: (String)-> Unit,
            onSelectShopClick: (shop: ShopModel)-> Unit,
            onAnotherShopClick: ()-> Unit
        ) = ShopDetailsCustomDialog(
            shop,
            selectedShopId,
            location,
            onImageClick,
            onSelectShopClick,
            onAnotherShopClick
        )
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopDetailsDialogLayoutBinding.inflate(inflater)
    }

    override fun ShopDetailsDialogLayoutBinding.setupLayout() {
        // Recreated by the system, the dialog has no shop and closes.
        val shop = shop ?: return dismiss()
        binding?.apply {

            if (!shop.phone.isNullOrEmpty()) {
                phoneBlock.visible()
                // The null fallback only satisfies the nullable type, because the list was checked
                // above. Each row tap builds a tel: dial intent for that number.
                phonesRV.adapter = ShopsPhonesAdapter(shop.phone ?: emptyList()) { phone ->
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    // A device without a dialer, such as a tablet, only shows the number.
                    try {
                        requireContext().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            } else phoneBlock.gone()


            // The local copy lets the null check smart-cast the list for the loop below.
            val workTime = shop.workTime
            if (!workTime.isNullOrEmpty()) {
                workTimeBlock.visible()
                var schedule = ""
                // Each period becomes a "title: description" line. For two periods this gives
                // "Mon: 9-18\nSat: 10-16\n", and trim removes the final newline.
                workTime.forEach { timePeriod ->
                    schedule += timePeriod.title + ": " + timePeriod.description + "\n"
                }
                workTimeTitle.text = schedule.trim()
            }
            else workTimeBlock.gone()


            // The shop's own description wins, and the brand description is the fallback. If both
            // are empty, the view keeps the visibility its layout gives it.
            if (shop.description.isNotEmpty()) {
                description.text = shop.description
                description.visible()
            } else {
                shop.brand.description?.also {
                    if (it.isNotEmpty()) {
                        description.text = shop.brand.description
                        description.visible()
                    }
                }
            }

            closeDialogBtn.onSingleClick { dismiss() }

            logo.visibility = if (shop.brand.image.isNotEmpty()) View.VISIBLE else View.GONE

            logo.loadFromUrl(shop.brand.image)

            shopName.text = shop.name

            addressTitle.text = shop.address
            // The online indicator follows the shop flag, while the offline one is always
            // activated.
            onlineShop.isActivated = shop.online
            offlineShop.isActivated = true

            // The banner shows a placeholder until loaded. It is cropped to fill the view first,
            // and its corners are rounded after that, so they apply to the cropped image.
            Glide.with(requireContext())
                .load(shop.image)
                .placeholder(R.drawable.banner_placeholder)
                .transform(
                    CenterCrop(),
                    RoundedCorners(resources.getDimensionPixelSize(R.dimen.normal_16dp))
                )
                .into(shopBanner)

            shopBanner.onSingleClick { onImageClick(shop.image) }

            scrollView.enableScrollingInBottomDialog()

            // A zero in either coordinate counts as having no position. For example, latitude 50.4
            // with longitude 0.0 hides the route button.
            makeRouteBtn.visibility = if (shop.latitude == 0.0f || shop.longitude == 0.0f) View.GONE else View.VISIBLE

            makeRouteBtn.onSingleClick {
                // Without a known location, a null start point is passed to the navigation helper.
                val currentLatLng = location?.let { LatLng(it.latitude, it.longitude) }
                val destinationLatLng = LatLng(shop.latitude.toDouble(), shop.longitude.toDouble())
                requireContext().startMapNavigation(currentLatLng, destinationLatLng)
            }

            // The id is compared as a string because selectedShopId is a String. A null
            // selectedShopId never matches, so it always gets the "select" label. Id 42 against
            // "42" gets the "select another" label.
            if (shop.id.toString() != selectedShopId) {
                selectShop.text = getString(R.string.select_shop_label)
            } else {
                selectShop.text = getString(R.string.select_another_shop_label)
            }

            // A disabled shop still gets its label but cannot be tapped.
            selectShop.isEnabled = shop.enabled

            // The same comparison as for the label decides which callback the tap runs.
            selectShop.onSingleClick {
                if (shop.id.toString() != selectedShopId) {
                    onSelectShopClick(shop)
                } else {
                    onAnotherShopClick()
                }
            }

            // Runs last, after every block's visibility and text has been set.
            updateLayoutHeight()
        }
    }
}
