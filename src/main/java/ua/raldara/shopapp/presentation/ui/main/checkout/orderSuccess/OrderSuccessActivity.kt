/*
 * Shows the confirmation screen after an order is placed. newIntent stores an OrderSuccessModel as
 * a parcelable extra, and setupLayout reads it back to fill in the order number, delivery method
 * and an optional event dialog. Pickup shop details and the store phone arrive separately through
 * two view model LiveData streams observed in onCreate. Back presses and the exit button both go
 * through one callback that restarts MainActivity with the task cleared above it.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.databinding.OrderResultActivityLayoutBinding
import ua.raldara.shopapp.presentation.model.checkout.mhp.OrderSuccessModel
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.presentation.ui.eventDialog.EventBottomDialog
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.tools.startDial

class OrderSuccessActivity : BaseShopAppActivity<OrderResultActivityLayoutBinding>() {

    companion object {
        /**
         * Extra key shared by newIntent and the read in setupLayout, so both sides must use the
         * same constant.
         */
        private const val ORDER_SUCCESS_MODEL = "order_success_model"

        fun newIntent(context: Context, data: OrderSuccessModel): Intent {
            val intent = Intent(context, OrderSuccessActivity::class.java)
            intent.putExtra(ORDER_SUCCESS_MODEL, data)
            return intent
        }
    }

    private val viewModel: OrderSuccessViewModel by viewModel()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OrderResultActivityLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers render only non-null values, so a null emission leaves whatever is already
        // on screen.
        observe(viewModel.shopsLiveData, ::handleOrder)
        observe(viewModel.storeContactInfoLiveData, ::handleStoreContact)
    }

    private fun handleStoreContact(storeContactInfo: StoreContactInfo?) = binding?.apply {
        if (storeContactInfo != null) {
            contactPhone.text = storeContactInfo.workTimeData.storePhone
            contactPhone.onSingleClick {
                startDial(storeContactInfo.workTimeData.storePhone)
            }
        }
    }

    /**
     * Builds the working hours as two line-aligned columns: entry i's title is line i of
     * shopWorkDay and its description is line i of shopWorkTime. For entries (Mon-Fri, 9-18) and
     * (Sat, 10-16) the texts become "Mon-Fri\nSat" and "9-18\n10-16" once the trailing newline is
     * trimmed, and an empty list gives empty texts.
     */
    private fun handleOrder(shopModel: ShopModel?) = binding?.apply {
        if (shopModel != null) {
            val shopAddress = "${shopModel.cityLabel}, ${shopModel.address}"
            deliveryAddress.text = shopAddress

            val sbWorkDay = StringBuilder()
            val sbWorkTime = StringBuilder()
            for (workTimeModel in shopModel.workTime) {
                sbWorkDay
                    .append(workTimeModel.title)
                    .append("\n")
                sbWorkTime
                    .append(workTimeModel.description)
                    .append("\n")
            }

            shopWorkDay.text = sbWorkDay.trimEnd('\n')
            shopWorkTime.text = sbWorkTime.trimEnd('\n')
        }
    }

    override fun OrderResultActivityLayoutBinding.setupLayout() {
        binding?.run {
            // The callback is added only when no enabled callback is registered, so a second one
            // is not stacked on top.
            if (!onBackPressedDispatcher.hasEnabledCallbacks())
                onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Removing itself first lets the onBackPressed call below fall through to
                        // the default handling, which closes this screen instead of re-entering
                        // this callback.
                        remove()
                        startActivity(
                            Intent(
                                this@OrderSuccessActivity,
                                MainActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                        )
                        this@OrderSuccessActivity.onBackPressed()
                    }
                })
            // The exit button follows the same dispatcher path as the system back gesture.
            exitBtn.onSingleClick { onBackPressed() }
            val orderSuccessModel: OrderSuccessModel? =
                intent.extras?.let {
                    BundleCompat.getParcelable(it, ORDER_SUCCESS_MODEL, OrderSuccessModel::class.java)
                }

            // Split the order number into groups of three characters
            orderSuccessModel?.orderNumber?.let { number ->
                Regex("...").replace(number, "\$0 ").also {
                    // For "12345678" the text becomes "123 456 78", and a final group shorter than
                    // three characters is kept as it is.
                    orderNumber.text = it
                }
            }

            // Falls back to the self-delivery label when the model or its shipping method is
            // missing.
            deliveryMethod.text =
                orderSuccessModel?.shippingMethod ?: getString(R.string.self_delivery)

            showEventMessage(orderSuccessModel)
        }
    }

    /**
     * Opens the bottom sheet only when the order carries an event message, and its button callback
     * only dismisses it.
     */
    private fun showEventMessage(orderSuccessModel: OrderSuccessModel?) {
        orderSuccessModel?.eventMessage?.let { eventInfoDto ->
            EventBottomDialog.getInstance(
                eventInfoDto.title,
                eventInfoDto.content
            ) {
                it.dismiss()
            }.show(supportFragmentManager)
        }
    }
}
