/*
 * Shows a landing block's products as a two-column grid by supplying the list setup step that the
 * base products block fragment calls with the block's binding.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import androidx.recyclerview.widget.GridLayoutManager
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.ProductsSliderBlockFragmentBinding
import ua.raldara.shopapp.tools.decorator.GridSpacingItemDecoration

class ProductsGalleryBlockFragment : BaseProductsBlockFragment() {

    override fun setupList(binding: ProductsSliderBlockFragmentBinding) {
        val gridGap = resources.getDimensionPixelSize(R.dimen.normal_8dp)
        with(binding) {
            // The guard lets setupList run again on the same list without adding a second
            // decoration, which would stack the spacing.
            if (products.itemDecorationCount == 0) {
                products.addItemDecoration(
                    GridSpacingItemDecoration(spanCount = 2, spacing = gridGap, includeEdge = false)
                )
            }
            // Keep this span count in step with the decoration's spanCount of 2.
            products.layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }
}
