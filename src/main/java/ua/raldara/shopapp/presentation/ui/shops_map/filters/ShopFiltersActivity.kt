/*
 * Hosts the shop filter screen and defines the Intent contract around it. newIntent packs the shop
 * list under one key and getShops unpacks it on the other side. createResultIntent packs the
 * chosen filters for the caller and getSelectedFilters reads them back. fragment() and
 * getContainerID() give the base activity the filter fragment and the view that holds it.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.filters

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivityWithFragments
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.databinding.ShopsFiltersActivityBinding
import ua.raldara.shopapp.presentation.model.shop.SelectedShopsFilters
import ua.raldara.shopapp.presentation.model.shop.ShopModel

class ShopFiltersActivity :
    BaseShopAppActivityWithFragments<ShopsFiltersActivityBinding>() {

    override fun getContainerID(): Int {
        return R.id.container
    }

    override fun fragment(): BaseShopAppFragment<*> {
        return ShopFiltersFragment()
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopsFiltersActivityBinding.inflate(inflater)
    }

    companion object {
        private const val SHOPS = "shops"
        private const val SELECTED_FILTERS = "selected-filters"

        /**
         * On API 33 and above the overload taking the element class is used; on older APIs the
         * untyped one is used. A missing extra yields an empty list rather than null.
         */
        fun getShops(intent: Intent): List<ShopModel> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(SHOPS, ShopModel::class.java)
            } else {
                intent.getParcelableArrayListExtra(SHOPS)
            } ?: emptyList()

        fun createResultIntent(result: SelectedShopsFilters): Intent =
            Intent().apply {
                putExtra(SELECTED_FILTERS, result)
            }

        /**
         * The list is converted with toArrayList because the parcelable array list extra is read
         * back as an ArrayList.
         */
        fun newIntent(context: Context, shops: List<ShopModel>): Intent {
            return Intent(context, ShopFiltersActivity::class.java).apply {
                putExtra(SHOPS, shops.toArrayList())
            }
        }

        /**
         * Unlike getShops, this returns null when the extra is absent, so callers must handle
         * having no selection.
         */
        fun getSelectedFilters(intent: Intent): SelectedShopsFilters? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(SELECTED_FILTERS, SelectedShopsFilters::class.java)
            } else {
                intent.getParcelableExtra(SELECTED_FILTERS)
            }

    }
}
