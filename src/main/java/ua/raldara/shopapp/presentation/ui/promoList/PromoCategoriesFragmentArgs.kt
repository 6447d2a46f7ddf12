/*
 * Holds the one required integer navigation argument, selectedCategory, and converts it to and
 * from a Bundle or a SavedStateHandle under that same key. Both factory methods throw
 * IllegalArgumentException when the key is missing, since there is no default.
 * fromSavedStateHandle also rejects a stored null.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoCategoriesFragmentArgs(
  val selectedCategory: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectedCategory", this.selectedCategory)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedCategory", this.selectedCategory)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromoCategoriesFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = PromoCategoriesFragmentArgs::class.java.classLoader
      val __selectedCategory : Int
      if (bundle.containsKey("selectedCategory")) {
        __selectedCategory = bundle.getInt("selectedCategory")
      } else {
        throw IllegalArgumentException("Required argument \"selectedCategory\" is missing and does not have an android:defaultValue")
      }
      return PromoCategoriesFragmentArgs(__selectedCategory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCategoriesFragmentArgs {
      val __selectedCategory : Int?
      if (savedStateHandle.contains("selectedCategory")) {
        // Read as a nullable Int because a SavedStateHandle can hold null under a key that exists.
        __selectedCategory = savedStateHandle["selectedCategory"]
        if (__selectedCategory == null) {
          throw IllegalArgumentException("Argument \"selectedCategory\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedCategory\" is missing and does not have an android:defaultValue")
      }
      return PromoCategoriesFragmentArgs(__selectedCategory)
    }
  }
}
