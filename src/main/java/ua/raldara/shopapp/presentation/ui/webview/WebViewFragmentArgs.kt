/*
 * Carries a web view screen's arguments through a Bundle: toBundle writes all three under their
 * own names and fromBundle reads them back after checking the keys, so a round trip gives an equal
 * object.
 */
package ua.raldara.shopapp.presentation.ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of every showWebView action: a title, and the content or url to show.
 */
data class WebViewFragmentArgs(
  val title: String,
  val content: String?,
  val url: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("content", this.content)
    result.putString("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __title: String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // content and url are nullable but have no default, so both keys must be present.
      if (!bundle.containsKey("content")) {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      if (!bundle.containsKey("url")) {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // A present key that holds null still reads as null here, so content and url may both be
      // null.
      return WebViewFragmentArgs(__title, bundle.getString("content"), bundle.getString("url"))
    }
  }
}
