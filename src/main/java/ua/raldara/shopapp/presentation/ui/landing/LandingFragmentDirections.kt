/*
 * Builds the navigation actions out of the landing screen: a web view taking a title and an
 * optional content and url, and a promo list taking a selected category. Each factory returns a
 * NavDirections whose arguments getter builds a new Bundle on every read.
 */
package ua.raldara.shopapp.presentation.ui.landing

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class LandingFragmentDirections private constructor() {
  private data class ShowWebView(
    val title: String,
    val content: String?,
    val url: String?
  ) : NavDirections {
    override val actionId: Int = R.id.showWebView

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Nulls are written as they are, so both keys exist in the bundle even when content or url
      // is null.
      result.putString("content", this.content)
      result.putString("url", this.url)
      return result
    }
  }

  private data class ShowPromoList(
    val selectedCategory: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.showPromoList

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("selectedCategory", this.selectedCategory)
      return result
    }
  }

  companion object {
    fun showWebView(
      title: String,
      content: String?,
      url: String?
    ): NavDirections = ShowWebView(title, content, url)

    /**
     * With no argument, selectedCategory is -1, the same default the action class uses.
     */
    fun showPromoList(selectedCategory: Int = -1): NavDirections =
        ShowPromoList(selectedCategory)
  }
}
