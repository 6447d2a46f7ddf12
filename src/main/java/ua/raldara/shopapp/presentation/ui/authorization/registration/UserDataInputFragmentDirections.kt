/*
 * Builds argument-free navigation directions for the two actions out of the data input screen. The
 * private constructor leaves the companion functions as the only way in.
 */
package ua.raldara.shopapp.presentation.ui.authorization.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class UserDataInputFragmentDirections private constructor() {
  companion object {
    fun actionUserDataInputFragmentToRegistrationSuccessfulFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userDataInputFragment_to_registrationSuccessfulFragment)

    fun popUpAction(): NavDirections = ActionOnlyNavDirections(R.id.popUpAction)
  }
}
