/*
 * Generic wrapper that pairs a customer payload of type T with an event message that is nullable
 * and may be absent. T is set by the enclosing model, for example ProfileResponseModel in
 * CrmCustomerReloadDataResponseModel.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.EventMessageNetworkModel

data class CustomerResponseModel<T>(

    @SerializedName("customer")
    val customer: T,

    @SerializedName("event_message")
    val eventMessage: EventMessageNetworkModel?
)
