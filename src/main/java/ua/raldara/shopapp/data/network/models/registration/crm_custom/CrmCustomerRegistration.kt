/*
 * Gson reads the crmCustomerRegistration JSON key into the same CustomerAuthResponseModel shape
 * that CrmCustomerAuth uses.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class CrmCustomerRegistration(@SerializedName("crmCustomerRegistration") val crmCustomerRegistration: CustomerAuthResponseModel)
