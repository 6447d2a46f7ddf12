/*
 * Carries the landing screen's page id and url and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "pageId" and "url". The two writers always store both keys. The
 * two readers require both keys, rebuild the object, and throw IllegalArgumentException when a key
 * is absent, when the url is null, or, when reading from a handle, when the page id is null.
 */
package ua.raldara.shopapp.presentation.ui.landing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LandingFragmentArgs(
  val pageId: Int,
  val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("pageId", this.pageId)
    result.putString("url", this.url)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pageId", this.pageId)
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LandingFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(LandingFragmentArgs::class.java.classLoader)
      val __pageId : Int
      if (bundle.containsKey("pageId")) {
        __pageId = bundle.getInt("pageId")
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // getString returns null for a key that holds null, so a present key alone does not prove
        // the url is usable; a null url is rejected here instead of reaching the non-null field.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return LandingFragmentArgs(__pageId, __url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LandingFragmentArgs {
      val __pageId : Int?
      if (savedStateHandle.contains("pageId")) {
        // The handle gives back a nullable value, so the page id is read as Int? and a stored null
        // is rejected before the constructor, which needs a plain Int.
        __pageId = savedStateHandle["pageId"]
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return LandingFragmentArgs(__pageId, __url)
    }
  }
}
