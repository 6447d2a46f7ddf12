/*
 * Gson reads the JSON key getShippingDepartmentsSelfGet into this class's list of shipping
 * department response models.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ShippingDepartmentsSelfGetWrapperResponseModel(
    @SerializedName("getShippingDepartmentsSelfGet")
    val shippingDepartmentsSelfGets: List<ShippingDepartmentsSelfGetResponseModel>
)
