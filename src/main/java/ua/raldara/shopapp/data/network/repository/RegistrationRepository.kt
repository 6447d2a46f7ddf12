/*
 * Wraps three CRM customer calls of ApiWorker, each run by networkRequest, with the response
 * converted into MessageDataModel or AuthModel. No state is kept between sending the SMS and
 * checking the code, so the caller must carry the phone number from one call to the next.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.registration.crm_customer.AuthModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.MessageDataModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.RegistrationFieldsModel

/**
 * Sign-in and registration through the shop's CRM: an SMS code is sent to the phone, the code
 * signs the customer in, and a new customer registers with their fields.
 */
class RegistrationRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler,
    private val appPreferences: AppPreferences
) : NetworkRepository {

    /**
     * Expression body, so each call reads the handler's current connectivity.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Only the crmCustomerSendSms part of the response becomes the MessageDataModel, which is all
     * the caller sees of the reply.
     */
    fun crmCustomerSendSms(phone: String): Either<Failure, MessageDataModel> =
        networkRequest(apiWorker.crmCustomerSendSms(phone)::execute).map { MessageDataModel.convertFromNetworkResponse(it.crmCustomerSendSms) }

    /**
     * Phone and code are sent in one request and the reply is converted straight into AuthModel; a
     * Failure skips the conversion.
     */
    fun crmCustomerAuth(phone: String, code: String): Either<Failure, AuthModel> =
        networkRequest(apiWorker.crmCustomerAuth(phone, code)::execute).map { AuthModel.convertFromNetworkResponse(it.crmCustomerSendSms) }

    /**
     * The whole RegistrationFieldsModel goes to ApiWorker. The result is the same AuthModel type
     * that sign-in returns, so callers can handle both paths alike.
     */
    fun crmCustomerRegistration(request: RegistrationFieldsModel): Either<Failure, AuthModel> =
        networkRequest(apiWorker.crmCustomerRegistration(request)::execute).map { AuthModel.convertFromNetworkResponse(it.crmCustomerRegistration) }
}
