/*
 * Gives the cart screen its one navigation action by returning whatever
 * NavGraphProductDirections.showCreateReview builds.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphProductDirections

public class CartFragmentDirections private constructor() {
  public companion object {
    public fun showCreateReview(): NavDirections = NavGraphProductDirections.showCreateReview()
  }
}
