/*
 * Loads the signed-in user's profile and a CMS page as soon as the view model is created. Both
 * requests start in init and run independently, with no ordering between them. Either failure goes
 * to the shared failure LiveData. The profile is published through LiveData, while the page is
 * only stored in a field.
 */
package ua.raldara.shopapp.presentation.ui.other.loyaltyProgram

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.interactors.FetchProfileUseCase
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage

class LoyaltyProgramViewModel(
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val cmsAdvancedRepository: CmsAdvancedRepository
) : BaseViewModel() {

    /**
     * Stays null until the page request succeeds, and observers are not told when it is set, so
     * readers must handle null.
     */
    var bonusCalculationPage: CmsAdvancedPage? = null
    val authProfileData = MutableLiveData<ProfileModel>()

    init {
        loadStaticPages()
        fetchUserProfileData()
    }


    private fun fetchUserProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, and setting a LiveData
            // value directly off the main thread throws.
            fetchProfileUseCase.run().either(
                failure::postValue,
                authProfileData::postValue
            )
        }
    }

    // CMS page 36 holds the bonus calculation content
    private fun loadStaticPages() = launchInBackground {
        cmsAdvancedRepository.getPage(
            36
        ).either(
            failure::postValue,
            { bonusCalculationPage = it }
        )
    }
}
