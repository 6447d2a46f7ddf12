/*
 * Builds the navigation actions that leave the home screen. The constructor is private, so callers
 * get them only from the companion factories. Actions with arguments are private data classes that
 * pack their fields into a Bundle under fixed keys. Actions without arguments wrap only an action
 * id. The landing action is taken from the graph-wide directions.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphMainDirections
import ua.raldara.shopapp.R

class HomeFragmentDirections private constructor() {
  private data class ShowWebView(
    val title: String,
    val content: String?,
    val url: String?
  ) : NavDirections {
    override val actionId: Int = R.id.showWebView

    /**
     * A new Bundle is built on each read. A null content or url is still stored under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ShowPromoList(
    val selectedCategory: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.showPromoList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("selectedCategory", this.selectedCategory)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToSearchResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_searchResultFragment)

    fun actionHomeFragmentToSearchFragmentMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragmentMain)

    fun showWebView(
      title: String,
      content: String?,
      url: String?
    ): NavDirections = ShowWebView(title, content, url)

    /**
     * When no category is passed, -1 is sent as selectedCategory.
     */
    fun showPromoList(selectedCategory: Int = -1): NavDirections =
        ShowPromoList(selectedCategory)

    fun showLanding(pageId: Int, url: String): NavDirections = NavGraphMainDirections.showLanding(pageId, url)
  }
}
