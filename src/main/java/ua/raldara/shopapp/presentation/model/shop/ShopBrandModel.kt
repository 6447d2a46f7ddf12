/*
 * Holds a brand's image, title and nullable description; Parcelize generates the parceling code.
 */
package ua.raldara.shopapp.presentation.model.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopBrandModel(
    val image: String,
    val title: String,
    val description: String?
) : Parcelable
