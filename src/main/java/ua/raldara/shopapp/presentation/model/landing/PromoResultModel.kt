/*
 * Plain holder for a promo result: a required title and subtitle.
 */
package ua.raldara.shopapp.presentation.model.landing

data class PromoResultModel(
    val title: String,
    val subtitle: String
)
