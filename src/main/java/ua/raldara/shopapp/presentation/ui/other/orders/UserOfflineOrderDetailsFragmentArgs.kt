/*
 * Carries one required integer order id between navigation destinations under the key "id",
 * through a Bundle or a SavedStateHandle. Reading it back from either container throws
 * IllegalArgumentException when the key is absent, so the id has to be written first, for example
 * with toBundle.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class UserOfflineOrderDetailsFragmentArgs(
  public val id: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["id"] = this.id
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserOfflineOrderDetailsFragmentArgs {
      bundle.classLoader = UserOfflineOrderDetailsFragmentArgs::class.java.classLoader
      val __id : Int
      // The key is checked first because getInt returns 0 for a missing key, and that could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return UserOfflineOrderDetailsFragmentArgs(__id)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UserOfflineOrderDetailsFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // The handle can hold a null under "id" even though the property is a non-null Int, so
        // that case gets its own error.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return UserOfflineOrderDetailsFragmentArgs(__id)
    }
  }
}
