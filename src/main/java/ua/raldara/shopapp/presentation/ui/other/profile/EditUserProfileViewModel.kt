/*
 * Loads, updates and deletes the customer profile through CustomerRepository and exposes each
 * outcome as observable data for the screen. Each public method starts background work, makes one
 * repository call, and posts a Right value to its own LiveData, while any Left goes to the shared
 * failure stream. Values are posted rather than set because the work runs off the main thread.
 */
package ua.raldara.shopapp.presentation.ui.other.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.raldara.core.functional.Either
import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.getOrNull
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.UpdateCustomerModel

class EditUserProfileViewModel(
    private val customerRepository: CustomerRepository
) : BaseViewModel() {
    /**
     * Filled by fetchUserProfileData from the locally stored profile.
     */
    val authProfileData = MutableLiveData<ProfileModel>()
    val updateProfileStatusData = MutableLiveData<UpdateCustomerModel>()
    /**
     * Receives true only after a successful account deletion; nothing here ever posts false.
     */
    val userAccountDelete = SingleLiveEvent<Boolean>()

    fun fetchUserProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = customerRepository.getLocalProfile()) {
                is Either.Right -> authProfileData.postValue(result.b)
                is Either.Left -> failure.postValue(result.a)
            }
        }
    }

    fun updateProfileData(
        email: String,
        firstName: String,
        lastName: String,
        dob: String,
        genderId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A genderId of -1 is sent as a null gender; every other value, including 0, is sent
            // unchanged.
            val result = customerRepository.updateProfile(
                UpdateProfileRequestModel(
                    email = email,
                    firstname = firstName,
                    lastname = lastName,
                    dob = dob,
                    // -1 means no gender selected
                    gender = if (genderId != -1) genderId else null
                )
            )
            if (result.isRight) {
                updateProfileStatusData.postValue(result.getOrNull())
            } else {
                // This branch runs only when the result is not Right, so the cast to Left relies
                // on Either having just those two cases.
                failure.postValue((result as Either.Left).a)
            }
        }
    }

    fun deleteUserAccount() {
        // Unlike the other two methods, this one does not choose a dispatcher itself.
        launchInBackground {
            val either = customerRepository.deleteAccount()
            when (either) {
                is Either.Left -> failure.postValue(either.a)
                is Either.Right -> userAccountDelete.postValue(true)
            }
        }
    }
}
