/*
 * Shows the details of one order, loaded by a view model that is shared across the user_orders
 * navigation graph. On view creation the fragment clears the order held in that view model and
 * attaches observers for order details and failures. It then shows a fullscreen progress dialog
 * and requests the order by the incrementId from the navigation arguments. When a non-null order
 * arrives, the dialog is dismissed and every view in the binding is filled from it: product and
 * discount lists, delivery time, recipient, payment, totals, discounts, bonuses and status.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import org.koin.android.ext.android.inject
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.OrdersHistoryDetailsScreenBinding
import ua.raldara.shopapp.presentation.adapters.OrderDiscountsAdapter
import ua.raldara.shopapp.presentation.adapters.OrdersHistoryProductsAdapter
import ua.raldara.shopapp.presentation.model.history.OrderDetailsModel
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.formatPhone
import ua.raldara.shopapp.tools.toPrettyPrice
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.shopapp.tools.decorator.createDivider
import java.math.BigDecimal

class UserOrderDetailsFragment : BaseShopAppFragment<OrdersHistoryDetailsScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {
    private val args by navArgs<UserOrderDetailsFragmentArgs>()
    /**
     * Scoped to the user_orders graph, so this view model outlives the fragment and is reached by
     * other screens in that graph.
     */
    private val viewModel by navGraphViewModels<UserOrdersViewModel>(R.id.user_orders)

    private val dateTool by inject<DateTool>()

    private val currency by lazy {
        getString(R.string.currency_sign_uah)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OrdersHistoryDetailsScreenBinding.inflate(inflater)
    }

    override fun OrdersHistoryDetailsScreenBinding.setupLayout() {

        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        itemsList.addItemDecoration(createDivider(requireContext()))
        discountsList.addItemDecoration(VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_12dp)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = args.incrementId

        // Runs before the observers are attached, since the graph-scoped live data may still hold
        // an order from an earlier visit.
        viewModel.resetOrder()

        observe(viewModel.orderDetailsLiveData, ::handleOrderDetails)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)

        // The dialog is dismissed only in handleOrderDetails, once a non-null order arrives.
        showProgress()
        viewModel.fetchOrderDetails(orderId)
    }

    override fun onLogoutState() {
        parentActivity.finish()
    }

    private fun handleOrderDetails(order: OrderDetailsModel?) {
        // A null order, such as the one left by resetOrder, is skipped and the progress dialog
        // stays visible.
        if (order == null) return
        hideProgress()

        binding?.apply {
            itemsList.adapter = OrdersHistoryProductsAdapter(
                items = order.items,
                itemClickListener = {},
            )

            grandTotal.text = order.subTotal.toPrettyPrice(currency)

            toolbar.title = "${getString(R.string.order)} \u2116${order.orderNumber}"

            // An empty string, or one that dateTool does not accept as a date, falls back to the
            // checkout_now label instead of being parsed.
            deliveryTimeValue.text = if (order.deliveryTime.isEmpty() || !dateTool.isDateString(order.deliveryTime)) {
                getString(R.string.checkout_now)
            } else {
                reformatApiToUi(order.deliveryTime)
            }

            selfGetPointAddress.text = "${order.address}\n${order.city}"

            recipientName.text = "${order.shippingAddress.firstname} ${order.shippingAddress.lastname}"
            recipientPhone.text = order.shippingAddress.telephone.formatPhone(false)

            paymentMethodValue.text = order.paymentMethod
            productsQty.text = getString(R.string.order_details_product_sum, order.items.size)

            subtotal.text = order.subTotal.toPrettyPrice(currency)
            deliverySum.text = when {
                // Kotlin == on BigDecimal calls equals, which also compares scale, so only a zero
                // with scale 0 shows the free label. A null shipping total leaves the text null.
                order.shippingTotal?.let { it == BigDecimal.ZERO } == true -> getString(R.string.free_text_label)
                order.shippingTotal != null -> order.shippingTotal!!.toPrettyPrice(currency)
                else -> null
            }

            grandTotalValue.text = order.grandTotal.toPrettyPrice(currency)

            packingService.text = order.packingService?.toPrettyPrice(currency)
            // Each discount becomes a label and price pair; a missing label becomes an empty
            // string and a missing amount an empty spannable.
            val discounts = order.discounts.map {
                (it.label.orEmpty() to (it.amount?.value?.toPrettyPrice(currency) ?: SpannableString.valueOf("")))
            }

            // The list is hidden whatever the discounts are, though its adapter is still set.
            discountsList.isVisible = false
            discountsList.adapter = OrderDiscountsAdapter(discounts)

            // Sums only non-null amounts, for example 10 and 5.5 give 15.5; with no amounts the
            // sum is zero and the row below is hidden.
            val totalDiscount = order.discounts
                .mapNotNull { it.amount?.value  }
                .sumOf { it }

            crmPromoDiscount.isVisible = totalDiscount != BigDecimal.ZERO
            crmPromoDiscountSum.text = totalDiscount.toPrettyPrice(currency)

            // The row shows only for a non-null bonus amount that is not equal to BigDecimal.ZERO.
            bonusesLayout.isVisible =
                order.appliedBonusAmount != null && order.appliedBonusAmount != BigDecimal.ZERO
            bonusesSum.text = "-${order.appliedBonusAmount?.toPrettyPrice(currency)}"

            statusView.setStatus(order.status, order.statusLabel)

            // These two are formatted without the currency sign, unlike the totals above.
            bonusIncome.text = "+${order.bonusSum?.toPrettyPrice()}"
            bonusSpend.text = "-${order.appliedBonusAmount?.toPrettyPrice()}"
        }
    }

    /**
     * Parses the API string with the YYYY_MONTH_DD_HH_MM pattern, formats the date and time parts
     * separately, and joins them through the order_date string resource.
     */
    private fun reformatApiToUi(source: String): String {
        val date = dateTool.convertStringToDate(source, DateTool.DatePattern.YYYY_MONTH_DD_HH_MM)
        val datePart = dateTool.convertDateToString(date, DateTool.DatePattern.DD_MMMM_YYYY)
        val timePart = dateTool.convertDateToString(date, DateTool.DatePattern.HH_MM)

        return getString(R.string.order_date, datePart, timePart)
    }

    /**
     * Routes to the delegate with childFragmentManager, so the dialog is attached to this
     * fragment.
     */
    override fun showProgress() {
        showProgress(childFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }
}
