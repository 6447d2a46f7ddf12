/*
 * Turns a customer's own review from the network model into a read-only model with non-null
 * fields. The nested product is flattened into its name, image URL and id, and the creation time
 * is parsed into a Date by DateTool.
 */
package ua.raldara.shopapp.presentation.model.review

import java.util.Date
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.customer.MyReviewItemNetworkModel
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.toBoolean

data class MyReviewModel(
    val nickname: String,
    val text: String,
    val summary: String,
    val createdAt: Date,
    val isLike: Boolean,
    val productName: String,
    val productImage: String,
    val productId: Int
) {
    companion object : NetworkConverter<MyReviewItemNetworkModel, MyReviewModel> {
        override fun convertFromNetworkResponse(response: MyReviewItemNetworkModel): MyReviewModel {
            // isLike reads only the first ratings-breakdown entry. An empty breakdown, a null flag
            // or a non-numeric string such as "yes" gives false. Otherwise the parsed integer goes
            // through the project's toBoolean extension.
            return MyReviewModel(
                response.nickname,
                response.text,
                response.summary,
                DateTool().convertStringToDate(response.createdAt),
                response.ratingsBreakdown.firstOrNull()?.isLike?.toIntOrNull()?.toBoolean() ?: false,
                response.product.name,
                response.product.image.url,
                response.product.id
            )
        }
    }
}
