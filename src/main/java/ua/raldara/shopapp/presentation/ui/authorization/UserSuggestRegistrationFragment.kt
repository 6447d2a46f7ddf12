/*
 * Screen that offers a choice: skip starts MainActivity through startActivityClearTop, while
 * filling the profile moves the registration graph on to the user data input destination.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.SuggestUserRegistrationScreenLayoutBinding
import ua.raldara.shopapp.presentation.ui.main.MainActivity

class UserSuggestRegistrationFragment : BaseShopAppFragment<SuggestUserRegistrationScreenLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SuggestUserRegistrationScreenLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached only if the binding exists; with a null binding neither button
        // reacts.
        binding?.apply {
            skipBtn.setOnClickListener { startActivityClearTop(MainActivity::class.java) }
            fillProfileBtn.setOnClickListener {
                // This is the same action id that UserSuggestRegistrationFragmentDirections wraps.
                findNavController().navigate(R.id.action_userSuggestRegistrationFragment_to_userDataInputFragment)
            }
        }
    }
}
