/*
 * Builds the main graph's action to a landing page, carrying its page id and url.
 */
package ua.raldara.shopapp

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.navigation.NavDirections

private data class ShowLanding(
    val pageId: Int, 
    val url: String
) : NavDirections {
  override val actionId: Int = R.id.showLanding

  /**
   * Each read builds a fresh bundle, so changing a returned bundle doesn't affect later reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("pageId", this.pageId)
      result.putString("url", this.url)
      return result
    }
}

class NavGraphMainDirections private constructor() {
  companion object {
    @NonNull
    fun showLanding(pageId: Int, url: String): NavDirections = ShowLanding(pageId, url)
  }
}
