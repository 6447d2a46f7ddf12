/*
 * Holds navigation actions without arguments, each returned as a fresh ActionOnlyNavDirections
 * wrapping an action id. The private constructor leaves the companion functions as the only entry
 * point.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class OtpInputFragmentDirections private constructor() {
    companion object {
        fun actionUserSuggestRegistrationFragmentToUserDataInputFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_userSuggestRegistrationFragment_to_userDataInputFragment)
        }

        fun actionOtpInputFragmentToUserSuggestRegistrationFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_otpInputFragment_to_userSuggestRegistrationFragment)
        }
    }
}
