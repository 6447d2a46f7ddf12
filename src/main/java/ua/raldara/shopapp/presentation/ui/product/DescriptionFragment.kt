/*
 * Shows the current product's description in a WebView, reading the product from the
 * activity-scoped ProductViewModel. The description is wrapped in a page with a device-width
 * viewport and a stylesheet link.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.view.LayoutInflater
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.ProductDescriptionFragmentBinding
import ua.raldara.shopapp.presentation.model.items.NewProductModel

class DescriptionFragment : BaseShopAppFragment<ProductDescriptionFragmentBinding>() {

    private val viewModel: ProductViewModel by activityViewModels()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductDescriptionFragmentBinding.inflate(inflater)
    }

    override fun ProductDescriptionFragmentBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        (viewModel.productLiveData.value as NewProductModel?)?.also {
            webView.webViewClient = WebViewClient()
            val html = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1'>" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"description.css\" /></head><body>" +
                    (it.description ?: "") + "</body></html>"
            // The asset base URL lets the relative description.css resolve from the app's assets
            // folder, and a null description renders an empty body.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        }
    }
}
