/*
 * Supplies the argument-free NavDirections for the suggest-to-data-input action; the private
 * constructor leaves the companion factory as the only entry point.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class UserSuggestRegistrationFragmentDirections private constructor() {
  companion object {
    fun actionUserSuggestRegistrationFragmentToUserDataInputFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userSuggestRegistrationFragment_to_userDataInputFragment)
  }
}
