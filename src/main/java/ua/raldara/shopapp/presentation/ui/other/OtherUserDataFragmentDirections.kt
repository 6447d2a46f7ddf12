/*
 * Builds the navigation actions from the user data screen; each one wraps only an action ID and
 * carries no arguments.
 */
package ua.raldara.shopapp.presentation.ui.other

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class OtherUserDataFragmentDirections private constructor() {
    companion object {
        fun showFavorites(): NavDirections = ActionOnlyNavDirections(R.id.showFavorites)

        fun showUserOrders(): NavDirections = ActionOnlyNavDirections(R.id.showUserOrders)
    }
}
