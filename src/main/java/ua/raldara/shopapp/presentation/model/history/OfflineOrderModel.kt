/*
 * Turns one offline order from its network form into a presentation model. The companion converter
 * copies the text fields unchanged and wraps each amount in BigDecimal. It parses the creation
 * date with a fixed pattern in the English locale and maps the numeric document code to
 * DocumentType. Each nested item becomes an OfflineItemModel. The result keeps both the server's
 * documentType text and the parsed enum.
 */
package ua.raldara.shopapp.presentation.model.history

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.OfflineOrderNetworkModel
import ua.raldara.shopapp.tools.DateTool

data class OfflineOrderModel(
    val amountPaid: BigDecimal,
    val amountPaidByBonus: BigDecimal,
    val amountPaidByMoney: BigDecimal,
    val bonus: BigDecimal,
    val orderType: String,
    val customerName: String,
    val dateOfCreate: Date,
    val departmentName: String,
    val documentId: Int,
    val documentType: String,
    val documentTypeNumber: DocumentType,
    val mobilePhoneNumber: String,
    val paymentMethod: String,
    val items: List<OfflineItemModel>
) {
    /**
     * Because the converter is the companion, callers can convert through the class name, as
     * OfflineOrderPage does.
     */
    companion object : NetworkConverter<OfflineOrderNetworkModel, OfflineOrderModel> {
        /**
         * One DateTool is shared by every conversion and is created when the companion is first
         * used.
         */
        private val dateTool = DateTool()
        override fun convertFromNetworkResponse(response: OfflineOrderNetworkModel): OfflineOrderModel {
            // An unknown document code throws, and nothing here catches it, so the whole order
            // fails to convert rather than losing one field.
            return OfflineOrderModel(
                amountPaid = BigDecimal(response.amountPaid),
                amountPaidByBonus = BigDecimal(response.amountPaidByBonus),
                amountPaidByMoney = BigDecimal(response.amountPaidByMoney),
                bonus = BigDecimal(response.bonus),
                orderType = response.orderType,
                customerName = response.customerName,
                dateOfCreate = dateTool.convertStringToDate(response.dateOfCreate, DateTool.DatePattern.YYYY_MONTH_DD_T_HH_MM, Locale.ENGLISH),
                departmentName = response.departmentName,
                documentId = response.documentId,
                documentType = response.documentType,
                documentTypeNumber = parseDocType(response.documentTypeNumber),
                mobilePhoneNumber = response.mobilePhoneNumber,
                paymentMethod = response.paymentMethod,
                items = response.items.map { item ->
                    OfflineItemModel(
                        id = item.id,
                        name = item.name,
                        moneySum = BigDecimal(item.moneySum),
                        saleAmount = BigDecimal(item.saleAmount),
                        saleAmountBeforeDiscounts = BigDecimal(item.saleAmountBeforeDiscount),
                        weightUnit = item.weightUnit,
                        quantity = BigDecimal(item.quantity),
                        image = item.image
                    )
                }
            )
        }

        // Server codes: 2 is a return, 8 is a purchase
        private fun parseDocType(type: Int): DocumentType = when(type) {
            // Any other code, for example 5, reaches the else branch and throws, which fails the
            // conversion of the enclosing order.
            2 -> DocumentType.Return
            8 -> DocumentType.Buy
            else -> throw IllegalArgumentException("Unsupported document type")
        }

    }
}
