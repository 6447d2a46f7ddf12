/*
 * Shows the details of one offline order whose id arrives as a navigation argument. On view
 * creation it subscribes to the shared orders view model's order and failure streams, shows a
 * fullscreen progress dialog, resets the view model's order and then requests the details. When a
 * non-null order arrives, handleOrderDetails hides the progress and fills the bound layout with
 * items, dates, status, recipient, payment and bonus amounts. Showing and dismissing the progress
 * dialog is handed to FullscreenProgressDialogDelegateImpl through Kotlin class delegation.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import org.koin.android.ext.android.inject
import java.math.BigDecimal
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.OrdersHistoryOfflineDetailsScreenBinding
import ua.raldara.shopapp.presentation.adapters.OfflineOrdersHistoryProductsAdapter
import ua.raldara.shopapp.presentation.model.history.OfflineOrderModel
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.formatPhone
import ua.raldara.shopapp.tools.toPrettyPrice
import ua.raldara.shopapp.tools.decorator.createDivider
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class UserOfflineOrderDetailsFragment :
    BaseShopAppFragment<OrdersHistoryOfflineDetailsScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val args: UserOfflineOrderDetailsFragmentArgs by navArgs()
    /**
     * Scoped to the user_orders navigation graph, so other destinations in that graph share this
     * instance, and it lives as long as the graph stays on the back stack.
     */
    private val viewModel: UserOrdersViewModel by navGraphViewModels(R.id.user_orders)
    private val dateTool: DateTool by inject()
    /**
     * Resolved on first access, which happens inside handleOrderDetails once the fragment is
     * attached and getString can reach resources.
     */
    private val currency by lazy { getString(R.string.currency_sign_uah) }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OrdersHistoryOfflineDetailsScreenBinding.inflate(inflater)
    }

    override fun OrdersHistoryOfflineDetailsScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        itemsList.addItemDecoration(createDivider(requireContext(), 0))
        discountsList.addItemDecoration(
            VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_12dp))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = args.id
        // Both observers are registered before the reset and fetch below, so the order produced by
        // the request is delivered to handleOrderDetails.
        observe(viewModel.offlineOrderDetailsLiveData, ::handleOrderDetails)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
        showProgress()
        viewModel.resetOrder()
        viewModel.fetchOfflineOrderDetails(orderId)
    }

    /**
     * On logout the hosting activity is finished instead of navigating back within the graph.
     */
    override fun onLogoutState() = parentActivity.finish()

    private fun handleOrderDetails(order: OfflineOrderModel?) {
        // A null order is ignored and leaves the progress dialog on screen until a real order is
        // emitted.
        order ?: return
        hideProgress()
        binding?.run {
            // A new adapter is built for every emitted order, with an empty item click handler.
            itemsList.adapter = OfflineOrdersHistoryProductsAdapter(order.items) {}
            date.text = dateTool.convertDateToString(order.dateOfCreate, DateTool.DatePattern.DD_MM_YYYY_DOT)
            toolbar.title = getString(R.string.order) + " №" + order.documentId
            operation.setText(getStatusText(order.documentTypeNumber))
            operation.setTextColor(getStatusColor(requireContext(), order.documentTypeNumber))
            selfGetPointAddress.text = order.departmentName
            recipientName.text = order.customerName
            recipientPhone.text = order.mobilePhoneNumber.formatPhone(false)
            paymentMethodValue.text = order.paymentMethod
            productsQty.text = getString(R.string.order_details_product_sum, order.items.size)
            subtotal.text = order.amountPaid.toPrettyPrice(currency)
            grandTotalValue.text = order.amountPaidByMoney.toPrettyPrice(currency)
            // The bonus block is shown only when amountPaidByBonus is not equal to
            // BigDecimal.ZERO, but its texts below are filled in either case; for example, 25 paid
            // by bonus puts a minus sign before the formatted amount in both bonusesSum and
            // bonusSpend.
            val isPartialPayment = order.amountPaidByBonus != BigDecimal.ZERO
            bonusesLayout.visibility = if (isPartialPayment) View.VISIBLE else View.GONE
            bonusesSum.text = "-${order.amountPaidByBonus.toPrettyPrice(currency)}"
            // Earned bonus and spent bonus are formatted without the currency sign, unlike the
            // sums above.
            bonusIncome.text = "+${order.bonus.toPrettyPrice()}"
            bonusSpend.text = "-${order.amountPaidByBonus.toPrettyPrice()}"
            grandTotal.text = order.amountPaid.toPrettyPrice(currency)
            deliveryTimeValue.text = dateTool.convertDateToString(order.dateOfCreate, DateTool.DatePattern.DD_MMMM_YYYY_HH_MM)
        }
    }

    override fun showProgress() {
        // Passes childFragmentManager, so the dialog is hosted by this fragment's child fragment
        // manager.
        showProgress(childFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }
}
