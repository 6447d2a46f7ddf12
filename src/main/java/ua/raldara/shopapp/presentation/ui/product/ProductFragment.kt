/*
 * Shows one shop product with its images, rating, reviews, attributes, description, price and cart
 * controls, and lets the user pick up to two levels of variant options. Data comes from an
 * activity-scoped view model whose LiveData the fragment observes, and each product update is
 * rendered by showProduct. The two option adapters outlive the view and hold the current
 * selection, and every render, cart action and option click reads that selection to decide which
 * product to show. Similar products, reviews, favorites and sharing are handed to the same view
 * model. Guests are sent to an authorization dialog instead.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import java.math.BigDecimal
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.NavGraphProductDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.setOrientationLandscapeOrPortrait
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onPageSelected
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.Const
import ua.raldara.shopapp.data.storage.database.tables.ProductEntity
import ua.raldara.shopapp.databinding.ProductFragmentBinding
import ua.raldara.shopapp.databinding.ProductShortDescriptionLayoutBinding
import ua.raldara.shopapp.databinding.RecyclerviewLayoutBinding
import ua.raldara.shopapp.presentation.adapters.MediaGalleryAdapter
import ua.raldara.shopapp.presentation.adapters.ProductAttributesAdapter
import ua.raldara.shopapp.presentation.adapters.ProductLabelsAdapter
import ua.raldara.shopapp.presentation.adapters.ProductOptionsAdapter
import ua.raldara.shopapp.presentation.adapters.ProductReviewsAdapter
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.adapters.RatingStyle
import ua.raldara.shopapp.presentation.adapters.SkeletonAdapter
import ua.raldara.shopapp.presentation.model.items.MediaGalleryItem
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.shopapp.tools.customToast
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalItemDecoration
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.tools.getFullUrlByKey
import ua.raldara.shopapp.tools.showCartToast
import ua.raldara.shopapp.view.ProductPurchaseButtonView

/**
 * The binding is nullable in the base class, so most view work is written as binding?.apply and
 * does nothing once the view is gone.
 */
class ProductFragment : BaseShopAppFragment<ProductFragmentBinding>() {
    /**
     * Scoped to the host activity, so productId, isLoaded and the LiveData survive when this
     * fragment's view is recreated, and the screens reached through findNavController can share
     * them.
     */
    private val viewModel: ProductViewModel by activityViewModels()

    /**
     * The selected option of the second-level adapter takes precedence over this one wherever a
     * product is chosen, in showProduct and in getSelectedSubproduct.
     */
    private lateinit var firstLevelProductOptionsAdapter: ProductOptionsAdapter
    private lateinit var secondLevelProductOptionsAdapter: ProductOptionsAdapter
    private lateinit var attributesBinding: RecyclerviewLayoutBinding
    private lateinit var shortDescriptionBinding: ProductShortDescriptionLayoutBinding
    /**
     * Reused on each scroll: getLocalVisibleRect writes the visible part of the image pager into
     * it and reports whether any part is on screen.
     */
    private val scrollBounds = Rect()

    /**
     * Whatever result the no-connection screen returns, the same product id is requested again.
     */
    private val noConnectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadProduct(viewModel.productId)
    }

    private val similarProductsAdapter: ProductsAdapter by lazy {
        ProductsAdapter().apply {
            isFullWidth = false
            // Both selections are cleared so that the next showProduct for the new product
            // re-seeds the option lists from its base options.
            onProductClicked = {
                firstLevelProductOptionsAdapter.selectedOption = null
                secondLevelProductOptionsAdapter.selectedOption = null
                viewModel.loadProduct(it.id)
            }
            onFavoriteClicked = ::toggleSimilarFavorite
            onCartClicked = ::addToCartSimilarProduct
            onPlusClicked = ::addToCartSimilarProduct
            onMinusClicked = ::removeFromCartSimilarProducts
            onUnavailableCartClicked = ::onUnavailableClicked
        }
    }

    companion object {
        private const val SHORT_DESCRIPTION_MAX_LINES = 5
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductFragmentBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false, the same call the media gallery makes with its orientationToLandscape
        // flag, so the screen opens in the non-landscape state.
        parentActivity.setOrientationLandscapeOrPortrait(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered once per view; the cart counter callback only updates the
        // counter.
        viewModel.run {
            // Failures go to processError, which also clears the failure LiveData after handling
            // it.
            failure(failure, ::processError)
            observe(productLiveData, ::showProduct)
            observe(relatedProductsLiveData, ::showRelatedProducts)
            observe(toastLiveData, ::showCartToast)
            observe(localCounters, ::updateLocalCounters)
            observe(reviewCreated, ::handleReviewCreated)
        }
        viewModel.cartCountLiveData.observe(viewLifecycleOwner) { counter ->
            binding?.cartButton?.setRedCircleCounter(counter!!)
        }
    }

    /**
     * The adapters refresh their counters first, then the current product is rendered again so the
     * cart button shows the new counts.
     */
    internal fun updateLocalCounters(list: List<ProductEntity>?) {
        secondLevelProductOptionsAdapter.updateCounters(list)
        firstLevelProductOptionsAdapter.updateCounters(list)
        showProduct(viewModel.productLiveData.value)
    }

    /**
     * This can run again when the view is recreated while the adapters, being fields, persist. The
     * decoration and adapter checks keep decorations from stacking and keep the existing
     * selection.
     */
    override fun ProductFragmentBinding.setupLayout() {
        showSkeleton(true)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuShare -> {
                    shareProduct()
                }
            }
            true
        }
        if (labels.itemDecorationCount == 0) {
            labels.addItemDecoration(
                VerticalMarginItemDecoration(
                    resources.getDimension(R.dimen.normal_2dp)
                )
            )
        }
        // Inflated without a parent and placed inside attributesBlock as its content. Its footer
        // opens the full attributes screen.
        attributesBinding = RecyclerviewLayoutBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        if (attributesBinding.list.itemDecorationCount == 0) {
            attributesBinding.list.addItemDecoration(
                VerticalItemDecoration(
                    resources.getDimension(R.dimen.normal_24dp)
                )
            )
        }
        attributesBinding.list.isNestedScrollingEnabled = false
        attributesBlock.apply {
            content = attributesBinding.root
            footerClickListener = {
                findNavController().navigate(ProductFragmentDirections.showAttributes())
            }
        }
        scrollContainer.getHitRect(scrollBounds)
        // The page indicator is shown only while some part of the image pager is visible inside
        // the scroll container.
        scrollContainer.setOnScrollChangeListener { _, _, _, _, _ ->
            imagesIndicator.visibility = if (images.getLocalVisibleRect(scrollBounds)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Restores the expanded or collapsed description state kept in the view model.
        descriptionBlock.isOpen = !viewModel.isDescriptionCollapsed
        addReview.onSingleClick { goToReviewCreate() }
        reviewButton.onSingleClick { goToReviewCreate() }
        noReviewButton.onSingleClick { goToReviewCreate() }
        if (similarProducts.itemDecorationCount == 0) {
            similarProducts.addItemDecoration(HorizontalMarginItemDecoration(8f, true))
        }
        if (!::firstLevelProductOptionsAdapter.isInitialized) {
            // A click selects the first-level option, replaces the second-level list with its
            // sub-variants and shows the chosen sub-variant's product, or the option's own product
            // when no sub-variant is available.
            firstLevelProductOptionsAdapter = ProductOptionsAdapter(onClickListener = { attribute ->
                firstLevelProductOptionsAdapter.selectedOption = attribute
                firstLevelProductOptionsAdapter.notifyDataSetChanged()
                // pre-select the first available second-level option of the chosen first-level option
                secondLevelProductOptionsAdapter.selectedOption =
                    attribute.subVariants?.firstOrNull { it.available }
                secondLevelProductOptionsAdapter.replaceItems(attribute.subVariants)
                val productToShow =
                    secondLevelProductOptionsAdapter.selectedOption?.product ?: attribute.product
                showProduct(productToShow)
            })
        }
        if (firstLevelVariants.adapter == null) {
            firstLevelVariants.adapter = firstLevelProductOptionsAdapter
        }
        if (firstLevelVariants.itemDecorationCount == 0) {
            firstLevelVariants.addItemDecoration(
                HorizontalMarginItemDecoration(resources.getDimension(R.dimen.normal_8dp))
            )
        }
        if (!::secondLevelProductOptionsAdapter.isInitialized) {
            // A second-level click only changes the selection there and shows that option's
            // product; the first-level selection is kept.
            secondLevelProductOptionsAdapter = ProductOptionsAdapter(onClickListener = { attribute ->
                secondLevelProductOptionsAdapter.selectedOption = attribute
                secondLevelProductOptionsAdapter.notifyDataSetChanged()
                showProduct(attribute.product)
            })
        }
        if (secondLevelVariants.adapter == null) {
            secondLevelVariants.adapter = secondLevelProductOptionsAdapter
        }
        if (secondLevelVariants.itemDecorationCount == 0) {
            secondLevelVariants.addItemDecoration(
                HorizontalMarginItemDecoration(resources.getDimension(R.dimen.normal_8dp))
            )
        }
    }

    override fun showProgress() {
        binding?.progress?.progressLayout?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.visibility = View.GONE
    }

    /**
     * Clearing the failure below posts null back through the observer, and the null check turns
     * that second call into a no-op.
     */
    override fun processError(failure: Failure?) {
        if (failure == null) {
            return
        }
        hideProgress()
        // A network failure before any product has loaded replaces the screen with the
        // no-connection activity. Other failures, and network failures after a load, go to the
        // base handling.
        if (failure is Failure.NetworkConnection && !viewModel.isLoaded) {
            noConnectionLauncher.launch(
                Intent(
                    requireContext(),
                    NoConnectionActivity::class.java
                )
            )
        } else {
            super.processError(failure)
        }
        viewModel.failure.postValue(null)
    }

    /**
     * Hides the progress on every call, even for a null product, so the cart actions' progress
     * always ends when a new product arrives.
     */
    internal fun showProduct(product: NewProductModel?) {
        hideProgress()
        if (product == null) return
        showSkeleton(false)
        // A product without configurable options or variants skips option setup and is rendered
        // directly.
        if (product.configurableOptions.isNullOrEmpty() || product.variants.isNullOrEmpty()) {
        } else if (firstLevelProductOptionsAdapter.selectedOption == null) {
            firstLevelProductOptionsAdapter.selectedOption = product.baseFirstLevel
            firstLevelProductOptionsAdapter.replaceItems(product.firstLevelAttributes)
            if (secondLevelProductOptionsAdapter.selectedOption == null) {
                secondLevelProductOptionsAdapter.selectedOption = product.baseSecondLevel
                // Falls back to the sub-variants of the first first-level attribute when the
                // product has no base first-level option.
                secondLevelProductOptionsAdapter.replaceItems(
                    product.baseFirstLevel?.subVariants
                        ?: product.firstLevelAttributes?.firstOrNull()?.subVariants
                )
            }
            if (firstLevelProductOptionsAdapter.selectedOption != null) {
                showProduct(product.baseSelectedProduct)
            }
            return
        }
        // For example, with a size selected and no second level, the size option's product is
        // rendered rather than the product passed in.
        val productToUse = secondLevelProductOptionsAdapter.selectedOption?.product
            ?: firstLevelProductOptionsAdapter.selectedOption?.product
            ?: product
        binding?.apply {
            this.name.setText(productToUse.name)
            code.setText(productToUse.productsArticle)
            val floatRating = productToUse.rating.toFloat()
            // Without ratings the bar shows a single star and the count text uses quantity 0.
            val hasRating = productToUse.ratingCount != 0
            rating.rating = floatRating
            rating.numStars = if (hasRating) 5 else 1
            ratingCount.setText(
                if (hasRating) {
                    resources.getQuantityString(
                        R.plurals.reviews_count,
                        productToUse.ratingCount,
                        productToUse.ratingCount
                    )
                } else {
                    resources.getQuantityString(R.plurals.reviews_count, 0, 0)
                }
            )
            // In percent style the numeric rating is printed as a percentage and the star bar is
            // hidden.
            if (Const.DefaultConst.DEFAULT_RATING_STYLE == RatingStyle.PERCENT) {
                rating.gone()
                this.ratingState.visible()
                this.ratingPercent.visible()
                ratingPercent.text = if (hasRating) "${productToUse.rating}%" else "0%"
            } else {
                rating.visible()
                this.ratingState.gone()
                this.ratingPercent.gone()
            }
            val screenWidth = resources.getDimension(R.dimen.normal_300dp)
            // With ratings, a tap scrolls to the reviews. Without them it toggles the review
            // button: a visible button shrinks to zero and is hidden, and a hidden one is placed
            // and grown back.
            this.ratingContainer.onSingleClick {
                if (hasRating) {
                    scrollContainer.smoothScrollTo(0, reviewsLabel.top)
                } else if (reviewButton.visibility == View.VISIBLE) {
                    reviewButton.animateScale(0f)
                } else {
                    // Puts the button's right edge at the normal_300dp dimension. For example,
                    // with 300 px, left 100 and width 80, translationX is 120, so 100 + 120 + 80 =
                    // 300.
                    reviewButton.translationX =
                        screenWidth - reviewButton.left - reviewButton.width
                    reviewButton.animateScale(1f)
                }
            }
            // The gallery adapter is replaced on every render, so the current page is read before
            // and restored after without animation.
            val currentItem = images.currentItem
            val mediaGallery =
                if (productToUse.mediaGallery.isEmpty()) emptyList() else productToUse.mediaGallery
            images.adapter =
                MediaGalleryAdapter(mediaGallery, fullscreenContainer) { orientationToLandscape ->
                    parentActivity.setOrientationLandscapeOrPortrait(orientationToLandscape)
                }
            imagesIndicator.setIndicatorGap(
                resources.getDimensionPixelSize(R.dimen.normal_8dp))
            imagesIndicator.setIndicatorDrawable(
                R.drawable.slider_indicator,
                R.drawable.slider_indicator_selected
            )
            imagesIndicator.setupWithViewPager(images)
            images.setCurrentItem(currentItem, false)
            setupPlayVideoButton(productToUse)
            // At most five attributes are shown here. The footer that opens the full list stays
            // visible at five or more: seven attributes show five with the footer, and four show
            // four without it.
            val productAttributes = productToUse.productAttributes.take(5)
            val listAdapter = attributesBinding.list.adapter as? ProductAttributesAdapter
            val attributesCount = listAdapter?.itemCount
            if (productAttributes.isNotEmpty()) {
                attributesBlock.visible()
                attributesBinding.list.adapter = ProductAttributesAdapter(productAttributes)
                attributesBlock.isFooterHidden = productToUse.productAttributes.size < 5
            } else if (attributesCount != null && attributesCount > 0) {
                attributesBlock.visible()
            } else {
                attributesBlock.gone()
            }
            // A null labels list sets a null adapter, which empties the labels row.
            labels.adapter = productToUse.labels?.let(::ProductLabelsAdapter)
            reviewsTopDivider.visibility = if (hasRating) View.VISIBLE else View.GONE
            if (!hasRating) {
                reviewButton.visibility = View.GONE
                reviewsAll.visibility = View.GONE
                reviewsLabel.visibility = View.GONE
                noReviewsGroup.visibility = View.VISIBLE
            } else {
                noReviewsGroup.visibility = View.GONE
                reviewsLabel.visibility = View.VISIBLE
                // Only the first three reviews are listed. The link to all reviews depends on
                // ratingCount, not on the size of the review list.
                reviews.adapter = ProductReviewsAdapter(productToUse.reviews.take(3))
                reviewsAll.visibility = if (productToUse.ratingCount > 3) View.VISIBLE else View.GONE
                reviewsAll.onSingleClick {
                    findNavController().navigate(ProductFragmentDirections.showReviews())
                }
            }
            addReview.onSingleClick { goToReviewCreate() }
            // With a special price, the special price becomes the current price and the regular
            // price the struck-out one. Without it, the regular price is current and there is no
            // old price.
            val specialPrice = productToUse.specialPrice ?: productToUse.price!!
            val price = if (productToUse.specialPrice != null) productToUse.price else null
            // The old price is multiplied by the cart count, or by 1 when nothing is in the cart.
            // For example, price 100, special 80 and cartCount 2.0 give a current price of 80 and
            // an old price of 200.
            val value = price?.multiply(
                BigDecimal(
                    if (productToUse.cartCount > 0) productToUse.cartCount else 1.0
                )
            )
            cartButton.currency = requireContext().getString(R.string.currency_sign_uah)
            cartButton.units = productToUse.unit ?: ""
            // Cart add and remove act on the selected variant from getSelectedSubproduct, not on
            // the product passed into showProduct. Progress stays on until the toast or the next
            // product render hides it.
            cartButton.productPurchaseBtnListener = object : ProductPurchaseButtonView.ProductPurchaseBtnListener {
                override fun onRemoveClicked() {
                    showProgress()
                    viewModel.removeFromCart(getSelectedSubproduct())
                }

                override fun onAddClicked() {
                    showProgress()
                    viewModel.addToCart(getSelectedSubproduct())
                }

                override fun onBasketClicked() {
                    findNavController().navigate(
                        ProductFragmentDirections.showCart(true)
                    )
                }
            }
            // The button has three states: in the cart with a counter, available but not in the
            // cart, and unavailable. Decimal counters follow the stock item's showDecimalQty flag.
            if (productToUse.isAvailable && productToUse.cartCount > 0.0) {
                cartButton.setInBasket(
                    price = specialPrice,
                    countInCounter = productToUse.cartCount,
                    isCounterDecimal = productToUse.stockItemData?.showDecimalQty ?: false,
                    oldPrice = value
                )
            } else if (productToUse.isAvailable && productToUse.cartCount == 0.0) {
                cartButton.setNotInBasket(
                    price = specialPrice,
                    oldPrice = price
                )
            } else if (!productToUse.isAvailable) {
                cartButton.setNotAvailable()
            }
            // A new description view is inflated on each render, and descriptionStateChange always
            // works on this latest one.
            shortDescriptionBinding =
                ProductShortDescriptionLayoutBinding.inflate(LayoutInflater.from(requireContext()))
            descriptionBlock.content = shortDescriptionBinding.root
            // A variant without its own description shows the description of the product held in
            // the view model.
            shortDescriptionBinding.text.text = HtmlCompat.fromHtml(
                productToUse.description ?: viewModel.productLiveData.value?.description.orEmpty(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            descriptionBlock.footerClickListener = {
                // The footer expands while it reads "read more" and collapses otherwise; the toggle
                // always collapses to the short form.
                descriptionStateChange(descriptionBlock.footerLabel == getString(R.string.read_more))
            }
            descriptionBlock.toggleClickListener = {
                descriptionStateChange()
            }
            descriptionBlock.visibility = if (!productToUse.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            dividerDescription.visibility = if (!productToUse.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            likeBtn.isSelected = productToUse.isFavorite
            likeBtn.onSingleClick {
                // Only authenticated users can toggle favorites. Guests get a dialog whose action
                // opens the authorization activity.
                if (viewModel.isAuthenticated()) {
                    viewModel.toggleFavorites()
                } else {
                    GuestAuthorizationDialog.getInstance {
                        startActivity(
                            Intent(
                                requireActivity(),
                                UserAuthorizationActivity::class.java
                            )
                        )
                    }.show(childFragmentManager)
                }
            }
            delivery.onSingleClick {
                // Does nothing until the view model has delivery data. Otherwise it opens a web
                // view with the full URL built from its urlKey.
                viewModel.deliveryLiveData?.let {
                    findNavController().navigate(
                        ProductFragmentDirections.showWebView(
                            title = getString(R.string.product_delivery)!!,
                            url = getFullUrlByKey(it.urlKey)
                        )
                    )
                }
            }
        }
    }

    /**
     * Full size removes the line limit and ellipsis and labels the footer for hiding. Otherwise
     * the text is cut to SHORT_DESCRIPTION_MAX_LINES with an end ellipsis and the footer reads
     * "read more".
     */
    internal fun descriptionStateChange(isFullSize: Boolean = false) {
        binding?.let {
            it.descriptionBlock.footerLabel =
                if(isFullSize) getString(R.string.hide_description)!! else getString(R.string.read_more)!!
            shortDescriptionBinding.text.maxLines =
                if (isFullSize) Int.MAX_VALUE
                else SHORT_DESCRIPTION_MAX_LINES
            shortDescriptionBinding.text.ellipsize =
                if (isFullSize) null
                else TextUtils.TruncateAt.END
        }
    }

    private fun ProductFragmentBinding.setupPlayVideoButton(product: NewProductModel) {
        // Only the first video in the gallery is used. With none, the button is hidden.
        val index = product.mediaGallery.indexOfFirst { it is MediaGalleryItem.Video }
        if (index == -1) {
            videoButton.gone()
        } else {
            videoButton.bringToFront()
            videoButton.setOnClickListener { images.setCurrentItem(index, false) }
            // The button hides itself while the video page is showing and scales back in on any
            // other page.
            images.onPageSelected { position ->
                videoButton.animateScale(if (position == index) 0f else 1f)
            }
        }
    }

    /**
     * The view is made visible when the 300 ms animation starts and hidden when it ends only if it
     * scaled to zero, so the same call works for both showing and hiding.
     */
    internal fun View.animateScale(scale: Float) {
        animate()
            .scaleX(scale).scaleY(scale)
            .setDuration(300)
            .withStartAction {
                visible()
            }
            .withEndAction {
                if (scale == 0f) gone()
            }
            .start()
    }

    /**
     * Guests get the authorization dialog instead of the review form.
     */
    internal fun goToReviewCreate() {
        if (viewModel.isAuthenticated()) {
            findNavController().navigate(NavGraphProductDirections.showCreateReview())
        } else {
            GuestAuthorizationDialog.getInstance {
                startActivity(
                    Intent(
                        requireActivity(),
                        UserAuthorizationActivity::class.java
                    )
                )
            }.show(childFragmentManager)
        }
    }

    /**
     * The flag is reset to false right away, so the dialog is shown once per created review. The
     * observer's call with false then does nothing.
     */
    internal fun handleReviewCreated(created: Boolean?) {
        if (created != null) {
            if (created) {
                viewModel.reviewCreated.value = false
                ReviewCreatedDialog().show(childFragmentManager)
            }
        }
    }

    /**
     * Nothing changes while the binding or the list is null. The shared adapter is attached once
     * and then only gets new items, and the label is hidden for an empty list.
     */
    internal fun showRelatedProducts(products: List<NewProductModel>?): ProductFragmentBinding? {
        return binding?.apply {
            products?.also {
                if (similarProducts.adapter != similarProductsAdapter) {
                    similarProducts.adapter = similarProductsAdapter
                }
                similarProductsAdapter.replaceItems(it)
                similarProductsLabel.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                similarProductsLabel.text = viewModel.similarProductsLabel
            }
        }
    }

    /**
     * Follows the same priority as showProduct but returns null when neither level has a
     * selection.
     */
    private fun getSelectedSubproduct() =
        secondLevelProductOptionsAdapter.selectedOption?.product
            ?: firstLevelProductOptionsAdapter.selectedOption?.product

    /**
     * Favorite changes on similar products also need an authenticated user.
     */
    internal fun toggleSimilarFavorite(product: NewProductModel) {
        if (!viewModel.isAuthenticated()) {
            GuestAuthorizationDialog.getInstance {
                startActivity(
                    Intent(
                        requireActivity(),
                        UserAuthorizationActivity::class.java
                    )
                )
            }.show(childFragmentManager)
        } else {
            viewModel.toggleFavoriteSimilarProducts(product)
        }
    }

    private fun shareProduct() {
        // Shares only the first URL of the product held in the view model. The key is encoded with
        // Uri.encode before the full link is built, and the link is offered as plain text through
        // a chooser.
        viewModel.productLiveData.value?.urls?.firstOrNull()?.also { url ->
            url.let { getFullUrlByKey(Uri.encode(it)) }
                .also { shareLink ->
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareLink)
                        type = "text/plain"
                    }.also { startActivity(Intent.createChooser(it, null)) }
                }
        }
    }

    internal fun onUnavailableClicked(product: NewProductModel) {
        // Shows the not-available toast on the fragment's root view.
        binding?.root?.let { root ->
            root.customToast(R.string.product_not_available)
                .apply { show() }
        }
    }

    /**
     * The progress started here is hidden when the view model posts a cart toast or a failure.
     */
    internal fun addToCartSimilarProduct(product: NewProductModel) {
        showProgress()
        viewModel.addToCartSimilarProduct(product)
    }

    internal fun removeFromCartSimilarProducts(product: NewProductModel) {
        showProgress()
        viewModel.removeFromCartSimilarProducts(product)
    }

    /**
     * Hides the progress started by the cart actions and passes the toast LiveData and binding to
     * the shared toast helper.
     */
    internal fun showCartToast(@StringRes stringResId: Int?) {
        hideProgress()
        viewModel.toastLiveData.showCartToast(binding, stringResId)
    }

    /**
     * The skeleton list gets a new ten-item placeholder adapter on every call, whether the
     * skeleton is being shown or hidden.
     */
    private fun showSkeleton(isVisible: Boolean) {
        binding?.apply {
            skeleton.visibility = if (isVisible) View.VISIBLE else View.GONE
            skeletonLayout.similarProducts.adapter = SkeletonAdapter(
                layoutId = R.layout.skeleton_product_vertical_layout,
                count = 10
            )
        }
    }
}
