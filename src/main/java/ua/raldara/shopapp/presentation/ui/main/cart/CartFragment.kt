/*
 * Shows the shopping cart: the cart's products, recommended and recently viewed products, prices,
 * discounts, promos and the checkout button, all drawn from one FullCartModel. Every load goes
 * through getCart, which shows progress and asks CartViewModel for data; the model's LiveData then
 * calls handleFullCartData, which fills the adapters and views and hides progress. Product actions
 * from the three lists go to the view model the same way, so each action also ends in a fresh cart
 * render. Whether the host is CheckoutActivity changes the behaviour throughout: package items and
 * the package subtotal are kept, products cannot be opened, and the order button returns to
 * checkout.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.setVisibleOrGone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.databinding.CartFragmentLayoutBinding
import ua.raldara.shopapp.presentation.adapters.AppliedDiscountsAdapter
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.SalesRulesAdapter
import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter
import ua.raldara.shopapp.presentation.model.cart.CartProductModel
import ua.raldara.shopapp.presentation.model.cart.CustomerCartModel
import ua.raldara.shopapp.presentation.model.cart.DiscountsModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel
import ua.raldara.shopapp.presentation.model.cart.SalesRulesModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.checkout.CheckoutActivity
import ua.raldara.shopapp.presentation.ui.main.favorites.ConfirmBottomSheetDialog
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.showCartToast
import ua.raldara.shopapp.tools.toPrettyPrice
import ua.raldara.shopapp.tools.app_extensions.getDiscountsSum
import ua.raldara.shopapp.tools.app_extensions.hasErrors
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.view.MiddleDividerItemDecoration

class CartFragment : BaseShopAppFragment<CartFragmentLayoutBinding>() {

    /**
     * Navigation arguments; closeBtn decides whether the close button is shown.
     */
    val args: CartFragmentArgs by navArgs()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CartFragmentLayoutBinding.inflate(inflater)
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment and not just its view.
     */
    internal val cartViewModel: CartViewModel by viewModels()
    /**
     * Injected through Koin and used here only for the LiveData of the local cart quantity.
     */
    private val cartRepository: CartRepository by inject()

    /**
     * Both callbacks reload the cart, so changes made on the product screen show up whichever way
     * it closes.
     */
    private val openProductLauncher = createStartActivityFoResultLauncher(
        { getCart() },
        {
            getCart()
        }
    )

    /**
     * When checkout returns and the shop is offline, the host activity's online flag follows the
     * stored shop, as the Other tab's does, and it is sent to the main tab instead of reloading the
     * cart. Otherwise the cart is reloaded. The cast assumes the offline case only occurs inside
     * MainActivity.
     */
    private val openCheckoutLauncher = createStartActivityFoResultLauncher(
        {
            if (cartViewModel.isOfflineShop) {
                val activity = parentActivity as MainActivity
                activity.setShopOnline(!cartViewModel.isOfflineShop)
                activity.navigateToTab(R.id.nav_graph_main)
            } else {
                getCart()
            }
        },
        {
            getCart()
        }
    )

    /**
     * Registers the observers before the first getCart so the first result is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends an empty result under this key each time the view is created, so a listener on the
        // parent fragment manager hears that the cart was shown.
        setFragmentResult("carFragmentRequestCode", bundleOf())
        observe(cartViewModel.fullCartLiveData, ::handleFullCartData)
        observe(cartViewModel.toastLiveData, ::showToast)
        failure(cartViewModel.failure, ::processError)
        // Restart the pending cart refresh whenever the local quantity changes
        cartRepository.getLocalQuantity(isPackageVisible()).distinctUntilChanged().observe(viewLifecycleOwner) {
            // Cancels the previous refresh job if it is still active before starting a new one.
            counterUpdater?.cancel()
            counterUpdater = lifecycleScope.launch {
                getCart()
            }
        }
        getCart()
    }

    /**
     * Holds the latest refresh job started by a quantity change; null until the first change.
     */
    private var counterUpdater: Job? = null

    /**
     * True only when the fragment sits in CheckoutActivity; package items, the package subtotal
     * and product opening all depend on it.
     */
    private fun isPackageVisible(): Boolean {
        val activity = this.parentActivity
        return activity is CheckoutActivity
    }

    /**
     * Runs on the binding receiver but works through the nullable binding property.
     */
    override fun CartFragmentLayoutBinding.setupLayout() {
        binding?.apply {
            closeBtn.setVisibleOrGone(args.closeBtn)
            closeBtn.onSingleClick {
                findNavController().popBackStack()
            }

            cartRv.addItemDecoration(
                MiddleDividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                ).apply {
                    dividerColor = ContextCompat.getColor(requireContext(), R.color.gray_300)
                }
            )

            setSkeletonsAdapters()

            // Only adds the margin decoration when none exists, so running this setup again on the
            // same views does not stack margins.
            if (recommendedRv.itemDecorationCount == 0) {
                val d = resources.getDimension(R.dimen.normal_8dp)
                recommendedRv.addItemDecoration(HorizontalMarginItemDecoration(d, fixSpacingAtMargin = true))
            }
            if (viewedRv.itemDecorationCount == 0) {
                viewedRv.addItemDecoration(HorizontalMarginItemDecoration(8F, false))
            }

            // Inside checkout the same button only returns to checkout, so its label changes to
            // match.
            if (requireActivity() is CheckoutActivity) {
                createOrderBtn.text = getString(R.string.back_to_checkout)
            } else {
                createOrderBtn.text = getString(R.string.create_order)
            }

            closeBtn.onSingleClick {
                onBackPressed()
            }

            clearCart.onSingleClick {
                // The cart is cleared only after the user confirms in the bottom sheet; progress
                // stays until the view model posts the emptied cart.
                ConfirmBottomSheetDialog(
                    titleValue = getString(R.string.clear_cart_dialog_title),
                    okTitle = getString(R.string.clear_cart),
                    subtitleValue = getString(R.string.clear_items_dialog_content),
                    onOkListener = {
                        showProgress()
                        cartViewModel.clearCart()
                    }
                ).show(childFragmentManager)
            }

            createOrderBtn.onSingleClick {
                // Must match the label chosen above: in checkout it goes back, elsewhere it starts
                // checkout through the launcher whose result handling is described above.
                if (requireActivity() is CheckoutActivity) {
                    onBackPressed()
                } else {
                    openCheckoutLauncher.launch(
                        Intent(
                            requireContext(),
                            CheckoutActivity::class.java
                        )
                    )
                }
            }

            swipeRefresh.setOnRefreshListener {
                getCart()
            }

            // Returning true blocks pull-to-refresh, so refresh starts only when the motion layout
            // is in its expanded state and the scroll container is at its top.
            swipeRefresh.setOnChildScrollUpCallback { _, _ ->
                motionLayout.currentState != R.id.expanded || scrollContainer.scrollY > 0
            }

            val d = resources.getDimension(R.dimen.normal_8dp)
            salesRulesRv.addItemDecoration(VerticalMarginItemDecoration(d))
            appliedDiscountsRv.addItemDecoration(VerticalMarginItemDecoration(d))
        }
    }

    /**
     * Placeholder rows shown until the first cart arrives: 4 for the cart list and 10 each for the
     * recommended and viewed lists.
     */
    internal fun setSkeletonsAdapters() {
        binding?.apply {
            cartRv.adapter = SkeletonAdapter(
                R.layout.skeleton_product_horizontal_layout,
                4
            )
            recommendedRv.adapter = SkeletonAdapter(
                R.layout.skeleton_product_vertical_layout,
                10
            )
            viewedRv.adapter = SkeletonAdapter(
                R.layout.skeleton_product_vertical_layout,
                10
            )
        }
    }

    /**
     * Replaces the skeletons with the real adapters; the checks keep a list from being reassigned
     * to the adapter it already has on every cart update.
     */
    private fun setProductsAdapters() {
        binding?.apply {
            if (cartRv.adapter != cartAdapter) {
                cartRv.adapter = cartAdapter
            }
            if (recommendedRv.adapter != recommendedAdapter) {
                recommendedRv.adapter = recommendedAdapter
            }
            if (viewedRv.adapter != viewedAdapter) {
                viewedRv.adapter = viewedAdapter
            }
        }
    }

    /**
     * Every reload goes through here, so progress is always shown before the request.
     */
    private fun getCart() {
        showProgress()
        cartViewModel.getCartData()
    }

    /**
     * Built on first use; the click lambdas are read once here, so each getter below yields the
     * handler the adapter keeps.
     */
    private val cartAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            layoutType = LayoutType.CART,
            showDeleteButton = true
        ).apply {
            onProductClicked = cartAdapterProductClicked
            onCartClicked = cartAdapterCartClicked
            onFavoriteClicked = cartAdapterFavoriteClicked
            onPlusClicked = cartAdapterPlusClicked
            onMinusClicked = cartAdapterMinusClicked
            onDeleteClicked = cartAdapterDeleteClicked
        }
    }

    private val cartAdapterProductClicked: (product: NewProductModel) -> Unit
        get() = {
            openProduct(it)
        }

    private val viewedAdapterProductClicked: (product: NewProductModel) -> Unit
        get() = {
            openProduct(it)
        }

    private val recommendedAdapterProductClicked: (product: NewProductModel) -> Unit
        get() = {
            openProduct(it)
        }

    /**
     * In the cart list the cart button takes one unit away instead of adding, unlike the other two
     * lists.
     */
    private val cartAdapterCartClicked: (product: NewProductModel) -> Unit
        get() = {
            removeFromCard(it)
        }

    private val viewedAdapterCartClicked: (product: NewProductModel) -> Unit
        get() = {
            addToCart(it)
        }

    private val recommendedAdapterCartClicked: (product: NewProductModel) -> Unit
        get() = {
            addToCart(it)
        }

    private val cartAdapterFavoriteClicked: (product: NewProductModel) -> Unit
        get() = {
            favorite(it)
        }

    private val viewedAdapterFavoriteClicked: (product: NewProductModel) -> Unit
        get() = {
            favorite(it)
        }

    private val recommendedAdapterFavoriteClicked: (product: NewProductModel) -> Unit
        get() = {
            favorite(it)
        }

    private val cartAdapterPlusClicked: (NewProductModel) -> Unit
        get() = {
            addToCart(it)
        }

    private val viewedAdapterPlusClicked: (NewProductModel) -> Unit
        get() = {
            addToCart(it)
        }

    private val recommendedAdapterPlusClicked: (NewProductModel) -> Unit
        get() = {
            addToCart(it)
        }

    private val cartAdapterMinusClicked: (NewProductModel) -> Unit
        get() = {
            removeFromCard(it)
        }

    private val viewedAdapterMinusClicked: (NewProductModel) -> Unit
        get() = {
            removeFromCard(it)
        }

    private val recommendedAdapterMinusClicked: (NewProductModel) -> Unit
        get() = {
            removeFromCard(it)
        }

    /**
     * Only the cart list has a delete action, which takes the whole product out via
     * removeProductFromCart rather than one unit.
     */
    private val cartAdapterDeleteClicked: (NewProductModel) -> Unit
        get() = {
            deleteFromCard(it)
        }

    /**
     * Viewed and recommended adapters are alike except for their data; in both, the cart and plus
     * buttons add one unit.
     */
    private val viewedAdapter: ProductsAdapter by lazy {
        ProductsAdapter(layoutType = LayoutType.HORIZONTAL).apply {
            isFullWidth = false
            onProductClicked = viewedAdapterProductClicked
            onCartClicked = viewedAdapterCartClicked
            onFavoriteClicked = viewedAdapterFavoriteClicked
            onPlusClicked = viewedAdapterPlusClicked
            onMinusClicked = viewedAdapterMinusClicked
        }
    }
    private val recommendedAdapter: ProductsAdapter by lazy {
        ProductsAdapter(layoutType = LayoutType.HORIZONTAL).apply {
            isFullWidth = false
            onProductClicked = recommendedAdapterProductClicked
            onCartClicked = recommendedAdapterCartClicked
            onFavoriteClicked = recommendedAdapterFavoriteClicked
            onPlusClicked = recommendedAdapterPlusClicked
            onMinusClicked = recommendedAdapterMinusClicked
        }
    }

    /**
     * Renders one cart result; any missing part (null model, cart or list) falls back to the empty
     * or hidden state rather than failing.
     */
    internal fun handleFullCartData(fullCartResponseModel: FullCartModel?) {
        val customerCart = fullCartResponseModel?.customerCartModel

        val emptyCart = customerCart?.cartProducts.isNullOrEmpty()
        // In checkout an empty cart closes the activity; the rest still runs on the current
        // binding.
        if (requireActivity() is CheckoutActivity && emptyCart) {
            requireActivity().finish()
        }

        binding?.apply {
            setProductsAdapters()
            // Outside checkout package items are dropped before reaching the cart list.
            val cartProducts = processCartItems(fullCartResponseModel)
            cartAdapter.cartProducts = cartProducts
            cartAdapter.replaceItems(cartProducts?.map { it.product })

            val crossSellProducts = customerCart?.crossSellProducts
            if (!crossSellProducts.isNullOrEmpty()) {
                recommendedBlock.visible()
                recommendedAdapter.replaceItems(crossSellProducts)
            } else {
                recommendedBlock.gone()
            }

            val viewedProducts = fullCartResponseModel?.viewedProducts
            if (!viewedProducts.isNullOrEmpty()) {
                viewedBlock.visible()
                viewedAdapter.replaceItems(viewedProducts)
            } else {
                // The adapter also gets the null or empty list while its block is hidden.
                viewedAdapter.replaceItems(viewedProducts)
                viewedBlock.gone()
            }

            if (customerCart != null) {
                customerCart.prices?.apply {
                    var subtotal1 = subtotalWithDiscounts?.value
                    // Outside checkout the package cost is taken out of the shown total; e.g. a
                    // subtotal of 500 and packageSubtotal of 20 shows 480, while in checkout 500
                    // is shown.
                    if (subtotal1 != null && !isPackageVisible()) {
                        subtotal1 = subtotal1.subtract(customerCart.packageSubtotal)
                    }
                    binding?.totalPrice?.text = subtotal1?.toPrettyPrice(requireContext().getString(R.string.currency_sign_uah))
                    var subtotal = subtotalIncludingTax?.value
                    if (subtotal != null && !isPackageVisible()) {
                        subtotal = subtotal.subtract(customerCart.packageSubtotal)
                    }
                    binding?.totalProductsPrice?.text =
                        subtotal?.toPrettyPrice(requireContext().getString(R.string.currency_sign_uah))

                    // The bonus row and its hint are shown together, only when the calculated
                    // bonuses differ from BigDecimal.ZERO.
                    val totalPointsNotNull = customerCart.calculatedBonuses

                    totalPointsContainer.visibility =
                        if (totalPointsNotNull != BigDecimal.ZERO) View.VISIBLE else View.GONE
                    discountHintContainer.visibility =
                        if (totalPointsNotNull != BigDecimal.ZERO) View.VISIBLE else View.GONE
                    totalPoints.text =
                        "+" + totalPointsNotNull.toPrettyPrice(getString(R.string.currency_sign_uah))

                    // Shows only the first discount amount; a list with no entries leaves the
                    // earlier text in place.
                    discounts?.let {
                        if (it.isNotEmpty()) {
                            binding?.discountPrice?.text =
                                it[0].amount?.value?.toPrettyPrice(requireContext().getString(R.string.currency_sign_uah))
                        }
                    }
                }
            }

            // Uses the selected method of the first shipping address only; with no address or
            // method the not-yet-counted text is shown instead.
            val shippingPrice = customerCart?.shippingAddresses?.let {
                if (it.isNotEmpty()) {
                    it[0].selectedShippingMethod?.amount?.value
                } else null
            }
            if (shippingPrice != null) {
                binding?.shippingPrice?.text =
                    shippingPrice.toPrettyPrice(requireContext().getString(R.string.currency_sign_uah))
            } else {
                binding?.shippingPrice?.setText(R.string.price_not_counted_yet)
            }

            if (!customerCart?.cartProducts.isNullOrEmpty()) {
                showCartContent()
            } else {
                showEmptyCart()
            }

            // The discount container ends up hidden in both branches; only the first discount
            // amount is written to its text.
            val appliedCoupon = customerCart?.appliedCoupons
            if (!appliedCoupon.isNullOrEmpty()) {
                binding?.discountPriceContainer?.gone()
                val discounts = customerCart?.prices?.discounts?.firstOrNull()?.amount?.value
                binding?.discountPrice?.text =
                    discounts?.toPrettyPrice(requireContext().getString(R.string.currency_sign_uah))
            } else {
                binding?.discountPriceContainer?.gone()
            }

            val hasProductsInCart = !customerCart?.cartProducts.isNullOrEmpty()
            val salesRules = customerCart?.salesRules
            showSalesRules(salesRules = salesRules, hasProductsInCart = hasProductsInCart)

            showAppliedDiscounts(customerCart)

            val totalItemDiscount = customerCart?.prices?.discounts
            showTotalDiscount(totalItemDiscount)

            // Any product with errors shows the error block and disables the order button; a null
            // cart counts as no errors.
            val hasCartErrors = customerCart?.cartProducts?.any { it.hasErrors() } ?: false
            cartErrors.visibility = if (hasCartErrors) View.VISIBLE else View.GONE
            createOrderBtn.isEnabled = !hasCartErrors

            // Done last so the promo block reflects the same model as the prices above.
            handleCrmPromo(fullCartResponseModel)
        }

        hideProgress()
    }

    /**
     * A null model leaves the promo views as they were.
     */
    private fun handleCrmPromo(fullCartResponseModel: FullCartModel?) {
        fullCartResponseModel ?: return
        val cart = fullCartResponseModel.customerCartModel
        val crmPromos = cart?.appliedCrmRules ?: emptyList()
        binding?.apply {
            // The promo block is shown only when at least one CRM rule was applied; the list is
            // still passed to the view when empty.
            promoBlock.setVisibleOrGone(crmPromos.isNotEmpty())
            promoView.setPromoList(crmPromos)
            // The total row is shown only when the discount sum exists and differs from
            // BigDecimal.ZERO.
            val totalCrmDiscount = cart?.getDiscountsSum()
            crmPromoTotal.visibility =
                if (totalCrmDiscount != null && totalCrmDiscount != BigDecimal.ZERO) View.VISIBLE else View.GONE
            crmPromoDiscount.text = "-" + totalCrmDiscount?.toPrettyPrice(requireContext().getString(R.string.currency_sign_uah))
        }
    }

    /**
     * Returns null when there are no cart products, so the cart adapter gets a null list.
     */
    private fun processCartItems(fullCartResponseModel: FullCartModel?): List<CartProductModel>? {
        val cart = fullCartResponseModel?.customerCartModel?.cartProducts ?: return null
        return if (isPackageVisible()) cart else cart.filter { !it.isPackage }
    }

    /**
     * The section is shown only for a non-empty discount list; a new adapter is built on each
     * render.
     */
    private fun showAppliedDiscounts(customerCartModel: CustomerCartModel?) = binding?.apply {
        val discounts = customerCartModel?.prices?.discounts
        appliedDiscountsContainer.visibility = if (!discounts.isNullOrEmpty()) View.VISIBLE else View.GONE
        discounts?.let {
            binding?.appliedDiscountsRv?.adapter = AppliedDiscountsAdapter(it)
        }
    }

    /**
     * Sums all discount amounts, counting missing ones as zero; e.g. 30, null and 20 give 50,
     * shown with a minus sign. A null list gives zero.
     */
    private fun showTotalDiscount(discounts: List<DiscountsModel>?) = binding?.apply {
        val totalPrice: BigDecimal = discounts?.fold(
            BigDecimal.valueOf(0L)
        ) { sum, it ->
            sum.add(it.amount?.value ?: BigDecimal.ZERO)
        } ?: BigDecimal.ZERO

        // The container is hidden regardless of the sum, while its text is still updated.
        binding?.totalItemDiscountContainer?.visibility = View.GONE
        binding?.totalItemDiscount?.text =
            "-" + totalPrice.toPrettyPrice(
                getString(R.string.currency_sign_uah)
            )
    }

    /**
     * Rules with an empty description are left out; the list is shown only when some remain and
     * the cart has products.
     */
    private fun showSalesRules(salesRules: List<SalesRulesModel>?, hasProductsInCart: Boolean) = binding?.apply {
        val notEmptyRules = salesRules?.filter { it.description.isNotEmpty() }
        salesRulesRv.visibility = if (!notEmptyRules.isNullOrEmpty() && hasProductsInCart) View.VISIBLE else View.GONE
        notEmptyRules?.let {
            salesRulesRv.adapter = SalesRulesAdapter(notEmptyRules)
        }
    }

    /**
     * While the swipe indicator is spinning no second progress indicator is shown on top of it.
     */
    override fun showProgress() {
        if (binding?.swipeRefresh?.isRefreshing == true) return
        parentActivity.showProgress()
    }

    /**
     * Clears both indicators, since either may have been the one started.
     */
    override fun hideProgress() {
        binding?.swipeRefresh?.isRefreshing = false
        parentActivity.hideProgress()
    }

    /**
     * This and the three methods below follow the same path: progress first, then the view model
     * call, whose result arrives as a new cart render.
     */
    internal fun addToCart(it: NewProductModel) {
        showProgress()
        cartViewModel.addToCart(it)
    }

    internal fun removeFromCard(it: NewProductModel) {
        showProgress()
        cartViewModel.removeFromCard(it)
    }

    internal fun favorite(it: NewProductModel) {
        showProgress()
        cartViewModel.toggleFavorite(it)
    }

    internal fun deleteFromCard(it: NewProductModel) {
        showProgress()
        cartViewModel.removeProductFromCart(it)
    }

    /**
     * Products cannot be opened from the cart inside checkout; elsewhere the product screen opens
     * and the cart reloads when it returns.
     */
    internal fun openProduct(it: NewProductModel) {
        if (isPackageVisible()) {
            return
        }
        openProductLauncher.launch(ProductActivity.getIntent(requireContext(), it.id))
    }

    /**
     * Hides all price, list and action sections and scrolls back to the top so the empty-cart
     * block is in view.
     */
    private fun showEmptyCart() {
        binding?.apply {
            priceDivider.gone()
            totalPriceContainer.gone()
            priceDescriptionContainer.gone()
            cartRv.gone()
            promocodeDivider.gone()
            bottomContent.gone()
            clearCart.gone()
            emptyCartBlock.visible()
            scrollContainer.scrollY = 0
        }
    }

    /**
     * Reverses showEmptyCart, except for the scroll position, which is kept.
     */
    private fun showCartContent() {
        binding?.apply {
            priceDivider.visible()
            totalPriceContainer.visible()
            priceDescriptionContainer.visible()
            cartRv.visible()
            promocodeDivider.visible()
            bottomContent.visible()
            clearCart.visible()
            emptyCartBlock.gone()
        }
    }

    /**
     * Shows the message through the toast extension on the view model's LiveData, using the
     * current binding.
     */
    internal fun showToast(@StringRes stringId: Int?) {
        cartViewModel.toastLiveData.showCartToast(binding, stringId)
    }
}
