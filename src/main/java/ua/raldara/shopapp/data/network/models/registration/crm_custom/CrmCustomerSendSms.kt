/*
 * Gson reads the crmCustomerSendSmsCode JSON key into a bare message and its status flags.
 */
package ua.raldara.shopapp.data.network.models.registration.crm_custom

import com.google.gson.annotations.SerializedName

data class CrmCustomerSendSms(@SerializedName("crmCustomerSendSmsCode") val crmCustomerSendSms: MessageDataNetworkModel)
