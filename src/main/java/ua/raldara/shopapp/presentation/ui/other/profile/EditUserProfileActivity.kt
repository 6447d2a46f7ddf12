/*
 * Hosts the profile-editing screen: the activity only inflates its view binding, and its companion
 * holds the string keys for the edit and delete profile results.
 */
package ua.raldara.shopapp.presentation.ui.other.profile

import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.EditUserProfileActivityBinding

class EditUserProfileActivity :
    BaseShopAppActivity<EditUserProfileActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = EditUserProfileActivityBinding.inflate(inflater)
    }

    companion object {
        const val EDIT_PROFILE_STATUS_DATA = "edit_profile_result"
        const val DELETE_PROFILE_STATUS_DATA = "delete_profile_result"
    }
}
