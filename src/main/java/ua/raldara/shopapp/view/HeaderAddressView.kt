/*
 * Inflates the header layout into itself and fills its two texts when the setters are called.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.HeaderAddressViewBinding

/**
 * The header naming the selected shop: its address, and its city with the number of shops there.
 */
class HeaderAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HeaderAddressViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAddress(address: String) {
        binding.selectedShopAddress.text = address
    }

    fun setCityWithShopsCount(city: String, shopsCount: Int) {
        // shopsCount both picks the plural form and is the number formatted into it. For 3, the
        // result is the city, a comma, then the plural string for 3.
        binding.selectedCity.text = String.format(
            "%s, %s", city, resources.getQuantityString(R.plurals.shops_count, shopsCount, shopsCount)
        )
    }
}
