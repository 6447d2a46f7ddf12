/*
 * Builds NavDirections for the checkout screen's navigation actions, each pairing an action id
 * from R with a Bundle of that action's arguments.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

class CheckoutFragmentDirections private constructor() {
  /**
   * Carries closeBtn to the cart destination; it is false when the caller omits it.
   */
  private data class ActionCheckoutFragmentToCartFragment(
    public val closeBtn: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutFragment_to_cartFragment

    /**
     * A getter, so a new Bundle is built on each read; its keys are the argument names the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("closeBtn", this.closeBtn)
        return result
      }
  }

  private data class ShowWebView(
    public val title: String,
    public val content: String?,
    public val url: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.showWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // content and url may be null; putString stores the null under its key.
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    /**
     * Actions without arguments use ActionOnlyNavDirections, whose arguments Bundle is empty.
     */
    public fun actionCheckoutFragmentToCitySelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_citySelectFragment)

    public fun actionCheckoutFragmentToMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_mapFragment)

    public fun actionCheckoutFragmentToCartFragment(closeBtn: Boolean = false): NavDirections =
        ActionCheckoutFragmentToCartFragment(closeBtn)

    public fun showWebView(
      title: String,
      content: String?,
      url: String?,
    ): NavDirections = ShowWebView(title, content, url)
  }
}
