/*
 * View model for the "other" screen: it loads store contact data and three CMS pages as soon as it
 * is created, and loads the profile, bonuses and selected shop when the UI asks. Dependencies come
 * from Koin. Results are posted to LiveData or stored in fields, and every error goes to the
 * inherited failure LiveData. Work runs off the main thread, which is why postValue is used
 * throughout. A successful profile fetch chains into the shop address lookup, so that address
 * refreshes only after a profile load.
 */
package ua.raldara.shopapp.presentation.ui.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.FetchProfileUseCase
import ua.raldara.shopapp.interactors.FetchProfileWithUpdatingBonusesUseCase
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage
import ua.raldara.shopapp.presentation.model.shop.SelectedShopInfoModel
import ua.raldara.shopapp.tools.isAuthenticated

class OtherUserDataViewModel : BaseViewModel(), KoinComponent {

    /**
     * Koin's inject delegates are lazy, so each dependency is resolved on its first use rather
     * than when the view model is built.
     */
    private val appPreferences: AppPreferences by inject()
    private val customerRepository: CustomerRepository by inject()
    private val cartRepository: CartRepository by inject()
    private val appDataRepository: AppDataRepository by inject()
    private val cmsAdvancedRepository: CmsAdvancedRepository by inject()
    private val fetchProfileUseCase: FetchProfileUseCase by inject()
    private val syncBonuses: FetchProfileWithUpdatingBonusesUseCase by inject()

    /**
     * Carries the stored token as it is, so observers see whatever preferences hold, including
     * null.
     */
    val authData = MutableLiveData<String>()
    val authProfileData = MutableLiveData<ProfileModel>()
    val storeContactInfoData = MutableLiveData<StoreContactInfo>()
    val shopAddressLiveData = MutableLiveData<SelectedShopInfoModel>()
    val userAccountDelete = SingleLiveEvent<Boolean>()

    /**
     * These stay null until their page request succeeds, and stay null if it fails, so readers
     * must handle null.
     */
    var aboutUsPage: CmsAdvancedPage? = null
    var aboutAppPage: CmsAdvancedPage? = null
    var contactsPage: CmsAdvancedPage? = null

    /**
     * Both loads start before any observer attaches; the LiveData keeps the latest posted value
     * for observers that subscribe later.
     */
    init {
        loadStaticPages()
        loadStoreContactData()
    }

    fun isAuth(): Boolean = appPreferences.isAuthenticated()

    fun isOfflineShop(): Boolean = appPreferences.isOfflineShop

    fun checkUserAuthState() = authData.postValue(appPreferences.token)

    /**
     * Signed-out users skip the bonus sync entirely; syncUserProfileData itself has no such guard.
     */
    fun syncBonuses() {
        if (!isAuth()) return
        syncUserProfileData()
    }

    fun fetchUserProfileData() {
        if (!isAuth()) return

        viewModelScope.launch(Dispatchers.IO) {
            fetchProfileUseCase.run().either(failure::postValue) {
                authProfileData.postValue(it)
                fetchSelectedShopAddress()
            }
        }
    }

    /**
     * A missing cached value comes back as an empty string instead of null.
     */
    fun getCachedShopAddress(): String = appPreferences.selectedShopAddressCache.orEmpty()

    fun getCachedCity(): String = appPreferences.selectedShopCityCache.orEmpty()

    fun getCachedShopsQuantity(): Int = appPreferences.countCache

    fun syncUserProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            syncBonuses.run().either(failure::postValue, authProfileData::postValue)
        }
    }

    /**
     * Returns the Job so callers can wait on it or cancel it.
     */
    fun fetchSelectedShopAddress(): Job = viewModelScope.launch(Dispatchers.IO) {
        cartRepository.getRegionShopSwitcherData().either(
            failure::postValue
        ) { storeRegions ->
            val selectedRegion = storeRegions.regions?.firstOrNull {
                it?.code == appPreferences.nearestRegionCode
            }
            val selectedShop = storeRegions.shops?.firstOrNull {
                it?.entityId == appPreferences.nearestShopId
            }
            // Nothing is posted unless both the region and the shop match the stored nearest
            // codes. A missing match posts no failure either.
            if (selectedRegion != null && selectedShop != null) {
                // Counts the shops in the chosen region. For example, shops in regions A, A and B
                // with region A selected give 2.
                val shopsQuantity = storeRegions.shops?.count {
                    it?.region == selectedRegion.code
                } ?: 0
                shopAddressLiveData.postValue(
                    SelectedShopInfoModel(
                        selectedShop.name,
                        selectedRegion.name,
                        shopsQuantity
                    )
                )
            }
        }
    }

    /**
     * Uses isRight and casts instead of either. The Right branch posts the contact info and the
     * Left branch posts the Failure.
     */
    private fun loadStoreContactData() {
        viewModelScope.launch(Dispatchers.IO) {
            val contactInfo = appDataRepository.getGeneralStoreContactInformation()
            if (contactInfo.isRight) {
                storeContactInfoData.postValue((contactInfo as Either.Right<StoreContactInfo>).b!!)
            } else {
                failure.postValue((contactInfo as Either.Left<Failure>).a)
            }
        }
    }

    fun fetchUpdatedUserProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the locally stored profile with no network call. A Left result is ignored and
            // nothing is posted.
            val localProfile = customerRepository.getLocalProfile()
            if (localProfile.isRight) {
                authProfileData.postValue((localProfile as Either.Right<ProfileModel>).b!!)
            }
        }
    }

    // Loads the CMS pages by their ids
    private fun loadStaticPages() {
        // The three requests run one after another in a single coroutine. A failure posts to
        // failure and leaves its field null, but the later requests still run.
        launchInBackground {
            cmsAdvancedRepository.getPage(17).either(
                failure::postValue
            ) { aboutUsPage = it }
            cmsAdvancedRepository.getPage(18).either(
                failure::postValue
            ) { aboutAppPage = it }
            cmsAdvancedRepository.getPage(19).either(
                failure::postValue
            ) { contactsPage = it }
        }
    }

    fun deleteUserAccount() {
        launchInBackground {
            // Inside with, the receiver is the deletion result, so the labelled this is needed to
            // reach the view model's failure.
            with(customerRepository.deleteAccount()) {
                when (this) {
                    is Either.Left -> this@OtherUserDataViewModel.failure.postValue(a)
                    is Either.Right -> userAccountDelete.postValue(true)
                }
            }
        }
    }
}
