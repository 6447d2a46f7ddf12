/*
 * Carries an order's nullable index and its required increment id between navigation destinations
 * under the keys "index" and "incrementId", through a Bundle or a SavedStateHandle. When reading
 * back, both keys must be present. The index may hold null, but a null incrementId throws
 * IllegalArgumentException, and so does any missing key.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class UserOrderDetailsFragmentArgs(
  public val index: String?,
  public val incrementId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A null index is stored as it is, so it comes back as null from fromBundle instead of
    // failing.
    result.putString("index", this.index)
    result.putString("incrementId", this.incrementId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["index"] = this.index
    result["incrementId"] = this.incrementId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserOrderDetailsFragmentArgs {
      bundle.classLoader = UserOrderDetailsFragmentArgs::class.java.classLoader
      val __index : String?
      if (bundle.containsKey("index")) {
        // The key must exist even when its value is null: an absent key throws, while a stored
        // null becomes a null index.
        __index = bundle.getString("index")
      } else {
        throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      val __incrementId : String?
      if (bundle.containsKey("incrementId")) {
        __incrementId = bundle.getString("incrementId")
        // A key that is present but holds null is rejected here, because incrementId is non-null.
        if (__incrementId == null) {
          throw IllegalArgumentException("Argument \"incrementId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"incrementId\" is missing and does not have an android:defaultValue")
      }
      return UserOrderDetailsFragmentArgs(__index, __incrementId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UserOrderDetailsFragmentArgs {
      val __index : String?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
      } else {
        throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      val __incrementId : String?
      if (savedStateHandle.contains("incrementId")) {
        // This mirrors fromBundle: presence is checked before the value, so a missing key and a
        // null value give different error messages.
        __incrementId = savedStateHandle["incrementId"]
        if (__incrementId == null) {
          throw IllegalArgumentException("Argument \"incrementId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"incrementId\" is missing and does not have an android:defaultValue")
      }
      return UserOrderDetailsFragmentArgs(__index, __incrementId)
    }
  }
}
