/*
 * Holds an optional incrementId argument for this screen and converts it to and from a Bundle or
 * SavedStateHandle under the key "incrementId". When the key is absent, both readers fall back to
 * the four-letter string "null", the same as the constructor default. A key that is present but
 * holds null produces a real null reference.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserOrdersListFragmentArgs(
  val incrementId: String? = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("incrementId", this.incrementId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("incrementId", this.incrementId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserOrdersListFragmentArgs {
      // Sets the class loader before reading, so that values read from the Bundle resolve against
      // this app's classes.
      bundle.classLoader = UserOrdersListFragmentArgs::class.java.classLoader
      val __incrementId : String?
      if (bundle.containsKey("incrementId")) {
        __incrementId = bundle.getString("incrementId")
      } else {
        __incrementId = "null"
      }
      return UserOrdersListFragmentArgs(__incrementId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserOrdersListFragmentArgs {
      val __incrementId : String?
      if (savedStateHandle.contains("incrementId")) {
        __incrementId = savedStateHandle["incrementId"]
      } else {
        __incrementId = "null"
      }
      return UserOrdersListFragmentArgs(__incrementId)
    }
  }
}
