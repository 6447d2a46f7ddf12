/*
 * Shows one landing block of products: an optional background colour, a title, a redirect button
 * and a product list whose layout each subclass sets in setupList. The host passes the block model
 * in with setData before the view is built. setupLayout forwards it to the view model only if the
 * view model is not yet initialized, and the view model's data stream then drives handleData. Cart
 * and favourite taps open a fullscreen progress dialog and call the view model. Each non-null data
 * emission dismisses that dialog, and toast and failure streams are observed alongside.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ProductsSliderBlockFragmentBinding
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.landing.HexColor
import ua.raldara.shopapp.presentation.model.landing.ProductBlockModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.AdvancedMenuFilterParser
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.showCartToast

abstract class BaseProductsBlockFragment : BaseShopAppFragment<ProductsSliderBlockFragmentBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Read only in setupLayout, and only while the view model is uninitialized, so a later setData
     * cannot replace data the view model already holds.
     */
    private var initialData: ProductBlockModel? = null

    /**
     * Receives the banner built from the block url when the button is tapped; it does nothing
     * until a host assigns it.
     */
    var redirectHandler: (Banner) -> Unit = {}

    private val viewModel: ProductsBlockViewModel by viewModel()

    /**
     * Built lazily so that isFullWidth, which subclasses may override, is read after construction.
     * The plus and cart taps both go to addToCart.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(listOf(), LayoutType.VERTICAL, true).apply {
            onProductClicked = this@BaseProductsBlockFragment::openProduct
            onCartClicked = this@BaseProductsBlockFragment::addToCart
            onFavoriteClicked = this@BaseProductsBlockFragment::favorite
            onPlusClicked = this@BaseProductsBlockFragment::addToCart
            onMinusClicked = this@BaseProductsBlockFragment::removeFromCart
            onUnavailableCartClicked = this@BaseProductsBlockFragment::onUnavailableClicked
            isFullWidth = this@BaseProductsBlockFragment.isFullWidth
            isBigCells = this@BaseProductsBlockFragment.isFullWidth
        }
    }

    /**
     * Also sets isBigCells on the adapter, so full-width cells are always big.
     */
    open val isFullWidth = true

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductsSliderBlockFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.data, ::handleData)
        observe(viewModel.toastLiveData, ::showToast)

        failure(viewModel.failure, ::processError)
    }

    override fun ProductsSliderBlockFragmentBinding.setupLayout() {
        // Runs before the adapter is attached, so a subclass can prepare the list first.
        setupList(this)
        products.adapter = productsAdapter
        // Skipped when the view model already holds data, so cart and favourite changes are not
        // lost when the view is rebuilt.
        if (!viewModel.isInitialized()) {
            initialData?.let { viewModel.setData(it) }
        }
    }

    abstract fun setupList(binding: ProductsSliderBlockFragmentBinding)

    override fun showProgress() = showProgress(childFragmentManager)

    override fun hideProgress() = dismissProgress()

    fun setData(data: ProductBlockModel) {
        initialData = data
    }

    private fun handleData(data: ProductBlockModel?) {
        // Null emissions are ignored and leave the dialog open.
        val model = data ?: return
        // With no colour, the background keeps whatever it had before.
        model.backgroundColor?.let { binding?.root?.setBackgroundColor(it.toColor()) }
        handleButton(model)
        handleProducts(model.products.orEmpty())
        handleTitle(model.title)
        // Closes the dialog opened by addToCart, removeFromCart or favorite.
        dismissProgress()
    }

    private fun handleButton(data: ProductBlockModel) = binding?.apply {
        // For example, an empty or null url hides the button, and its click handler cannot fire.
        button.isVisible = !data.url.isNullOrEmpty()
        button.onSingleClick {
            redirectHandler(AdvancedMenuFilterParser.createBannerObject(data.url.orEmpty()))
        }
    }

    private fun handleProducts(products: List<NewProductModel>) = binding?.apply {
        productsAdapter.replaceItems(products)
    }

    private fun handleTitle(data: String?) = binding?.apply {
        title.text = data
        title.isVisible = !data.isNullOrEmpty()
    }

    private fun openProduct(product: NewProductModel) {
        startActivity(ProductActivity.getIntent(requireContext(), product.id))
    }

    private fun onUnavailableClicked(product: NewProductModel) {
        // Does nothing once the view is gone, because the toast needs the root view.
        binding?.also {
            it.root.customToast(R.string.product_not_available).show()
        }
    }

    private fun removeFromCart(product: NewProductModel) {
        showProgress()
        viewModel.removeFromCart(product)
    }

    private fun addToCart(product: NewProductModel) {
        showProgress()
        viewModel.addToCart(product)
    }

    private fun favorite(product: NewProductModel) {
        // Guests get a dialog whose action opens authorization; no progress is shown and the view
        // model is not called.
        if (viewModel.isAuthenticated().not()) {
            GuestAuthorizationDialog.getInstance {
                startActivity(Intent(requireActivity(), UserAuthorizationActivity::class.java))
            }.show(childFragmentManager)
        } else {
            showProgress()
            viewModel.favorite(product)
        }
    }

    private fun showToast(stringResId: Int?) =
        viewModel.toastLiveData.showCartToast(binding, stringResId)
}
