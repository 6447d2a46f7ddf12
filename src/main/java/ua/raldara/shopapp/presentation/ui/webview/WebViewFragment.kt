/*
 * Shows either inline HTML or a remote page in a WebView, with the toolbar title taken from the
 * navigation arguments. Stored cookies are cleared before anything loads. Back presses and the
 * toolbar arrow go through one callback, which steps back through the WebView history first and
 * leaves the screen only when there is none.
 */
package ua.raldara.shopapp.presentation.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.WebviewFragmentBinding

class WebViewFragment : BaseShopAppFragment<WebviewFragmentBinding>() {

    private val args: WebViewFragmentArgs by navArgs()
    /**
     * Enabled from creation, so it takes every back press while registered; a null binding makes
     * the check false and falls through to navigateUp.
     */
    private val onNavigationBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding?.webView?.canGoBack() == true) {
                binding?.webView?.goBack()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = WebviewFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.title = args.title
            // The toolbar arrow reuses the back-press logic so both exits behave the same.
            toolbar.setNavigationOnClickListener {
                onNavigationBackPressedCallback.handleOnBackPressed()
            }
            // Runs before any load so the page starts without cookies left by earlier WebView
            // sessions; with a null callback the removal result is not observed.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to an external browser.
            webView.webViewClient = WebViewClient()

            webView.settings.javaScriptEnabled = true
            webView.settings.databaseEnabled = true
            webView.settings.domStorageEnabled = true
            // With a null base URL, relative links in the content have nothing to resolve against.
            args.content?.let { content ->
                webView.loadDataWithBaseURL(null, "<html><body>$content</body></html>", "text/html", "utf-8", null)
            }
            // If both arguments are set, this load is issued after the HTML one and replaces it.
            args.url?.let { url ->
                webView.loadUrl(url)
            }
        }
        initBackNavigationCallback()
    }

    /**
     * Bound to the view lifecycle, so the callback is removed with the view and added again on
     * each onViewCreated.
     */
    private fun initBackNavigationCallback() =
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onNavigationBackPressedCallback
        )

    // Compares only the path components of both URLs
    private fun urlContainPart(url: String?, part: String?): Boolean {
        if (part == null) return false
        return Uri.parse(url)?.path == Uri.parse(part)?.path
    }
}
