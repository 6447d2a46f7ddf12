/*
 * Pairs reviewed items with ordered items, and either list may be null.
 */
package ua.raldara.shopapp.presentation.model.review

data class ItemsReviewAndOrdersModel(
    var itemsReview: List<ItemReviewModel>?,
    var itemsOrders: List<OrderItemModel>?
)
