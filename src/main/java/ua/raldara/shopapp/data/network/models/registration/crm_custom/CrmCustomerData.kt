/*
 * Gson reads the crmCustomerRegistrationData JSON key into the registration field list and its
 * status.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class CrmCustomerData(@SerializedName("crmCustomerRegistrationData") val crmCustomerData: CustomerRegistrationDataResponseModel)
