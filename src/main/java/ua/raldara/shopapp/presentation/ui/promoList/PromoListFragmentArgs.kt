/*
 * Carries the promo list screen's single selectedCategory argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "selectedCategory". Both readers fall back to -1 when
 * the key is absent, so -1 is the no-category value on every path, the same as the constructor
 * default.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoListFragmentArgs(
        val selectedCategory: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("selectedCategory", this.selectedCategory)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedCategory", this.selectedCategory)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): PromoListFragmentArgs {
            bundle.classLoader = PromoListFragmentArgs::class.java.classLoader
            val __selectedCategory : Int
            // A missing key yields -1; a present key is read as an Int.
            if (bundle.containsKey("selectedCategory")) {
                __selectedCategory = bundle.getInt("selectedCategory")
            } else {
                __selectedCategory = -1
            }
            return PromoListFragmentArgs(__selectedCategory)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoListFragmentArgs {
            val __selectedCategory : Int?
            if (savedStateHandle.contains("selectedCategory")) {
                __selectedCategory = savedStateHandle["selectedCategory"]
                // A key that exists but holds null is rejected, because the field is a non-null
                // Int; only an absent key falls back to -1.
                if (__selectedCategory == null) {
                    throw IllegalArgumentException("Argument \"selectedCategory\" of type integer does not support null values")
                }
            } else {
                __selectedCategory = -1
            }
            return PromoListFragmentArgs(__selectedCategory)
        }
    }
}
