/*
 * Builds the navigation requests this fragment can issue: an action to the OTP screen with no
 * arguments, and a web-view request that packs its title, content and url into a Bundle under
 * those keys. Instances come only from the companion factories, because the constructor is
 * private.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.shopapp.R

public class PhoneInputFragmentDirections private constructor() {
  private data class ShowWebView(
    public val title: String,
    public val content: String?,
    public val url: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.showWebView

    /**
     * A new Bundle is built on every read, and a null content or url is stored as null under its
     * key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionPhoneInputFragmentToOtpInputFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneInputFragment_to_otpInputFragment)

    public fun showWebView(
      title: String,
      content: String?,
      url: String?
    ): NavDirections = ShowWebView(title, content, url)
  }
}
