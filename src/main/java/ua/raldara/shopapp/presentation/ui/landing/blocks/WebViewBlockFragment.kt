/*
 * Shows one landing-page text block: an optional title plus HTML content in a WebView that is
 * resized to fit its page, with link taps turned into app actions instead of being loaded in
 * place. The block's data arrives through setData and is read only in setupLayout, so nothing is
 * shown if it is still null there. Tapped links go through internalNavigation, which opens the
 * Play store, starts a promo call on the view model, or navigates to a full web view screen. The
 * promo call shows a progress dialog, and either a result or a failure from the view model closes
 * it again.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import ua.raldara.core.exception.Failure
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.WebviewBlockFragmentBinding
import ua.raldara.shopapp.presentation.model.landing.PromoResultModel
import ua.raldara.shopapp.presentation.model.landing.TextBlockModel
import ua.raldara.shopapp.presentation.ui.landing.LandingFragmentDirections
import ua.raldara.shopapp.presentation.ui.landing.promo.PromoSuccessDialog
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.startGooglePlay

class WebViewBlockFragment :
    BaseShopAppFragment<WebviewBlockFragmentBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Stays null until setData is called; while it is null, setupLayout leaves the layout
     * unchanged.
     */
    private var data: TextBlockModel? = null

    private val vm: WebViewBlockViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before super.onCreateView runs, which is why initViewBinding is left empty.
        binding = WebviewBlockFragmentBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        // Binding is inflated in onCreateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        vm.promoResultLiveData.observe(viewLifecycleOwner, ::handlePromoCall)
        vm.failure.observe(viewLifecycleOwner, ::processError)
    }

    /**
     * Closes the progress dialog opened by addCustomerToSegment when the promo call fails.
     */
    override fun processError(failure: Failure?) {
        super.processError(failure)
        hideProgress()
    }

    fun setData(data: TextBlockModel) {
        this.data = data
    }

    override fun WebviewBlockFragmentBinding.setupLayout() {
        data?.let {
            // The colour is applied to both the root and the WebView so the page area matches the
            // block background.
            it.backgroundColor?.let { bgColor ->
                root.setBackgroundColor(bgColor.toColor())
                content.setBackgroundColor(bgColor.toColor())
            }
            title.text = it.title
            // A null or empty title hides the view entirely, e.g. "" gives GONE.
            title.visibility = if (it.title.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Null text content becomes an empty body.
            val html = wrapHtml(it.textContent.orEmpty())
            content.run {
                setup(this)
                // The base URL lets relative links in the content resolve; taps on them are caught
                // by shouldOverrideUrlLoading.
                loadDataWithBaseURL("https://shop.example/", html, "text/html", "utf-8", null)
            }
        }
    }

    override fun showProgress() {
        showProgress(childFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    private fun setup(webView: WebView) {
        with(webView) {
            // JavaScript is required for the height script injected in onPageFinished.
            settings.javaScriptEnabled = true
            // The same WebView is passed twice: one supplies the display density, the other has
            // its layout params changed.
            addJavascriptInterface(AndroidInterface(this, this), "AndroidInterface")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // After each page load, the script takes the largest of five document height
                    // measures in CSS pixels and passes it to AndroidInterface.setHeight.
                    webView.loadUrl(
                        """
                        javascript:(function() {
                            var body = document.body;
                            var html = document.documentElement;
    
                            var height = Math.max(
                                body.scrollHeight, body.offsetHeight,
                                html.clientHeight, html.scrollHeight, html.offsetHeight
                            );
    
                            AndroidInterface.setHeight(height);
                        })()
                        """
                    )
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A request without a URL falls back to the WebView's default loading.
                    val url = request?.url?.toString() ?: return false
                    internalNavigation(url)
                    // Returning true stops the WebView from loading the URL itself, so every link
                    // handled here leaves the block's page in place.
                    return true
                }

                // Overload used on older API levels, with the same behaviour.
                @Deprecated("")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url ?: return false
                    internalNavigation(url)
                    return true
                }
            }
        }
    }

    internal fun handlePromoCall(result: PromoResultModel?) {
        // A null result is ignored and the progress dialog stays open.
        result ?: return
        hideProgress()
        PromoSuccessDialog.newInstance(result.title, result.subtitle) { it.dismiss() }
            .show(childFragmentManager)
    }

    /**
     * Wraps the HTML fragment in a full document whose html and body elements take the full
     * height.
     */
    private fun wrapHtml(body: String) = """
            <html lang="en">
            <head>
                <style>
                    html, 
                    body {
                        height: 100%;
                    }
                </style>
            </head>
            <body>$body</body>
            </html>
        """.trimIndent()

    internal fun internalNavigation(url: String) {
        Timber.d("Custom navigation for url: $url")
        // Order matters: any URL containing the Play host wins; the segment action must match
        // exactly; anything else opens the web view screen with empty title and content.
        if (isGooglePlayUrl(url)) {
            startGooglePlay(requireContext(), url)
        } else if (isAddCustomerToSegment(url)) {
            addCustomerToSegment()
        } else {
            findNavController().navigate(
                LandingFragmentDirections.showWebView(title = "", content = "", url = url)
            )
        }
    }

    private fun addCustomerToSegment() {
        // Progress is shown first and closed later by handlePromoCall or processError.
        showProgress()
        vm.doPromoCall()
    }

    private fun isGooglePlayUrl(url: String) = url.contains(GOOGLE_PLAY)

    private fun isAddCustomerToSegment(url: String) = url == ACTION_ADD_CUSTOMER

    private companion object {
        @Deprecated("")
        const val GOOGLE_PLAY = "play.google.com"

        @Deprecated("")
        const val ACTION_ADD_CUSTOMER = "action:add_customer_to_segment"
    }

    private class AndroidInterface(
        private val setupView: WebView,
        private val webView: WebView
    ) {

        @JavascriptInterface
        fun setHeight(height: Float) {
            // JavascriptInterface methods run on a WebView background thread, so layout changes
            // are posted to the UI thread.
            webView.post {
                val lp: ViewGroup.LayoutParams = webView.layoutParams
                // CSS pixels are scaled to device pixels, e.g. a height of 500 at density 2.0
                // gives 1000 px.
                lp.height = (height * setupView.resources.displayMetrics.density).toInt()
                webView.layoutParams = lp
            }
        }
    }
}
