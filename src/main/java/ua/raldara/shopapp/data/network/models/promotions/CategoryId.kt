/*
 * Holds the promotion category id from the promo_category_id key; it is null when the key is
 * absent.
 */
package ua.raldara.shopapp.data.network.models.promotions

import com.google.gson.annotations.SerializedName

data class CategoryId(
    @SerializedName("promo_category_id")
    val promoCategoryId: Int? = null
)
