/*
 * Hosts the map screen; its only override inflates the MapActivityLayoutBinding, and all other
 * behaviour comes from the base activity.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map

import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.MapActivityLayoutBinding

class MapActivity : BaseShopAppActivity<MapActivityLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = MapActivityLayoutBinding.inflate(inflater)
    }
}
