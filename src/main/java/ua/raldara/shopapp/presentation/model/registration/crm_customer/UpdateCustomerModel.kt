/*
 * Carries an updated customer profile together with an event message that may be null.
 */
package ua.raldara.shopapp.presentation.model.registration.crm_customer

import ua.raldara.shopapp.presentation.model.EventMessageModel
import ua.raldara.shopapp.presentation.model.ProfileModel

data class UpdateCustomerModel(
    val profile: ProfileModel,
    val eventMessage: EventMessageModel?,
)
