/*
 * Drives the phone-based sign-in flow: an SMS code is requested for a phone number, the code is
 * validated, and for new users the profile fields are submitted. Each step runs in a background
 * coroutine and reports through its own LiveData, while every error goes to the shared failure
 * stream. sendPhone stores the phone that resendCode, validateCode and updateUserFields read with
 * !!, so it must be called first. A successful authorization saves the credentials, sends the FCM
 * token and then, outside offline-shop mode, sets up the customer cart.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.getOrNull
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.core.extensions.suspendEither
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.data.network.repository.FavoritesRepository
import ua.raldara.shopapp.data.network.repository.RegistrationRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.SendFCMTokenUseCase
import ua.raldara.shopapp.presentation.model.IsNewUserWithHashModel
import ua.raldara.shopapp.presentation.model.ResendCodeModel
import ua.raldara.shopapp.presentation.model.ValidationCodeModel
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage
import ua.raldara.shopapp.presentation.model.registration.crm_customer.AuthModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.FieldModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.MessageDataModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.RegistrationFieldsModel

class UserAuthorizationViewModel(
    private val appPreferences: AppPreferences,
    private val registrationRepository: RegistrationRepository,
    private val cartRepository: CartRepository,
    private val favoritesRepository: FavoritesRepository,
    private val cmsAdvancedRepository: CmsAdvancedRepository,
    private val sendFCMTokenUseCase: SendFCMTokenUseCase
) : BaseViewModel() {

    val sendPhoneResponseLiveData = SingleLiveEvent<IsNewUserWithHashModel>()
    val resendPhoneLiveData = MutableLiveData<ResendCodeModel>(ResendCodeModel())
    val validateCodeLiveData = MutableLiveData<ValidationCodeModel>()
    val userFieldUpdateSuccessfulLiveData = MutableLiveData<AuthModel>()
    /**
     * Filled by the init block; stays null if the page request fails.
     */
    var confidentialityLiveData: CmsAdvancedPage? = null
    var offerLiveData: CmsAdvancedPage? = null

    var timeStamp: Long? = null
    var phone: String? = null
        private set

    private var validatingCode = false

    init {
        // The two pages are requested one after another in one coroutine, so a failure posted for
        // the first does not stop the second request.
        launchInBackground {
            cmsAdvancedRepository.getPage(entityId = 35)
                .either(failure::postValue) { confidentialityLiveData = it }
            cmsAdvancedRepository.getPage(entityId = 33)
                .either(failure::postValue) { offerLiveData = it }
        }
    }

    /**
     * Uses setValue rather than postValue, so it has to be called on the main thread; it also
     * drops the initial empty ResendCodeModel.
     */
    fun clearListeners() {
        sendPhoneResponseLiveData.value = null
        resendPhoneLiveData.value = null
        validateCodeLiveData.value = null
        userFieldUpdateSuccessfulLiveData.value = null
    }

    fun updateUserFields(
        email: String,
        firstname: String,
        lastname: String
    ) {
        // Keys come from Fields.key(), so the server receives "email", "firstname" and "lastname".
        val fields = listOf(
            FieldModel(Fields.Email.key(), email),
            FieldModel(Fields.FirstName.key(), firstname),
            FieldModel(Fields.LastName.key(), lastname)
        )
        launchInBackground {
            registrationRepository.crmCustomerRegistration(
                RegistrationFieldsModel(
                    telephone = phone!!.clearPhone(removePlus = true),
                    fields = fields,
                    false
                )
            ).either(failure::postValue) {
                if (it.data.isSuccess) {
                    // The returned Job is not joined here, so the result below may be posted
                    // before the cart and favorites work has finished.
                    successfulAuth(it.token, it.secret)
                    userFieldUpdateSuccessfulLiveData.postValue(it)
                } else {
                    crmCustomerError(it.data)
                }
            }
        }
    }

    fun sendPhone(phone: String) {
        this.phone = phone
        launchInBackground {
            registrationRepository.crmCustomerSendSms(this.phone!!)
                .either(failure::postValue) {
                    if (it.isSuccess) {
                        // isNew is set to false here; validateCode later copies this value with
                        // the flag from the auth response.
                        sendPhoneResponseLiveData.postValue(IsNewUserWithHashModel(isNew = false, hash = ""))
                    } else {
                        crmCustomerError(it)
                    }
                }
        }
    }

    // Removes brackets and, optionally, the plus sign from the phone number
    private fun String.clearPhone(removePlus: Boolean = false): String {
        val patterns = StringBuilder().append("()")
        if (removePlus) patterns.append("+")
        // Inside the character class "+" is literal, so with removePlus "+38(050)1234567" becomes
        // "380501234567".
        val regex = Regex("""[$patterns]""")
        return replace(regex, "")
    }

    fun resendCode() {
        launchInBackground {
            registrationRepository.crmCustomerSendSms(phone!!)
                .either(failure::postValue) {
                    if (it.isSuccess) {
                        resendPhoneLiveData.postValue(ResendCodeModel(message = it.message, success = it.isSuccess))
                    } else {
                        crmCustomerError(it)
                    }
                }
        }
    }

    fun validateCode(code: String) {
        // A validation already in flight makes further calls no-ops. The flag is cleared once the
        // request completes, whether it succeeds or fails.
        if (validatingCode) return
        validatingCode = true
        // The phone is read once before launching, so the request uses the value current at call
        // time.
        val phone = phone!!
        launchInBackground {
            registrationRepository.crmCustomerAuth(phone = phone, code = code).suspendEither({
                validatingCode = false
                failure.postValue(it)
            }) { model ->
                if (model.data.isSuccess && !model.isNew) {
                    // Joined so that the token and secret are saved before validateCodeLiveData
                    // reports success; new users skip this and authenticate in updateUserFields.
                    successfulAuth(model.token, model.secret).join()
                } else if (!model.data.isSuccess) {
                    crmCustomerError(model.data)
                }
                // The earlier send-phone result is posted again, now carrying model.isNew, and
                // only if a value is still held.
                sendPhoneResponseLiveData.value?.let {
                    sendPhoneResponseLiveData.postValue(it.copy(model.isNew))
                }
                validateCodeLiveData.postValue(ValidationCodeModel(success = model.data.isSuccess, token = model.token, secret = model.secret))
                validatingCode = false
            }
        }
    }

    /**
     * Runs on viewModelScope rather than the caller's coroutine. The FCM token is sent only after
     * the new token is stored, and it is awaited before any cart work starts.
     */
    private fun successfulAuth(token: String, secret: String): Job = viewModelScope.launch(Dispatchers.IO) {
        appPreferences.token = token
        appPreferences.secret = secret
        sendFcmToken().join()
        if (appPreferences.isOfflineShop) return@launch
        cartRepository.getCartId().either(failure::postValue) {
            val anonymousCartId = appPreferences.anonymousCartId
            // A blank anonymous cart id means there is no guest cart to merge into the customer
            // cart.
            if (anonymousCartId.isNotBlank()) {
                cartRepository.mergeCarts(anonymousCartId, it).either(failure::postValue) {}
            }
            // The favorites result is discarded; a failure here is not reported.
            favoritesRepository.getFavorites().getOrNull()
            appPreferences.customerCartId = it
        }
    }

    private fun sendFcmToken() = viewModelScope.launch(Dispatchers.IO) {
        sendFCMTokenUseCase.run()
    }

    private fun crmCustomerError(status: MessageDataModel) {
        // Status code 0 is used for every such error, so only the server message sets these errors
        // apart.
        failure.postValue(Failure.ServerErrorWithDescription(0, status.message))
    }

    enum class Fields { Email, FirstName, LastName; fun key() = name.lowercase() }
}
