/*
 * Shows a product's attribute list and a row of related products, both taken from the
 * activity-scoped ProductViewModel. The observers set up in onCreate rebuild each list's adapter
 * whenever new product or related-products data arrives, while setupLayout adds back navigation
 * and item spacing. Actions on similar-product cards go to the view model. Favorites require the
 * user to be signed in, and a product's first addition to the cart shows a confirmation toast.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import org.koin.android.ext.android.inject
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.databinding.ProductAttributesFragmentBinding
import ua.raldara.shopapp.presentation.adapters.ProductAttributesAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.decorator.VerticalItemDecoration

class AttributesFragment : BaseShopAppFragment<ProductAttributesFragmentBinding>() {
    
    /**
     * Shared with the hosting activity, so product data loaded by the activity or its other
     * fragments is visible here.
     */
    private val viewModel: ProductViewModel by activityViewModels()
    
    private val appPreferences: AppPreferences by inject()
    
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductAttributesFragmentBinding.inflate(inflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Failures from the shared view model are passed to processError from the base fragment.
        failure(viewModel.failure, ::processError)
        observe(viewModel.productLiveData) {
            // A null product is ignored, so any attributes adapter already set stays in place.
            it ?: return@observe
            // The binding can be null when data arrives while no view exists, and the update is
            // then skipped.
            binding?.apply {
                attributes.adapter = ProductAttributesAdapter(it.productAttributes)
            }
        }
        observe(viewModel.relatedProductsLiveData, ::handleSimilarProducts)
    }
    
    override fun ProductAttributesFragmentBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Spaces the attribute rows apart by the normal_24dp dimension.
        attributes.addItemDecoration(
                VerticalItemDecoration(resources.getDimension(R.dimen.normal_24dp))
        )
        // The custom divider drawable replaces the default one only when it resolves to a non-null
        // drawable.
        similarProducts.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.also {
                    setDrawable(it)
                }
            }
        )
    }
    
    /**
     * Sets a new adapter on every emission, and a null list keeps the previous one.
     */
    private fun handleSimilarProducts(relatedProducts: List<NewProductModel>?) = binding?.apply {
        relatedProducts?.also {
            similarProducts.adapter = ProductsAdapter(relatedProducts).apply {
                isFullWidth = false
                onProductClicked = { product ->
                    startActivity(ProductActivity.getIntent(requireContext(), product.id))
                }
                // Plus and minus go straight to the view model, but the card's cart button goes
                // through the local method so a toast can be shown first.
                onFavoriteClicked = ::favorite
                onCartClicked = ::addToCartSimilarProduct
                onPlusClicked = viewModel::addToCartSimilarProduct
                onMinusClicked = viewModel::removeFromCartSimilarProducts
                onUnavailableCartClicked = ::onUnavailableClicked
            }

            // Hides the section label when the related list is empty.
            similarProductsLabel.isGone = relatedProducts.isEmpty()
        }
    }
    
    private fun favorite(product: NewProductModel) {
        // Guests get a dialog that can open the sign-in activity, and the favorite is not toggled
        // for them.
        if (!viewModel.isAuthenticated()) {
            GuestAuthorizationDialog.getInstance {
                startActivity(Intent(requireActivity(), UserAuthorizationActivity::class.java))
            }.show(childFragmentManager)
        } else {
            viewModel.toggleFavoriteSimilarProducts(product)
        }
    }
    
    private fun onUnavailableClicked(product: NewProductModel) {
        binding?.also {
            it.root.customToast(
                    string = R.string.product_not_available
            ).show()
        }
    }
    
    private fun addToCartSimilarProduct(product: NewProductModel) {
        // Shows the toast only when the product is not yet in the cart. For example, a cartCount
        // of 0.0 shows it, while 2.0 just increments silently.
        if (product.cartCount == 0.0) {
            binding?.also {
                it.root.customToast(
                        string = R.string.product_added_to_cart,
                        tintBackgroundResId = R.color.background_accent_color,
                        textColor = R.color.gray_900
                ).show()
            }
        }
        viewModel.addToCartSimilarProduct(product)
    }
}
