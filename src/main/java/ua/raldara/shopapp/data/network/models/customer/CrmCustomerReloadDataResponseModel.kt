/*
 * Maps the "crmCustomerReloadData" key to the generic customer wrapper, with a
 * ProfileResponseModel as its payload.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CrmCustomerReloadDataResponseModel(
    @SerializedName("crmCustomerReloadData")
    val reloadData: CustomerResponseModel<ProfileResponseModel>
)
