/*
 * Hosts the product screen: callers launch it through an Intent carrying a product id, and on
 * creation it reads that id back and asks its view model to load the product.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.ProductActivityBinding

class ProductActivity : BaseShopAppActivity<ProductActivityBinding>() {

    private val viewModel: ProductViewModel by viewModels()

    companion object {
        // Stores the id under EXTRA_ID, the same key onCreate reads it from.
        fun getIntent(context: Context, id: Int): Intent {
            return Intent(context, ProductActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
            }
        }

        private const val EXTRA_ID = "id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An Intent without the extra yields -1, which the check below treats as missing, so -1
        // can never be used as a product id.
        val productId = intent.getIntExtra(EXTRA_ID, -1)

        if (productId == -1) {
            throw IllegalArgumentException("ID is required")
        }

        // viewModels() scopes the view model to this activity and creates it lazily on this first
        // access.
        viewModel.loadProduct(productId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductActivityBinding.inflate(inflater)
    }
}
