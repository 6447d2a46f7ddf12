/*
 * Holds one offline order as Gson reads it, including how the payment was split, customer and
 * department details, document identifiers, and the nested OfflineItemNetworkModel entries that
 * Gson builds from the items array.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

/**
 * Only documentId and documentTypeNumber are typed as Int, while every other scalar, including the
 * amounts, bonus and creation date, is kept as the raw string.
 */
data class OfflineOrderNetworkModel(

    @SerializedName("amount_paid")
    val amountPaid: String,

    @SerializedName("amount_paid_by_bonus")
    val amountPaidByBonus: String,

    @SerializedName("amount_paid_by_money")
    val amountPaidByMoney: String,

    @SerializedName("bonus")
    val bonus: String,

    @SerializedName("order_type")
    val orderType: String,

    @SerializedName("customer_name")
    val customerName: String,

    @SerializedName("date_of_create")
    val dateOfCreate: String,

    @SerializedName("department_name")
    val departmentName: String,

    @SerializedName("document_id")
    val documentId: Int,

    @SerializedName("document_type")
    val documentType: String,

    @SerializedName("document_type_number")
    val documentTypeNumber: Int,

    @SerializedName("mobile_phone_number")
    val mobilePhoneNumber: String,

    @SerializedName("payment_method")
    val paymentMethod: String,

    @SerializedName("items")
    val items: List<OfflineItemNetworkModel>,
)
