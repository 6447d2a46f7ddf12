/*
 * Shows products in a RecyclerView as one of three card layouts (vertical, horizontal or cart) and
 * passes taps on the card, favourite, cart, plus, minus and delete controls to callbacks the owner
 * sets. For product rows, ProductsAdapter picks the view type and item id itself and creates a
 * ProductViewHolder; other rows go to the base class. On each bind the holder shows one sub-layout
 * of the inflated wrapper and wraps its views in a BindingDelegate, which fills the image, title,
 * price, rating, variants, cart stepper, error and promo views. Clicks and later binds share
 * mutable state: a cart or plus click stores the row position in animationIndex, and the next bind
 * of that row with a non-zero cart count plays a price animation and then clears it. cartProducts
 * supplies cart-line quantities, prices and promo rules, and only the cart price branch and the
 * promo view read it.
 */
package ua.raldara.shopapp.presentation.adapters

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.math.BigDecimal

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.invisible
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.Const
import ua.raldara.shopapp.databinding.ProductWrapperLayoutBinding
import ua.raldara.shopapp.databinding.RatingLayoutBinding
import ua.raldara.shopapp.presentation.model.cart.CartProductModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.tools.MhpPriceStyle
import ua.raldara.shopapp.tools.SmallUnitsStyle
import ua.raldara.shopapp.tools.placeholder
import ua.raldara.shopapp.tools.toPrettyCount
import ua.raldara.shopapp.tools.toPrettyPrice
import ua.raldara.shopapp.tools.app_extensions.hasErrors
import ua.raldara.shopapp.tools.app_extensions.isAvailableQty
import ua.raldara.shopapp.tools.app_extensions.isAvailableToAdd
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.view.CrmPromoView

/**
 * The products list goes to the base adapter. layoutType is copied into a mutable private field in
 * init. showRating, showDeleteButton and showProductPriceInSku stay fixed for the life of the
 * adapter.
 */
class ProductsAdapter(
    products: List<NewProductModel> = emptyList(),
    layoutType: LayoutType = LayoutType.VERTICAL,
    private val showRating: Boolean = false,
    private val showDeleteButton: Boolean = false,
    private val showProductPriceInSku: Boolean = true,
) : BasePaginatedAdapter(products) {

    companion object {
        /**
         * View type returned for NewProductModel items; every other item type gets its view type
         * from the base class.
         */
        const val PRODUCT_TYPE = 0
    }

    /**
     * When true, a plus click marks the row for the price animation only if the row item's
     * cartCount is exactly 0.0, that is, only for the first unit added.
     */
    var animateOnlyFirst = false
    /**
     * When true, minus clicks also mark the row for the price animation; otherwise only cart and
     * plus clicks do.
     */
    var animateRemoveFromCart = false

    /**
     * Cart lines matched to rows by product id. When null, the promo view is left as it was and
     * cart prices fall back to the counted product price.
     */
    var cartProducts: List<CartProductModel>? = null

    /**
     * Read on every bind, not when holders are created, so a change only affects rows bound after
     * it.
     */
    private var layoutType: LayoutType

    /**
     * Only stores the new type; nothing here asks the RecyclerView to rebind, so visible rows keep
     * their old layout until they are bound again.
     */
    fun setOrientation(orientation: LayoutType) {
        layoutType = orientation
    }

    /**
     * Forces a match-parent card width in bind and, for vertical cards, also widens the inner
     * container to match the parent.
     */
    var isBigCells = false

    /**
     * Each callback is read at bind time, and a click listener is only set when the callback is
     * non-null. Card, favourite and cart clicks receive the row item, while delete, plus and minus
     * receive getDefaultProduct of it.
     */
    var onProductClicked: ((NewProductModel) -> Unit)? = null
    var onFavoriteClicked: ((NewProductModel) -> Unit)? = null
    var onCartClicked: ((NewProductModel) -> Unit)? = null
    var onUnavailableCartClicked: ((NewProductModel) -> Unit)? = null
    var onPlusClicked: ((NewProductModel) -> Unit)? = null
    var onMinusClicked: ((NewProductModel) -> Unit)? = null
    var onDeleteClicked: ((NewProductModel) -> Unit)? = null

    /**
     * Defaults to true, so cards span the parent unless both this and isBigCells are turned off.
     */
    var isFullWidth = true
    /**
     * When neither full width nor big cells applies, non-vertical cards get parent width times
     * this ratio: a 1000 px parent at 0.8 gives 800 px cards.
     */
    var widthRatio = 0.8f
    /**
     * Recomputed each time a product holder is created; 0 means nothing has been computed yet, and
     * bind then falls back to WRAP_CONTENT.
     */
    private var calculatedWidth = 0

    /**
     * Shared by all rows, so while one row animates, no other row can start the price animation.
     */
    var animationInProgress = false
    /**
     * Only clears the pending row; a running animation keeps going and still clears
     * animationInProgress when it ends.
     */
    fun resetAnimation() {
        animationIndex = noAnimation
    }

    /**
     * Compared with RatingStyle.STAR in showRating; any other value takes the percent branch.
     */
    var ratingStyle = Const.DefaultConst.DEFAULT_RATING_STYLE

    /**
     * The constructor parameter shares the property's name, so this assignment copies the initial
     * orientation into the mutable field.
     */
    init {
        this.layoutType = layoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            PRODUCT_TYPE -> {
                // Uses the parent's measured width at creation time; a parent that has not been
                // measured yet gives 0, which bind treats as unknown.
                calculatedWidth = (parent.measuredWidth * widthRatio).toInt()
                ProductViewHolder(
                    ProductWrapperLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items are fetched untyped so non-product rows such as those the base class adds can fall
        // through to its view type.
        return when (getItem<Any>(position)) {
            is NewProductModel -> PRODUCT_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemId(position: Int): Long {
        // Product rows use the product id as item id, so two rows holding the same product id
        // report the same id.
        return if (getItem<Any>(position) is NewProductModel) {
            (getItem<Any>(position) as NewProductModel).id.toLong()
        } else {
            super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        return when (getItemViewType(position)) {
            // The holder is cast to ProductViewHolder only after the view type confirms the
            // position holds a product.
            PRODUCT_TYPE -> (getTypedHolder<ProductViewHolder>(holder)).bind(position)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Holds the wrapper binding that contains all three sub-layouts; which one is used is decided
     * on each bind, not at creation.
     */
    private inner class ProductViewHolder(private val binder: ProductWrapperLayoutBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binder.root) {

        override fun bind(position: Int) {
            // A fresh BindingDelegate is built on every bind, so it reads the current layoutType
            // and reloads the currency string and text sizes each time.
            val bindingDelegate = when (layoutType) {
                LayoutType.VERTICAL -> {
                    // Exactly one sub-layout is shown and the other two are hidden, so a recycled
                    // holder that switches layout type shows no leftover card.
                    binder.verticalRoot.root.visible()
                    binder.horizontalRoot.root.gone()
                    binder.cartRoot.root.gone()
                    // Only the vertical layout passes container, which bind resizes for big cells;
                    // no layout passes ratingCount.
                    BindingDelegate(
                        binder.root,
                        binder.verticalRoot.title,
                        binder.verticalRoot.price,
                        binder.verticalRoot.image,
                        binder.verticalRoot.oldPrice,
                        binder.verticalRoot.cartBtn,
                        binder.verticalRoot.likeBtn,
                        binder.verticalRoot.labels,
                        binder.verticalRoot.ratingLayout,
                        ratingCount = null,
                        cartCounterRoot = binder.verticalRoot.cartCounter.root,
                        cartCounter = binder.verticalRoot.cartCounter.countAmount,
                        cartCounterPlus = binder.verticalRoot.cartCounter.plusBtn,
                        cartCounterMinus = binder.verticalRoot.cartCounter.minusBtn,
                        deleteButton = binder.verticalRoot.deleteBtn,
                        container = binder.verticalRoot.verticalContainer,
                        firstLevelVariant = binder.verticalRoot.firstLEvelVariant,
                        secondLevelVariant = binder.verticalRoot.secondLevelVariant,
                        totalPrice = binder.verticalRoot.totalPrice,
                    )
                }
                LayoutType.HORIZONTAL -> {
                    binder.horizontalRoot.root.visible()
                    binder.verticalRoot.root.gone()
                    binder.cartRoot.root.gone()
                    // The horizontal layout has no container, so the vertical width adjustment in
                    // bind is skipped for it.
                    BindingDelegate(
                        binder.root,
                        binder.horizontalRoot.title,
                        binder.horizontalRoot.price,
                        binder.horizontalRoot.image,
                        binder.horizontalRoot.oldPrice,
                        binder.horizontalRoot.cartBtn,
                        binder.horizontalRoot.likeBtn,
                        binder.horizontalRoot.labels,
                        binder.horizontalRoot.ratingLayout,
                        ratingCount = null,
                        cartCounterRoot = binder.horizontalRoot.cartCounter.root,
                        cartCounter = binder.horizontalRoot.cartCounter.countAmount,
                        cartCounterPlus = binder.horizontalRoot.cartCounter.plusBtn,
                        cartCounterMinus = binder.horizontalRoot.cartCounter.minusBtn,
                        deleteButton = binder.horizontalRoot.deleteBtn,
                        firstLevelVariant = binder.horizontalRoot.firstLEvelVariant,
                        secondLevelVariant = binder.horizontalRoot.secondLevelVariant,
                        totalPrice = binder.horizontalRoot.totalPrice
                    )
                }
                LayoutType.CART -> {
                    binder.cartRoot.root.visible()
                    binder.horizontalRoot.root.gone()
                    binder.verticalRoot.root.gone()
                    // The cart layout has no cart, like or rating views, and it adds code, error,
                    // not-available label and promo views. Its totalPrice is null, so the price
                    // animation has nothing to show here.
                    BindingDelegate(
                        binder.root,
                        binder.cartRoot.title,
                        binder.cartRoot.price,
                        binder.cartRoot.image,
                        binder.cartRoot.oldPrice,
                        cartBtn = null,
                        likeBtn = null,
                        labels = binder.cartRoot.labels,
                        rating = null,
                        ratingCount = null,
                        cartCounterRoot = binder.cartRoot.cartCounter.root,
                        cartCounter = binder.cartRoot.cartCounter.countAmount,
                        cartCounterPlus = binder.cartRoot.cartCounter.plusBtn,
                        cartCounterMinus = binder.cartRoot.cartCounter.minusBtn,
                        deleteButton = binder.cartRoot.deleteBtn,
                        code = binder.cartRoot.code,
                        error = binder.cartRoot.error,
                        notAvailableLabel = binder.cartRoot.cartCounter.notAvailableLabel,
                        itemPromos = binder.cartRoot.itemPromos,
                    )
                }
            }

            // getItem is typed as NewProductModel; a null result binds nothing and leaves the
            // views as they were.
            getItem<NewProductModel>(position)?.let { bindingDelegate.bind(it, position) }
        }
    }

    /**
     * Sentinel meaning no row is waiting to animate.
     */
    private val noAnimation = -1
    /**
     * Position of the row whose next bind should play the price animation; set by click handlers
     * and reset to noAnimation when the animation ends or resetAnimation runs.
     */
    var animationIndex = noAnimation

    /**
     * Groups the views of one sub-layout behind one interface. Parameters that are null for some
     * layouts are null-checked at every use, so one bind routine serves all three.
     */
    inner class BindingDelegate(
        private val root: View,
        private val title: TextView,
        private val price: TextView,
        private val image: ImageView,
        private val oldPrice: TextView?,
        private val cartBtn: View?,
        private val likeBtn: View?,
        private val labels: RecyclerView?,
        private val rating: RatingLayoutBinding?,
        private val ratingCount: TextView?,
        private val cartCounterRoot: View,
        private val cartCounter: TextView,
        private val cartCounterPlus: View,
        private val cartCounterMinus: View,
        private val deleteButton: ImageButton? = null,
        private val container: View? = null,
        private val firstLevelVariant: TextView? = null,
        private val secondLevelVariant: TextView? = null,
        private val code: TextView? = null,
        val totalPrice: TextView? = null,
        private val error: TextView?  = null,
        private val notAvailableLabel: TextView? = null,
        private val itemPromos: CrmPromoView? = null,
    ) {

        /**
         * The currency sign used in every price and total text of this card.
         */
        private val currency = root.context.getString(R.string.currency_sign_uah)
        /**
         * Style for the main price text; thousandsSize comes from an 11sp dimension.
         */
        private val priceStyling = MhpPriceStyle(
            thousandsSize = root.context.resources.getDimensionPixelSize(R.dimen.normal_11sp),
            currency = currency
        )

        private val unitsSize = R.dimen.normal_12sp
        /**
         * Style for the unit part of the cart counter text, sized from the 12sp dimension.
         */
        private val unitsStyling =
            SmallUnitsStyle(
                textSize = root.context.resources.getDimensionPixelSize(unitsSize)
            )


        fun getRoot() = root

        /**
         * Steps run in a fixed order: size, image and title, then counter, price, click handlers,
         * rating, variants, delete button, code, errors and promos. showPrice sets cartBtn
         * visibility after showCartButtonOrCounter has already set it.
         */
        fun bind(data: NewProductModel, position: Int) {
            // Full-width or big cells: vertical cards get match-parent width with the fixed
            // listing height, and other layouts get match-parent width with wrapped height.
            if (isFullWidth || isBigCells) {
                if (layoutType == LayoutType.VERTICAL) {
                    root.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        root.resources.getDimensionPixelOffset(R.dimen.listing_vertical_item_height)
                    )
                } else {
                    root.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            } else {
                // Otherwise vertical cards wrap their width at the fixed height, while horizontal
                // and cart cards take calculatedWidth once it is known (for example 800 px) and
                // wrap their height.
                val layoutParams = ConstraintLayout.LayoutParams(
                    if (calculatedWidth != 0 && layoutType != LayoutType.VERTICAL)
                        calculatedWidth
                    else
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (layoutType == LayoutType.VERTICAL)
                        root.resources.getDimensionPixelOffset(R.dimen.listing_vertical_item_height)
                    else
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                root.layoutParams = layoutParams
            }

            // Only vertical cards have a container: big cells stretch it to the parent, otherwise
            // it gets the normal vertical card width.
            if (layoutType == LayoutType.VERTICAL) {
                container?.let {
                    val layoutParams = container.layoutParams
                    if (isBigCells) layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    else layoutParams?.width = root.resources.getDimensionPixelOffset(R.dimen.vertical_card_normal_width)
                    container.layoutParams = layoutParams
                }
            }
            // The image comes from the preselected variant's product when there is one, with a
            // placeholder in the meantime.
            Glide.with(root).load(getDefaultProduct(data).listingImage)
                .placeholder(R.drawable.product_placeholder, image, ImageView.ScaleType.CENTER_CROP)
                .into(image)
            title.text = data.name

            showCartButtonOrCounter(data)

            // Outside the cart layout, an item already in the cart hides its price. The total is
            // shown only while the animation plays. This check reads the row item's cartCount, not
            // the variant's.
            if (layoutType != LayoutType.CART && data.cartCount > 0) {
                hidePrice()
                // For example, a cart click on row 3 stores 3. When row 3 is next bound with
                // cartCount above 0 and no animation is running, it animates once, and the end
                // callback clears both flags.
                if (animationIndex == position && !animationInProgress) {
                    animationInProgress = true
                    // Total is unit price times cart count, for example 25.50 × 2 = 51.00,
                    // formatted with the currency sign.
                    totalPrice?.text = getCountedPrice(data)?.toPrettyPrice(currency)
                    animatePrice {
                        animationIndex = noAnimation
                        animationInProgress = false
                    }
                }
            } else {
                // Rows not in the cart, and every cart-layout row, show prices from the
                // preselected variant's product.
                showPrice(getDefaultProduct(data), root.context)
            }

            cartBtn?.apply {
                // Only an explicit true counts as available, so a null isAvailable activates
                // nothing and routes clicks to onUnavailableCartClicked.
                isActivated = data.isAvailable == true
                onSingleClick {
                    if (data.isAvailable == true) {
                        // The position is stored before the callback runs, so a rebind that the
                        // callback triggers can already animate this row.
                        animationIndex = position
                        onCartClicked?.invoke(data)
                    } else onUnavailableCartClicked?.invoke(data)
                }
            }

            likeBtn?.apply {
                // The like button is hidden whenever the adapter shows delete buttons.
                visibility = if (showDeleteButton) View.GONE else View.VISIBLE
                isSelected = data.isFavorite
                onFavoriteClicked?.let { onClick ->
                    onSingleClick { onClick(data) }
                }
            }

            labels?.apply {
                // Recycled label lists keep their decorations, so the margin decoration is only
                // added while none exists, to avoid stacking margins.
                if (itemDecorationCount == 0)
                    addItemDecoration(
                        VerticalMarginItemDecoration(
                            root.context.resources.getDimension(R.dimen.normal_2dp)
                        )
                    )
                // The label adapter is replaced on every bind; null labels leave the list with no
                // adapter.
                adapter = data.labels?.let { ProductLabelsAdapter(it) }
                // Stops the small label list from running layout and scroll calls of its own.
                suppressLayout(true)
            }

            onProductClicked?.let {
                root.onSingleClick { it(data) }
            }

            onDeleteClicked?.let {
                deleteButton?.onSingleClick { it(getDefaultProduct(data)) }
            }

            onPlusClicked?.let {
                cartCounterPlus.onSingleClick {
                    // With animateOnlyFirst off, every plus click marks the row. With it on, a row
                    // at 0.0 is marked and a row at 2.0 is not.
                    if (!animateOnlyFirst || (animateOnlyFirst && data.cartCount == 0.0)) {
                        animationIndex = position
                    }
                    it(getDefaultProduct(data))
                }
            }

            onMinusClicked?.let {
                cartCounterMinus.onSingleClick {
                    if (animateRemoveFromCart) {
                        animationIndex = position
                    }
                    it(getDefaultProduct(data))
                }
            }

            showRating(getDefaultProduct(data))

            // Shows the preselected first-level variant, or else the first available attribute;
            // with neither, both variant texts are hidden.
            val existingFirst = data.baseFirstLevel ?: data.firstLevelAttributes?.firstOrNull()
            if (existingFirst == null) {
                firstLevelVariant?.let { it.gone() }
                secondLevelVariant?.let { it.gone() }
            } else {
                firstLevelVariant?.let { it.visible() }
                firstLevelVariant?.text = existingFirst.label

                // The second level comes from the preselected second level, or else the first
                // sub-variant of the chosen first level.
                val existingSecond = data.baseSecondLevel ?: existingFirst.subVariants?.firstOrNull()
                if (existingSecond == null) {
                    secondLevelVariant?.let { it.gone() }
                } else {
                    secondLevelVariant?.let { it.visible() }
                    secondLevelVariant?.text = existingSecond.label
                }
            }

            // Delete is shown on every cart card and, in other layouts, only when showDeleteButton
            // is set.
            deleteButton?.visibility = if (layoutType == LayoutType.CART || showDeleteButton) View.VISIBLE else View.GONE
            showCodeOrPrice(data)

            showErrorIfAny(data)

            showCrmPromos(data)
        }

        private fun showCrmPromos(data: NewProductModel) {
            // Returns early when cartProducts is null, so the promo view is left untouched on that
            // bind.
            val appliedCrmRules = (cartProducts ?: return).find {
                it.product?.id == data.id
            }?.appliedCrmRules.orEmpty()

            itemPromos?.apply {
                // An item with no matching cart line, or a line with no rules, gets an empty list,
                // which hides the promo view.
                visibility = if (appliedCrmRules.isNotEmpty()) View.VISIBLE else View.GONE
            }
            itemPromos?.setPromoList(appliedCrmRules)
        }

        private fun showErrorIfAny(data: NewProductModel) {
            // Error states apply only to cart cards; the other layouts skip this entirely.
            if (layoutType != LayoutType.CART) return
            val hasErrors = data.hasErrors()
            error?.visibility = if (hasErrors) View.VISIBLE else View.GONE
            if (hasErrors) {
                when {
                    // Unavailable quantity is checked first and also takes precedence: it greys
                    // the image, tints delete red and replaces the stepper with the not-available
                    // label.
                    !data.isAvailableQty() -> {
                        error?.text = root.context.getString(R.string.cart_product_unavailable)
                        image.alpha = 0.5f

                        setDeleteButtonErrorState()
                        setStepperNotAvailableState()
                    }
                    // Too large a quantity keeps the stepper but disables plus and shows the error
                    // background, with a normal delete tint.
                    !data.isAvailableToAdd() -> {
                        error?.text = root.context.getString(R.string.cart_product_no_such_amount)
                        image.alpha = 0.5f

                        setDeleteButtonDefaultState()
                        setStepperErrorState()
                    }
                }
            } else {
                // Without errors every error effect is undone, which recycled cart cards need
                // after showing an error earlier.
                image.alpha = 1f

                setDeleteButtonDefaultState()
                setStepperDefaultState()
            }
        }

        private fun setDeleteButtonDefaultState() {
            deleteButton?.imageTintList = ColorStateList.valueOf(
                root.context.getColor(R.color.gray_20)
            )
        }

        private fun setDeleteButtonErrorState() {
            deleteButton?.imageTintList = ColorStateList.valueOf(
                root.context.getColor(R.color.system_alert_errors)
            )
        }

        /**
         * Restores every property the two error states change, including visibility, alpha and
         * background.
         */
        private fun setStepperDefaultState() {
            cartCounterMinus.visible()
            cartCounterPlus.visible()
            cartCounterPlus.isEnabled = true
            cartCounterPlus.alpha = 1f
            cartCounter.alpha = 1f
            cartCounterRoot.alpha = 1f
            notAvailableLabel?.let { it.gone() }
            cartCounter.visible()
            cartCounterRoot.setBackgroundResource(
                R.drawable.custom_shop_cart_counter_background
            )
        }

        /**
         * Leaves minus enabled so the user can lower the amount, while plus is disabled and half
         * transparent.
         */
        private fun setStepperErrorState() {
            cartCounterMinus.visible()
            cartCounterPlus.visible()
            cartCounterPlus.isEnabled = false
            cartCounterPlus.alpha = 0.5f
            cartCounter.alpha = 1f
            notAvailableLabel?.let { it.gone() }
            cartCounter.visible()
            cartCounterRoot.setBackgroundResource(
                R.drawable.custom_shop_cart_counter_error_background
            )
        }

        /**
         * Hides both buttons and the count, shows the label and dims the whole stepper to half
         * opacity.
         */
        private fun setStepperNotAvailableState() {
            cartCounterMinus.gone()
            cartCounterPlus.gone()
            cartCounterRoot.alpha = 0.5f
            notAvailableLabel?.let { it.visible() }
            cartCounter.gone()
            cartCounterRoot.setBackgroundResource(
                R.drawable.rectangle_18_radius_disabled_background
            )
        }

        // Product of the preselected variant, or the item itself when it has none
        fun getDefaultProduct(data: NewProductModel): NewProductModel {
            // A preselected second level wins over the first level, and a variant without its own
            // product falls back to the item.
            return when {
                data.baseSecondLevel != null -> data.baseSecondLevel.product ?: data
                data.baseFirstLevel != null -> data.baseFirstLevel.product ?: data
                else -> data
            }
        }

        private fun showCartButtonOrCounter(data: NewProductModel) {
            // Counter or button is chosen by the variant's cart count; the counter text uses the
            // item's unit and decimal setting, and whole quantities are shown when no stock data
            // exists.
            if (getDefaultProduct(data).cartCount > 0) {
                cartBtn?.visibility = View.GONE
                cartCounterRoot.visibility = View.VISIBLE
                cartCounter.text = getDefaultProduct(data).cartCount.toPrettyCount(
                    data.stockItemData?.showDecimalQty ?: false,
                    data.unit,
                    unitsStyling,
                )
            } else {
                // INVISIBLE keeps the counter's space in the layout, so the card does not shift
                // when the button replaces it.
                cartCounterRoot.visibility = View.INVISIBLE
                cartBtn?.visibility = View.VISIBLE
            }
        }

        private fun showCodeOrPrice(data: NewProductModel) {
            // Cart cards with showProductPriceInSku show the unit price with its unit in the code
            // view; all other cases show the product-code label followed by the SKU.
            if (layoutType == LayoutType.CART && showProductPriceInSku) {
                code?.text = getDefaultProduct(data).price?.toPrettyPrice(currency, unit = data.unit)
            } else
                code?.text = root.context.getString(R.string.product_code) + " " + getDefaultProduct(data).sku
        }

        private fun showRating(data: NewProductModel) {
            // Star style shows the star bar and count, and percent style shows icon, percent and
            // review count; showRating false hides all five.
            val isStarStyled = ratingStyle == RatingStyle.STAR
            val isPercentStyled = ratingStyle == RatingStyle.PERCENT
            val zeroReviews = data.ratingCount == 0
            rating?.rating?.visibility = if (showRating && isStarStyled) View.VISIBLE else View.GONE
            rating?.ratingCount?.visibility = if (showRating && isStarStyled) View.VISIBLE else View.GONE
            rating?.ratingState?.visibility = if (showRating && isPercentStyled) View.VISIBLE else View.GONE
            rating?.ratingPercent?.visibility = if (showRating && isPercentStyled) View.VISIBLE else View.GONE
            rating?.reviewsCount?.visibility =  if (showRating && isPercentStyled) View.VISIBLE else View.GONE

            if (ratingStyle == RatingStyle.STAR) {
                rating?.let {
                    if (showRating) {
                        it.rating.rating = data.rating.toFloat()
                        // With zero reviews the bar shows a single star and the no-reviews text
                        // instead of a count.
                        it.rating.numStars = if (zeroReviews) 1 else 5
                        it.ratingCount.text =
                            if (zeroReviews) it.root.context.getString(R.string.no_reviews)
                        else data.ratingCount.toString()
                    }
                }
            } else {
                val positiveIcon = R.drawable.ic_positive
                rating?.ratingState?.setImageResource(positiveIcon)
                // Texts in the percent branch are set even when showRating is false, and their
                // views stay hidden.
                rating?.ratingPercent?.text = data.rating.toString() + "%"
                rating?.reviewsCount?.text =
                    if (zeroReviews) root.context.resources.getQuantityString(R.plurals.reviews_count, 0, 0)
                    else root.context.resources.getQuantityString(R.plurals.reviews_count, data.ratingCount, data.ratingCount)
            }
        }

        /**
         * INVISIBLE keeps the price's space, so the card height does not change while only the
         * total is animated.
         */
        private fun hidePrice() {
            oldPrice?.visibility = View.GONE
            price.visibility = View.INVISIBLE
        }

        private fun showPrice(data: NewProductModel, context: Context) {
            // Exact comparison with 0.0: any positive count counts as in the cart.
            val noCart = data.cartCount == 0.toDouble()
            oldPrice?.visibility = if (layoutType == LayoutType.CART || noCart) View.VISIBLE else View.GONE
            cartBtn?.visibility = if (noCart) View.VISIBLE else View.GONE
            // Vertical cards hide the price for items in the cart; other layouts always show it.
            price.visibility = if (layoutType == LayoutType.VERTICAL && !noCart) View.GONE else View.VISIBLE

            // Cart cards show prices without a unit suffix.
            val unit = if (layoutType == LayoutType.CART) null else data.unit

            if (layoutType == LayoutType.CART) {
                val cartProduct = cartProducts?.find { it.product?.id == data.id }
                val quantity = cartProduct?.quantity?.let { BigDecimal(it) }
                val oldPriceWithCount = quantity?.let { cartProduct?.prices?.price?.value?.multiply(
                    it
                ) }
                val countedPrice = getCountedPrice(data)
                if (oldPriceWithCount != null && countedPrice != null && oldPriceWithCount < countedPrice) {
                    showPriceValues(oldPriceWithCount, countedPrice, unit)
                } else showPriceValues(countedPrice ?: BigDecimal.ZERO, null, unit)
            } else {
                // A special price that differs from the price is shown multiplied by the count,
                // with the counted regular price crossed out beside it.
                if (data.specialPrice != null && data.specialPrice != data.price) {
                    showPriceValues(getCountedSpecialPrice(data) ?: BigDecimal.ZERO, getCountedPrice(data), unit)
                } else {
                    oldPrice?.let { it.gone() }
                    showPriceValues(getCountedPrice(data) ?: BigDecimal.ZERO, null, unit)
                }
            }
        }

        private fun showPriceValues(regular: BigDecimal, old: BigDecimal?, units: String?) {
            // A null old price hides the old-price view; otherwise it shows the struck-through
            // amount.
            oldPrice?.visibility = if (old != null) View.VISIBLE else View.GONE
            old?.let {
                oldPrice?.let {
                    val spannable = SpannableStringBuilder()
                    val strikethrough =
                        StrikethroughSpan()
                    // The builder is new, so the span starts at 0 and covers only the amount; the
                    // currency appended after it is not struck through.
                    var start = spannable.length
                    spannable.append(old.toPrettyPrice())
                    spannable.setSpan(
                        strikethrough,
                        start,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val priceText = spannable.append(" $currency")
                    oldPrice.text = priceText
                }
            }
            price.text = regular.toPrettyPrice(currency, unit = units, style = priceStyling)
            // The main price turns red whenever an old price is shown next to it.
            val textColor = if (old == null) R.color.gray_950 else R.color.price_red_text_color
            price.setTextColor(
                ContextCompat.getColor(root.context, textColor)
            )
        }

        /**
         * Fades the image out over 250 ms, shows the total for 1000 ms, then fades back in over
         * 250 ms, for 1.5 s in total before onEnd runs.
         */
        private fun animatePrice(onEnd: () -> Unit) {
            // The animated values are unused; this animator only times how long the total stays
            // visible.
            val showTotal = ValueAnimator.ofInt(0, 1)
                .setDuration(1000)
            showTotal.doOnStart { totalPrice?.let { view -> view.visible() } }
            showTotal.doOnEnd { totalPrice?.let { view -> view.invisible() } }

            val fade = ValueAnimator.ofFloat(1f, 0.1f)
                .setDuration(250)
            fade.addUpdateListener { image.alpha = it.animatedValue as Float }

            val fadeIn = ValueAnimator.ofFloat(0.1f, 1f)
                .setDuration(250)
            fadeIn.addUpdateListener { image.alpha = it.animatedValue as Float }


            AnimatorSet().apply {
                playSequentially(fade, showTotal, fadeIn)
                doOnEnd { onEnd() }
            }.start()
        }

        /**
         * Multiplies by the cart count, or by 1 when the item is not in the cart; a null price
         * gives null, which callers turn into zero.
         */
        private fun getCountedPrice(product: NewProductModel) =
            product.price?.multiply(
                BigDecimal(if (product.cartCount > 0) product.cartCount else 1.0)
            )

        /**
         * Same counting rule as getCountedPrice, applied to the special price.
         */
        private fun getCountedSpecialPrice(product: NewProductModel) =
            product.specialPrice?.multiply(
                BigDecimal(if (product.cartCount > 0) product.cartCount else 1.0)
            )
    }
}
