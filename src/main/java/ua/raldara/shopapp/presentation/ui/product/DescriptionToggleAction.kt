/*
 * Toggles the product description: it passes true to descriptionStateChange when the footer label
 * currently equals the read_more string, otherwise false.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.ProductFragmentBinding

internal class DescriptionToggleAction(val binding: ProductFragmentBinding, val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.descriptionStateChange(binding.descriptionBlock.footerLabel == fragment.getString(R.string.read_more))
    }
}
