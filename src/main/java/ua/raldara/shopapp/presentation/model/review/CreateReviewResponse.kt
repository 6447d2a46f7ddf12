/*
 * Gson maps the "addCustomerReview" field of a response onto one status value.
 */
package ua.raldara.shopapp.presentation.model.review

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.StatusResponse

data class CreateReviewResponse(
    @SerializedName("addCustomerReview")
    val status: StatusResponse
)
