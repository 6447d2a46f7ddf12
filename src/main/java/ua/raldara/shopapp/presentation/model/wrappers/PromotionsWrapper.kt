/*
 * Wraps a header text, a shop-link list or a promotion as one item, with a type code taken from
 * whichever field is set.
 */
package ua.raldara.shopapp.presentation.model.wrappers

import ua.raldara.shopapp.core.base.wrapper.BaseWrapper
import ua.raldara.shopapp.presentation.model.promotions.PromotionModel
import ua.raldara.shopapp.presentation.model.promotions.ShopLinkModel

data class PromotionsWrapper(
    val header: String? = null,
    val links: List<ShopLinkModel>? = null,
    val promotion: PromotionModel? = null
) : BaseWrapper() {

    override fun getType(): Int {
        // The order of checks sets priority: header beats links, and links beat promotion. An
        // empty links list still gives TYPE_LINKS, and no field set gives 0.
        return when {
            header != null -> TYPE_HEADER
            links != null -> TYPE_LINKS
            promotion != null -> TYPE_PROMOTIONS
            else -> 0
        }
    }

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_LINKS = -2
        const val TYPE_PROMOTIONS = -3
    }
}
