/*
 * Pairs an online flag with a set of brand strings; Parcelize generates the parceling code.
 */
package ua.raldara.shopapp.presentation.model.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedShopsFilters(
    val isOnline: Boolean,
    val brands: Set<String>
) : Parcelable
