/*
 * Builds the navigation request for the showCategories action, putting the chosen category id into
 * a Bundle under "selectedCategory", the same key the promo list arguments read back.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class PromoListFragmentDirections private constructor() {
    private data class ShowCategories(
            val selectedCategory: Int
    ) : NavDirections {
        override val actionId: Int = R.id.showCategories

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("selectedCategory", this.selectedCategory)
            return result
        }
    }

    companion object {
        fun showCategories(selectedCategory:
                Int): NavDirections = ShowCategories(selectedCategory)
    }
}
