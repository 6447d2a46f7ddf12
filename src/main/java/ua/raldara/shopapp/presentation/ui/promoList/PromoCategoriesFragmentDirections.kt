/*
 * Forwards the main graph's global showLanding action, so this screen can navigate to a landing
 * page by page id and url.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import androidx.navigation.NavDirections
import ua.raldara.shopapp.NavGraphMainDirections

class PromoCategoriesFragmentDirections private constructor() {
  companion object {
    fun showLanding(pageId: Int, url: String): NavDirections =
        NavGraphMainDirections.showLanding(pageId, url)
  }
}
