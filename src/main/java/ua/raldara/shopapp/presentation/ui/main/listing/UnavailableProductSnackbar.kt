/*
 * Shows a short snackbar with the product-not-available message on the listing screen's root,
 * anchored to its toastAnchor view.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import com.google.android.material.snackbar.BaseTransientBottomBar

import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.ListingScreenBinding
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.customSnackBar

private class UnavailableProductSnackbar(
    private val binding: ListingScreenBinding,
) : (NewProductModel) -> Unit {
    /**
     * The product argument is ignored, so every call shows the same message whatever product is
     * passed.
     */
    override fun invoke(product: NewProductModel) {
        customSnackBar(
            binding.root,
            R.string.product_not_available,
            BaseTransientBottomBar.LENGTH_SHORT,
            binding.toastAnchor,
        ).show()
    }
}
