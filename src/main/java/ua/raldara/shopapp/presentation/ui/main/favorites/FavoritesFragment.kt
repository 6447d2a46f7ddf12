/*
 * Shows the user's favorite products in a two-column grid and recently seen products in a
 * horizontal strip, with cart, favorite and clear-all actions. The fragment observes four LiveData
 * streams from FavoritesViewModel and renders them. Each cart or favorite action first opens the
 * fullscreen progress dialog and then calls the view model. Incoming favorites, seen products or
 * failures hide that dialog and the swipe-refresh spinner. Guests get only the empty state and no
 * data request, and a network failure before the first load opens the no-connection screen.
 */
package ua.raldara.shopapp.presentation.ui.main.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onClick
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.FavoritesFragmentBinding
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.showCartToast
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class FavoritesFragment : BaseShopAppFragment<FavoritesFragmentBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    // region Properties
    private val viewModel by viewModels<FavoritesViewModel>()
    /**
     * Kept as fields and created only when null in setupLayout, so they keep their items when the
     * view is recreated.
     */
    private var seenProductsAdapter: ProductsAdapter? = null
    private var productsAdapter: ProductsAdapter? = null
    /**
     * Registered in a property initializer so registration happens before the fragment starts. The
     * result is ignored and any return from the no-connection screen triggers a reload.
     */
    private val noConnectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.refresh()
    }
    // endregion

    // region Functions implementation
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = FavoritesFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            this@FavoritesFragment.failure(failure, ::processError)
            this@FavoritesFragment.observe(favoritesLiveData, ::showFavorites)
            this@FavoritesFragment.observe(seenLiveData, ::showSeenProducts)
            this@FavoritesFragment.observe(toastLiveData, ::showCartToast)
        }

        // Guests get no initial load and no refresh listener, so pulling to refresh does nothing
        // for them.
        if (viewModel.isAuthenticated()) {
            viewModel.refresh()
            binding?.swipeRefresh?.setOnRefreshListener { viewModel.refresh() }
        } else {
            setEmptyState(true)
        }
    }

    override fun FavoritesFragmentBinding.setupLayout() {
        binding?.clearAll?.onClick { onClear() }
        // Closes the host activity when it is FavoritesActivity; otherwise it pops the navigation
        // back stack.
        back.onSingleClick {
            if (parentActivity is FavoritesActivity) parentActivity.finish()
            else findNavController().navigateUp()
        }
        products.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)

            // One margin value is shared by both decorations so horizontal and vertical gaps
            // between grid cells match.
            val margin = this@FavoritesFragment.resources.getDimension(R.dimen.normal_4dp)
            addItemDecoration(HorizontalMarginItemDecoration(margin, true))
            addItemDecoration(VerticalMarginItemDecoration(margin, true))

            if (productsAdapter == null) {
                productsAdapter = ProductsAdapter(
                    emptyList(),
                    LayoutType.VERTICAL,
                    true,
                    true
                ).apply {
                    onProductClicked = { startActivity(ProductActivity.getIntent(requireContext(), it.id)) }
                    onCartClicked = { product -> addToCart(product) }
                    onPlusClicked = { product -> addToCart(product) }
                    onMinusClicked = { product -> removeFromCart(product) }
                    onUnavailableCartClicked = { showProductUnavailableToast() }
                    // In the favorites grid, delete goes through the favorite toggle, which
                    // removes the product from the list.
                    onDeleteClicked = { product -> favorite(product) }
                    isBigCells = true
                }
            }

            if (seenProductsAdapter == null) {
                seenProductsAdapter = ProductsAdapter(emptyList(), LayoutType.HORIZONTAL).apply {
                    onProductClicked = { startActivity(ProductActivity.getIntent(requireContext(), it.id)) }
                    onFavoriteClicked = { product -> favorite(product) }
                    onCartClicked = { product -> addToCart(product) }
                    onPlusClicked = { product -> addToCart(product) }
                    onMinusClicked = { product -> removeFromCart(product) }
                    onUnavailableCartClicked = { showProductUnavailableToast() }
                    isFullWidth = false
                }
            }

            seenProducts.addItemDecoration(HorizontalMarginItemDecoration(8f, true))
            seenProducts.adapter = seenProductsAdapter

            // While the favorites adapter has no items, a skeleton adapter with 10 placeholder
            // cells is shown. showSeenProducts swaps in the real adapter.
            products.adapter = if (productsAdapter?.itemCount == 0) SkeletonAdapter(R.layout.skeleton_product_horizontal_layout, 10) else productsAdapter
        }
    }
    // endregion

    // region Functions
    override fun processError(failure: Failure?) {
        // Any failure ends the loading indicators, whichever request failed.
        hideRefreshProgress()
        failure?.let {
            when (it) {
                is Failure.NetworkConnection -> {
                    // Before anything has loaded, a connection failure opens the no-connection
                    // screen. Afterwards, the base class handles it like any other failure.
                    if (!viewModel.isLoaded()) noConnectionLauncher.launch(Intent(requireContext(), NoConnectionActivity::class.java))
                    else super.processError(it)
                }
                else -> super.processError(it)
            }
            // LiveData keeps its last value and redelivers it to new observers, so it is reset to
            // null to stop the same failure being handled again. The null value is then skipped by
            // the let above.
            viewModel.failure.postValue(null)
        }
    }

    private fun hideRefreshProgress() {
        binding?.swipeRefresh?.apply { if (isRefreshing) binding?.swipeRefresh?.isRefreshing = false }
        dismissProgress()
    }

    /**
     * A null list is ignored. An empty list shows the empty state and clears the counter. For
     * example, three favorites call setCount(3, true).
     */
    fun showFavorites(data: List<NewProductModel>?) {
        hideRefreshProgress()
        data?.let { list ->
            binding?.run {
                setEmptyState(list.isEmpty())
                productsAdapter?.replaceItems(list)
                if (list.isNotEmpty()) counter.setCount(list.size, true)
                else counter.setCount(null)
            }
        }
    }

    /**
     * true hides the grid and the clear-all button and shows the empty view; false does the
     * reverse.
     */
    private fun setEmptyState(state: Boolean) {
        binding?.apply {
            clearAll.isVisible = !state
            emptyView.isVisible = state
            products.isGone = state
        }
    }

    /**
     * With an empty list, the seen label and strip are hidden and the spacer is removed.
     */
    fun showSeenProducts(data: List<NewProductModel>?) {
        hideRefreshProgress()
        data?.let {
            binding?.apply {
                seenProductsLabel.isVisible = it.isNotEmpty()
                seenProducts.isVisible = it.isNotEmpty()
                spacer.isGone = it.isEmpty()
                seenProductsAdapter?.replaceItems(it)
                // The skeleton is replaced here, when seen products arrive, not when favorites
                // arrive.
                if (products.adapter is SkeletonAdapter) products.adapter = productsAdapter
            }
        }
    }

    private fun showProductUnavailableToast() {
        binding?.root?.let { it.customToast(R.string.product_not_available).show() }
    }

    fun onClear() {
        // Only the confirm button clears the favorites; dismissing the sheet changes nothing.
        ConfirmBottomSheetDialog(
            titleValue = getString(R.string.clear_favorites_dialog_title),
            okTitle = getString(R.string.clear_cart),
            subtitleValue = getString(R.string.clear_items_dialog_content),
            onOkListener = { viewModel.clear() }
        ).show(childFragmentManager)
    }

    fun favorite(product: NewProductModel) {
        // Guests get a dialog offering sign-in instead of a toggle, and no progress dialog is
        // shown.
        if (!viewModel.isAuthenticated()) {
            GuestAuthorizationDialog.getInstance {
                startActivity(Intent(requireActivity(), UserAuthorizationActivity::class.java))
            }.show(childFragmentManager)
        }
        else {
            // The progress dialog stays until the view model emits favorites, seen products or a
            // failure.
            showProgress(childFragmentManager)
            viewModel.toggleFavorite(product)
        }
    }

    fun showCartToast(@StringRes stringResId: Int?) {
        // Hands the toast resource to the shared showCartToast extension along with the current
        // binding.
        viewModel.toastLiveData.showCartToast(binding, stringResId)
    }

    fun addToCart(product: NewProductModel) {
        // Adding and removing from the cart follow the same pattern: show progress, then call the
        // view model, whose result or failure hides it.
        showProgress(childFragmentManager)
        viewModel.addToCart(product)
    }

    fun removeFromCart(product: NewProductModel) {
        showProgress(childFragmentManager)
        viewModel.removeFromCart(product)
    }
    // endregion
}
