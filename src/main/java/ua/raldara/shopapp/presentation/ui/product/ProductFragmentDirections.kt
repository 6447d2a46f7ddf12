/*
 * Builds the navigation actions of the product page. Attributes and reviews are plain actions. The
 * cart and web view actions are private data classes that fill a fresh Bundle each time their
 * arguments are read.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class ProductFragmentDirections private constructor() {
  private data class ShowCart(
    val closeBtn: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.showCart

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // closeBtn is always written, false by default.
        result.putBoolean("closeBtn", this.closeBtn)
        return result
      }
  }

  private data class ShowWebView(
    val title: String,
    val content: String?,
    val url: String?
  ) : NavDirections {
    override val actionId: Int = R.id.showWebView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // A null content or url is stored as null under its key, so all three keys are always
        // present.
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun showAttributes(): NavDirections = ActionOnlyNavDirections(R.id.showAttributes)

    fun showReviews(): NavDirections = ActionOnlyNavDirections(R.id.showReviews)

    fun showCart(closeBtn: Boolean = false): NavDirections = ShowCart(closeBtn)

    /**
     * The product page passes a url only, so content defaults to null.
     */
    fun showWebView(
      title: String,
      content: String? = null,
      url: String?
    ): NavDirections = ShowWebView(title, content, url)
  }
}
