/*
 * Hosts the product search screen; the activity's only own work is inflating its view binding for
 * the base activity.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.ProductSearchActivityBinding

class ProductSearchActivity : BaseShopAppActivity<ProductSearchActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductSearchActivityBinding.inflate(inflater)
    }
}
