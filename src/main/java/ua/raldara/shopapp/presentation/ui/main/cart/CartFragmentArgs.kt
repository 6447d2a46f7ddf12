/*
 * Holds the cart screen's single closeBtn navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Reading from either source yields false when the key
 * is absent.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CartFragmentArgs(
  public val closeBtn: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("closeBtn", this.closeBtn)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("closeBtn", this.closeBtn)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CartFragmentArgs {
      bundle.classLoader = CartFragmentArgs::class.java.classLoader
      val __closeBtn : Boolean
      // A missing key falls back to false, which matches the constructor default, so callers may
      // leave the argument out.
      if (bundle.containsKey("closeBtn")) {
        __closeBtn = bundle.getBoolean("closeBtn")
      } else {
        __closeBtn = false
      }
      return CartFragmentArgs(__closeBtn)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartFragmentArgs {
      val __closeBtn : Boolean?
      if (savedStateHandle.contains("closeBtn")) {
        __closeBtn = savedStateHandle["closeBtn"]
        // Unlike the Bundle path, a key that is present but holds null throws, because the
        // property is non-null.
        if (__closeBtn == null) {
          throw IllegalArgumentException("Argument \"closeBtn\" of type boolean does not support null values")
        }
      } else {
        __closeBtn = false
      }
      return CartFragmentArgs(__closeBtn)
    }
  }
}
