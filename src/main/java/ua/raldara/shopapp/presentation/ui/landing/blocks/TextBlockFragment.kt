/*
 * Renders one landing text block made of a title, an HTML body and a read-more button. Links in
 * the body go either to the device browser or to the in-app web view destination, and read more
 * opens the full text in a separate web view activity. The model comes in through setData and is
 * read only when setupLayout runs, so it must be set before then. With no model, every view keeps
 * its layout defaults.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.setTextViewHTML
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.TextBlockFragmentBinding
import ua.raldara.shopapp.presentation.model.landing.TextBlockModel
import ua.raldara.shopapp.presentation.ui.landing.LandingFragmentDirections
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.tools.startBrowser

class TextBlockFragment : BaseShopAppFragment<TextBlockFragmentBinding>() {

    private var data: TextBlockModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated here against the container, with attachToParent false, before
        // the base onCreateView runs. This is why initViewBinding below is left empty.
        binding = TextBlockFragmentBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViewBinding(inflater: LayoutInflater) {}

    fun setData(data: TextBlockModel) {
        this.data = data
    }

    override fun TextBlockFragmentBinding.setupLayout() {
        val binding = this
        data?.let { data ->
            data.backgroundColor?.let {
                // The colour goes on both the root and the content view, so the HTML area shows
                // the same background as the block.
                binding.root.setBackgroundColor(it.toColor())
                binding.content.setBackgroundColor(it.toColor())
            }
            binding.title.text = data.title
            // A null or empty title hides the view, leaving no blank line above the body.
            binding.title.isVisible = data.title.isNullOrEmpty().not()
            // A null body becomes an empty string, so setTextViewHTML always receives text.
            val textHtml = data.textContent.orEmpty()
            binding.content.setTextViewHTML(textHtml) { link ->
                // Store links open in the external browser, everything else in the in-app web view
                when {
                    // The match is a substring test on the whole URL, so a word in the path or
                    // query also sends the link to the browser.
                    link.url.contains("google") || link.url.contains("apple") -> startBrowser(requireContext(), link.url)
                    else -> findNavController().navigate(
                        LandingFragmentDirections.showWebView("", "", link.url)
                    )
                }
            }
            // The read-more intent carries the raw body, which may be null, and not the
            // empty-string fallback used above.
            binding.readMore.onSingleClick {
                startActivity(
                    WebViewActivity.getIntent(
                        context = requireContext(),
                        title = data.title,
                        content = data.textContent
                    )
                )
            }
        }
    }
}
