/*
 * Shows a landing block's products as one horizontally scrolling row. It supplies the list setup
 * step that the base products block fragment calls with the block's binding, and it sets the base
 * flag isFullWidth to false for this block.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.ProductsSliderBlockFragmentBinding
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration

class ProductsSliderBlockFragment : BaseProductsBlockFragment() {

    override val isFullWidth: Boolean = false

    override fun setupList(binding: ProductsSliderBlockFragmentBinding) {
        // getDimension returns the 8dp gap as unrounded float pixels, which is the form the margin
        // decoration takes.
        val sliderGap = resources.getDimension(R.dimen.normal_8dp)
        with(binding) {
            // Skips adding when a decoration is already present, so repeated setup does not double
            // the gaps.
            if (products.itemDecorationCount == 0) {
                products.addItemDecoration(
                    HorizontalMarginItemDecoration(spacing = sliderGap, isMarginBothSides = false)
                )
            }
            // The last argument, false, lays items out from the start edge instead of in reverse.
            products.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }
}
