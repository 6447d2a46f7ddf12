/*
 * Hosts the city selection screen; its only override inflates the CitySelectActivityLayoutBinding,
 * and all other behaviour comes from the base activity.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery

import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.CitySelectActivityLayoutBinding

class CitySelectionActivity : BaseShopAppActivity<CitySelectActivityLayoutBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CitySelectActivityLayoutBinding.inflate(inflater)
    }
}
