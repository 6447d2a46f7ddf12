/*
 * Shows either a remote page or a given HTML string in a WebView, and runs a payment flow when
 * form fields or result URLs arrive in the Intent extras. getIntent packs the extras that onCreate
 * reads back; onCreate picks a mode, installs back handling, configures the WebView and starts
 * loading by a GET with headers, a POST of a url-encoded form, or an OkHttp POST whose final URL
 * is then shown. The WebViewClient compares the path of each navigation with the success, failure
 * and back URLs and closes the screen, setting RESULT_OK only on success. Two back callbacks share
 * the activity's dispatcher, and the result branches remove both before calling onBackPressed so
 * it reaches the default finish.
 */
package ua.raldara.shopapp.presentation.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.WebViewActivityLayoutBinding
import ua.raldara.shopapp.presentation.model.checkout.HeaderModel
import ua.raldara.shopapp.presentation.ui.main.checkout.PaymentBackDialog
import ua.raldara.shopapp.presentation.ui.main.checkout.PaymentErrorDialog

class WebViewActivity : BaseShopAppActivity<WebViewActivityLayoutBinding>() {

    /**
     * Read from the BACK_NAVIGATION extra; when true and no form was posted, back steps through
     * the WebView history before the screen finishes.
     */
    private var allowBackNavigation: Boolean = false
    private var isPaymentMode: Boolean = false


    /**
     * Confirmation callback, registered only when a form body was posted. Its dialog callback
     * removes this callback before calling onBackPressed, so the second pass is not intercepted
     * again and falls through to later handlers or the default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            PaymentBackDialog.getInstance(
                backPressedCallback = {
                    remove()
                    onBackPressed()
                }
            ).show(supportFragmentManager)
        }
    }

    /**
     * History callback, registered only when no form body was built and allowBackNavigation is
     * true; it goes back one page while the WebView has history, otherwise it closes the screen.
     */
    private val onNavigationBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (allowBackNavigation && binding?.webView?.canGoBack() == true) {
                binding?.webView?.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = WebViewActivityLayoutBinding.inflate(inflater)
    }

    /**
     * Link takes precedence over content, and with neither the activity finishes at once. Headers
     * are copied into a map for WebView.loadUrl; if two headers share a name, the later one wins.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra(TITLE)
        val link = intent.getStringExtra(LINK_TO_OPEN)
        val content = intent.getStringExtra(CONTENT_TO_SHOW)
        val data = intent.getStringExtra(DATA)
        val signature = intent.getStringExtra(SIGNATURE)
        val backUrl = intent.getStringExtra(BACK_URL)
        val failureUrl = intent.getStringExtra(FAILURE_URL)
        val successUrl = intent.getStringExtra(SUCCESS_URL)
        val paymentType = intent.getStringExtra(PAYMENT_TYPE)
        // The safe cast yields null when the extra is absent, so no headers are sent in that case.
        val headers = intent.getSerializableExtra(HEADERS) as? ArrayList<HeaderModel>
        // Defaults to true when the extra is missing, so links are followed unless a caller turns
        // this off.
        val allowLinks = intent.getBooleanExtra(ALLOW_LINKS, true)
        allowBackNavigation = intent.getBooleanExtra(BACK_NAVIGATION, false)
        isPaymentMode = data != null || signature != null || successUrl != null
        val headersMap = HashMap<String, String>()
        headers?.forEach {
            headersMap[it.name] = it.value
        }

        binding?.toolbar?.title = title
        when {
            link != null -> {
                // Form body built only from the non-blank payment fields
                val postData =
                    "${if (!data.isNullOrBlank()) "data=%1\$s" else ""}${if (data != null && signature != null && !data.isBlank() && !signature.isBlank()) "&" else ""}${if (!signature.isNullOrBlank()) "signature=%2\$s" else ""}"
                // Example: data "a b" and signature "x" give the template
                // "data=%1$s&signature=%2$s" and the body "data=a+b&signature=x". With only the
                // signature set, the template uses just %2$s, giving "signature=x". When both are
                // blank the body is empty.
                val formattedPostData = if (!data.isNullOrBlank() || !signature.isNullOrBlank()) {
                    String.format(
                        Locale.US,
                        postData,
                        URLEncoder.encode(data ?: "", "UTF-8"),
                        URLEncoder.encode(signature ?: "", "UTF-8")
                    )
                } else {
                    ""
                }

                // A posted form gets the confirmation dialog on back. Otherwise history navigation
                // is used only if it was requested, and with neither no callback is added, so back
                // simply finishes.
                if (formattedPostData.isNotBlank()) {
                    initBackPressedCallback()
                } else if (allowBackNavigation) {
                    initBackNavigationCallback()
                }

                // The toolbar arrow follows the same three cases as system back: dialog, history
                // callback through the dispatcher, or finish.
                binding?.toolbar?.setNavigationOnClickListener {
                    when {
                        formattedPostData.isNotBlank() -> {
                            onBackPressedCallback.handleOnBackPressed()
                        }

                        allowBackNavigation -> {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        else -> {
                            finish()
                        }
                    }
                }

                binding?.webView?.apply {
                    // Every stored cookie is removed and the change is flushed before loading, so
                    // the page does not see cookies from earlier sessions.
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    // HTTP subresources on an HTTPS page are blocked.
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
                    settings.javaScriptEnabled = true
                    settings.databaseEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {

                        // Returning true for every URL means the WebView never follows a
                        // navigation by itself. Only the allowLinks branch loads it again, so with
                        // allowLinks false, links that match no result URL do nothing. Success is
                        // checked first, so a path that matches several result URLs counts as
                        // success.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            url?.let {
                                when {
                                    urlContainPart(it, successUrl) -> {
                                        // The confirmation and history callbacks are removed first
                                        // so that leaving here does not open the back dialog again
                                        // or step back in the page.
                                        onBackPressedCallback.remove()
                                        onNavigationBackPressedCallback.remove()
                                        // Only success sets a result; the failure and back
                                        // branches leave the default result unchanged.
                                        setResult(RESULT_OK)
                                        view?.stopLoading()
                                        onBackPressed()
                                    }

                                    // Loading stops right away, but the screen closes only when
                                    // the error dialog is dismissed.
                                    urlContainPart(it, failureUrl) -> {
                                        view?.stopLoading()
                                        PaymentErrorDialog.getInstance(
                                            dismissCallback = {
                                                onBackPressedCallback.remove()
                                                onNavigationBackPressedCallback.remove()
                                                view?.stopLoading()
                                                onBackPressed()
                                            }
                                        ).show(supportFragmentManager)
                                    }

                                    urlContainPart(it, backUrl) -> {
                                        onBackPressedCallback.remove()
                                        onNavigationBackPressedCallback.remove()
                                        view?.stopLoading()
                                        onBackPressed()
                                    }

                                    allowLinks -> {
                                        view?.loadUrl(url)
                                    }
                                }
                            }
                            return true
                        }
                    }

                    // This payment type skips the WebView POST. The raw data, not the encoded
                    // form, is sent through OkHttp together with the headers.
                    if (paymentType == "tranzzo") {
                        doTranzzoRequest(link, data ?: "", headers)
                    } else {
                        if (formattedPostData.isBlank()) {
                            Timber.tag("TEST_TAG").d("webView load url = $link")
                            // postUrl has no header parameter, so headers are sent only with this
                            // GET load.
                            loadUrl(link, headersMap)
                        } else {
                            postUrl(link, formattedPostData.toByteArray())
                        }
                    }
                }
            }

            // Used only when no link is given; the fixed base URL lets relative references in the
            // HTML resolve.
            content != null -> {
                binding?.webView?.loadDataWithBaseURL(
                    "https://shop.example/",
                    content,
                    "text/html",
                    "utf-8",
                    null
                )
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * Runs on OkHttp's background thread with a new client each time; the body is the data string
     * with no media type. On a response it loads a URL into the WebView through the main looper,
     * because WebView must be used on the UI thread.
     */
    private fun doTranzzoRequest(url: String, data: String, headers: ArrayList<HeaderModel>?) {
        val client = OkHttpClient.Builder().build()
        val body = data.toRequestBody()
        val request = Request.Builder().method("POST", body).url(url).apply {
            headers?.forEach {
                addHeader(it.name, it.value)
            }
        }.build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // The response's request is the last one OkHttp sent, after any redirects, so a
                // POST to A that redirects to B loads B in the WebView.
                val responseText = response.request.url.toString()
                val mainHandler = Handler(Looper.getMainLooper())

                mainHandler.post {
                    binding?.webView?.loadUrl(responseText)
                }
            }
        })
    }

    /**
     * Adds the callback only when the dispatcher has no enabled callback yet, so repeated calls
     * cannot register it twice.
     */
    private fun initBackPressedCallback() {
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }
    }

    /**
     * The dispatcher gives the most recently added enabled callback priority, so this one handles
     * back ahead of earlier callbacks.
     */
    private fun initBackNavigationCallback() {
        onBackPressedDispatcher.addCallback(onNavigationBackPressedCallback)
    }

    private fun urlContainPart(url: String, part: String?): Boolean {
        return if (part == null) false else Uri.parse(url)?.path == Uri.parse(part)?.path
    }

    /**
     * Extra keys shared by getIntent and onCreate; a key changed in one place must be changed in
     * the other.
     */
    companion object {
        private const val TITLE = "title"
        private const val LINK_TO_OPEN = "link_data"
        private const val CONTENT_TO_SHOW = "content"
        private const val DATA = "data"
        private const val SIGNATURE = "signature"
        private const val BACK_URL = "back_url"
        private const val FAILURE_URL = "failure_url"
        private const val SUCCESS_URL = "success_url"
        private const val PAYMENT_TYPE = "payment_type"
        private const val HEADERS = "headers"
        private const val ALLOW_LINKS = "allow-links"
        private const val BACK_NAVIGATION = "back-navigation"

        /**
         * Every extra is written even when it is null, and a null string reads back as null, so
         * onCreate treats it as absent. The headers list is stored as a Serializable.
         */
        fun getIntent(
            context: Context,
            title: String?,
            link: String? = null,
            content: String? = null,
            data: String? = null,
            signature: String? = null,
            backUrl: String? = null,
            successUrl: String? = null,
            failureUrl: String? = null,
            paymentType: String? = null,
            headers: ArrayList<HeaderModel>? = null,
            allowLinks: Boolean = true,
            withBackNavigation: Boolean = false
        ): Intent =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(LINK_TO_OPEN, link)
                putExtra(CONTENT_TO_SHOW, content)
                putExtra(TITLE, title)
                putExtra(DATA, data)
                putExtra(SIGNATURE, signature)
                putExtra(BACK_URL, backUrl)
                putExtra(SUCCESS_URL, successUrl)
                putExtra(FAILURE_URL, failureUrl)
                putExtra(PAYMENT_TYPE, paymentType)
                putExtra(HEADERS, headers)
                putExtra(ALLOW_LINKS, allowLinks)
                putExtra(BACK_NAVIGATION, withBackNavigation)
            }
    }
}
