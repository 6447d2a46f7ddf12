/*
 * Pairs promotion rows with a totalCount kept independently of items.size.
 */
package ua.raldara.shopapp.presentation.model.promotion

data class CrmPromotionModel(
    val items: List<CrmPromotionListModel>,
    val totalCount: Int
)
