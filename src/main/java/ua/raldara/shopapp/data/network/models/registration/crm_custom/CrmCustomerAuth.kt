/*
 * Gson reads the auth result stored under the crmCustomerAuth JSON key.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class CrmCustomerAuth(@SerializedName("crmCustomerAuth") val crmCustomerSendSms: CustomerAuthResponseModel)
