/*
 * Shows a product's purchase control by swapping this layout's only child among three inflated
 * layouts: not available, not yet in the basket, and in the basket with minus and plus buttons.
 * Every constructor starts in the not-available state. The two price methods inflate only when
 * their own root view is missing, then rebind clicks to the listener, format the price and show a
 * struck-through old price only when it differs. Set currency before the first price call, because
 * priceStyle reads it once.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.math.BigDecimal
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.tools.MhpPriceStyle
import ua.raldara.shopapp.tools.SmallUnitsStyle
import ua.raldara.shopapp.tools.toPrettyCount
import ua.raldara.shopapp.tools.toPrettyPrice

class ProductPurchaseButtonView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * onAddClicked is fired both by the plus button and by the not-in-basket button.
     */
    interface ProductPurchaseBtnListener {
        fun onBasketClicked()
        fun onAddClicked()
        fun onRemoveClicked()
    }

    var productPurchaseBtnListener: ProductPurchaseBtnListener? = null

    private val showAvailableLabel: Boolean = true

    var currency: String = ""
    var units: String = ""

    /**
     * Built on first access with the currency held at that moment, so later changes to currency do
     * not reach this style object.
     */
    private val priceStyle by lazy {
        MhpPriceStyle(
            resources.getDimensionPixelSize(R.dimen.normal_17sp),
            currency,
            addBold = false
        )
    }

    private val unitsStyle by lazy {
        SmallUnitsStyle(
            resources.getDimensionPixelSize(R.dimen.normal_17sp)
        )
    }

    private fun init() {
        setNotAvailable()
    }

    /**
     * Last circle count set, -1 until the first call; setInBasket reuses it when its own
     * countInCircle is left at -1.
     */
    private var cartCounter = -1

    /**
     * Stores the count even when the current layout has no circle view, so a later switch to the
     * in-basket layout can still show it.
     */
    fun setRedCircleCounter(countInCircle: Int) {
        findViewById<CircleCounterView>(R.id.circleCounterView)?.setCount(countInCircle)
        cartCounter = countInCircle
    }

    fun setInBasket(
        price: BigDecimal? = null,
        countInCounter: Double = 1.0,
        countInCircle: Int = -1,
        isCounterDecimal: Boolean,
        oldPrice: BigDecimal? = null
    ) {
        // Inflating only when the in-basket root is absent keeps the current views across repeated
        // count changes; click handlers are still set again below on every call.
        if (findViewById<View>(R.id.productInBasketBtn) == null) {
            setButtonContent(R.layout.product_purchase_button_in_basket_layout)
        }

        val priceBtn = findViewById<TextView>(R.id.priceInBasket)
        val minusBtn = findViewById<TextView>(R.id.minusBtn)
        val plusBtn = findViewById<TextView>(R.id.plusBtn)
        val countAmountTxt = findViewById<TextView>(R.id.countAmount)
        val oldPriceBtn = findViewById<TextView>(R.id.oldPriceInBasket)
        findViewById<View>(R.id.productInBasketBtn).onSingleClick {
            productPurchaseBtnListener?.onBasketClicked()
        }
        minusBtn.onSingleClick {
            productPurchaseBtnListener?.onRemoveClicked()
        }
        plusBtn.onSingleClick {
            productPurchaseBtnListener?.onAddClicked()
        }
        // The shown price is the line total: a price of 25.50 with countInCounter 2.0 gives
        // 51.000. A null price leaves both the total and its text null.
        val newPrice = price?.multiply(BigDecimal.valueOf(countInCounter))
        val priceTxt =
            newPrice?.let { it.toPrettyPrice(currency, style = priceStyle) }
        val oldPriceTxt =
            oldPrice?.let { it.toPrettyPrice(currency, style = priceStyle) }
        priceBtn.text = priceTxt
        countAmountTxt.text = countInCounter.toPrettyCount(isCounterDecimal, units, unitsStyle)
        setRedCircleCounter(if (countInCircle != -1) countInCircle else cartCounter)
        if (oldPrice == null) {
            oldPriceBtn.visibility = View.GONE
        } else {
            // Prices are compared as formatted text, and the old price is compared with the total
            // rather than the unit price: price 10 with count 2 against old price 20 hides it.
            if (priceTxt.toString() != oldPriceTxt.toString()) {
                oldPriceBtn.visibility = View.VISIBLE
                val spannable = SpannableStringBuilder()
                val strikethroughSpan = StrikethroughSpan()
                val start = spannable.length
                // Only the number is struck through; the currency is appended after the span, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps that appended text outside it.
                spannable.append(oldPrice.toPrettyPrice())
                spannable.setSpan(
                    strikethroughSpan, start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                oldPriceBtn.text = spannable.also {
                    it.append(" " + currency)
                }
            } else {
                oldPriceBtn.visibility = View.GONE
            }
        }
        // Red price text marks a visible old price; this check follows the branches above.
        if (oldPriceBtn.isVisible) {
            priceBtn.setTextColor(ContextCompat.getColor(context, R.color.price_red_text_color))
        } else {
            priceBtn.setTextColor(ContextCompat.getColor(context, R.color.accent_1_heavy))
        }
    }

    fun setNotAvailable() {
        // Unlike the other two states, this always replaces the content, even when it is already
        // showing.
        setButtonContent(R.layout.product_purchase_button_not_available_basket_layout)
    }

    fun setNotInBasket(
        price: BigDecimal,
        oldPrice: BigDecimal? = null
    ) {
        if (findViewById<View>(R.id.emptyButton) == null) {
            setButtonContent(R.layout.product_purchase_button_not_in_basket_layout)
        }

        val priceEmpty = findViewById<TextView>(R.id.priceEmpty)
        val oldPriceEmpty = findViewById<TextView>(R.id.oldPriceEmpty)
        val availableLabel = findViewById<View>(R.id.availableLabel)
        // showAvailableLabel is fixed at true, so the label is always shown.
        availableLabel.visibility = if (showAvailableLabel) View.VISIBLE else View.GONE
        findViewById<View>(R.id.emptyButton).onSingleClick {
            productPurchaseBtnListener?.onAddClicked()
        }
        priceEmpty.text = price.toPrettyPrice(currency, unit = units, style = priceStyle)
        if (oldPrice == null) {
            oldPriceEmpty.visibility = View.GONE
        } else {
            // BigDecimal equality includes scale, so 10.0 and 10.00 count as different and the old
            // price is shown.
            if (oldPrice != price) {
                oldPriceEmpty.visibility = View.VISIBLE
                val spannable = SpannableStringBuilder()
                val strikethroughSpan = StrikethroughSpan()
                val start = spannable.length
                spannable.append(oldPrice.toPrettyPrice())
                spannable.setSpan(
                    strikethroughSpan,
                    start,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                oldPriceEmpty.text = spannable.also {
                    it.append(" " + currency)
                }
            } else {
                oldPriceEmpty.visibility = View.GONE
            }
        }
        if (oldPriceEmpty.isVisible) {
            priceEmpty.setTextColor(ContextCompat.getColor(context, R.color.price_red_text_color))
        } else {
            priceEmpty.setTextColor(ContextCompat.getColor(context, R.color.accent_1_heavy))
        }
    }

    /**
     * Discards every current child along with its click handlers, so the state methods set their
     * handlers again after calling this.
     */
    private fun setButtonContent(contentLayout: Int) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        removeAllViews()
        addView(inflate(context, contentLayout, null), params)
    }
}
