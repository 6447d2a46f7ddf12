/*
 * Provides the product graph's action to the create-review screen; it carries only the action id,
 * with no arguments.
 */
package ua.raldara.shopapp

import androidx.annotation.NonNull
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphProductDirections private constructor() {
  companion object {
    @NonNull
    fun showCreateReview(): NavDirections = ActionOnlyNavDirections(R.id.showCreateReview)
  }
}
