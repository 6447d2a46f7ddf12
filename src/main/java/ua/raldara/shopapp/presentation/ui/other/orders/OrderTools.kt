/*
 * Turns an order's backend status codes into what the screen shows. The text comes from status,
 * while the colour and icon come from statusType, so one order can use two different codes.
 * getStatusColor also accepts a raw string, so a caller can colour a code without an OrderModel.
 * Unknown codes never fail: the text shows the raw code, the colour falls back to accent_2_heavy
 * and the icon falls back to in progress. isCompleted looks only at status.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.model.history.OrderModel

/**
 * Several codes share one label: "canceled", "failed", "disassemble" and "shop_decline" all
 * resolve to the cancelled string. Any code not listed is returned unchanged, so a new backend
 * value appears as raw text, for example "refunded" shows as "refunded".
 */
fun OrderModel.getStatusText(
	context: Context
): String =
	when (status) {
		"pending"                   -> context.getString(R.string.order_status_pending)
		"fraud"                     -> context.getString(R.string.order_status_fraud)
		"canceled"                  -> context.getString(R.string.order_status_cancelled)
		"failed"                    -> context.getString(R.string.order_status_cancelled)    // Ошибка
		"pending_payment"           -> context.getString(R.string.order_status_pending_payment)
		"processing"                -> context.getString(R.string.order_status_processing)
		"complete"                  -> context.getString(R.string.order_status_complete)
		"closed"                    -> context.getString(R.string.order_status_closed)
		"holded"                    -> context.getString(R.string.order_status_holded)
		"waiting"                   -> context.getString(R.string.order_status_waiting)
		"issued_payment_received"   -> context.getString(R.string.order_status_issued_payment_received)
		"liqpay_error"              -> context.getString(R.string.order_status_payment_error)
		"liqpay_canceled_hold"      -> context.getString(R.string.order_status_payment_canceled)
		"liqpay_success_hold"       -> context.getString(R.string.order_status_payment_success)
		"liqpay_paid"               -> context.getString(R.string.order_status_paid)
		"liqpay_pending_payment"    -> context.getString(R.string.order_status_liqpay_pending_payment)
		"wfp_paid"                  -> context.getString(R.string.order_status_wfp_paid)
		"wfp_hold"                  -> context.getString(R.string.order_status_wfp_hold)
		"wfp_error"                 -> context.getString(R.string.order_status_wfp_error)
		"wfp_pending_payment"       -> context.getString(R.string.order_status_wfp_pending_payment)
		"disassemble"               -> context.getString(R.string.order_status_cancelled)    // Сборка отменена
		"packing"                   -> context.getString(R.string.order_status_wfp_pending_payment)
		"payment_review"            -> context.getString(R.string.order_status_payment_review)
		"shop_decline"              -> context.getString(R.string.order_status_cancelled)    // Сборка отменена
		"shop_prepared"             ->context.getString(R.string.order_status_shop_prepared)   // Заказ готов к выдаче
		"shop_preparing"            ->context.getString(R.string.order_status_shop_preparing)   // Сборка в цеху
		else -> status
	}

/**
 * This reads statusType rather than status, so the colour can differ from the meaning of the text
 * returned by getStatusText.
 */
@ColorInt
fun OrderModel.getStatusColor(context: Context): Int = getStatusColor(context, statusType)

@ColorInt
fun getStatusColor(context: Context, status: String): Int =
	when (status) {
		"success"                     -> context.getColor(R.color.alert_success)

		"closed"                      -> context.getColor(R.color.alert_success)
		"complete"                    -> context.getColor(R.color.alert_success)
		"liqpay_paid"                 -> context.getColor(R.color.alert_success)
		"liqpay_success_hold"         -> context.getColor(R.color.alert_success)
		"issued_payment_received"     -> context.getColor(R.color.alert_success)
		"liqpay_canceled_hold"        -> context.getColor(R.color.alert_errors)
		"wfp_paid"                    -> context.getColor(R.color.alert_success)

		"failed"                      -> context.getColor(R.color.alert_errors)
		"canceled"                    -> context.getColor(R.color.alert_errors)
		"shop_decline"                -> context.getColor(R.color.alert_errors)
		"disassemble"                 -> context.getColor(R.color.alert_errors)
		else                          -> context.getColor(R.color.accent_2_heavy)
	}

@DrawableRes
fun OrderModel.getStatusIcon(): Int =
	when (statusType) {
		"success"                     -> R.drawable.order_status_success

		"shop_decline",
		"canceled",
		"failed",
		"disassemble"                 -> R.drawable.order_status_cancelled

		"pending",
		"payment_review",
		"pending_payment",
		"processing",
		"holded",
		"waiting",
		"packing",
		"liqpay_error",
		"liqpay_pending_payment",
		"wfp_error",
		"wfp_hold",
		"wfp_pending_payment"        -> R.drawable.order_status_in_progress

		"liqpay_canceled_hold"       -> R.drawable.order_status_cancelled

		"liqpay_success_hold",
		"liqpay_paid",
		"issued_payment_received",
		"wfp_paid",
		"closed",
		"complete"                    -> R.drawable.order_status_success

		else -> R.drawable.order_status_in_progress
	}

/**
 * The check is an exact match on status against "complete". An order whose status is "closed" or
 * "liqpay_paid" is therefore not completed here, even though its statusType may show the success
 * icon.
 */
val OrderModel.isCompleted: Boolean
	get() = status == "complete"
