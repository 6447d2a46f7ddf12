/*
 * Maps each DocumentType to its label string resource, status icon drawable and resolved status
 * colour. Buy maps to the success resources and Return to the cancelled or error ones. Each when
 * is used as an expression, so if DocumentType is an enum or sealed type, adding a value stops
 * these functions compiling until it is mapped here.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.content.Context
import androidx.annotation.ColorInt
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.model.history.DocumentType

fun getStatusText(type: DocumentType): Int {
    return when (type) {
        DocumentType.Buy -> R.string.order_buy
        DocumentType.Return -> R.string.order_return
    }
}

fun getStatusIcon(type: DocumentType): Int {
    return when (type) {
        DocumentType.Buy -> R.drawable.order_status_success
        DocumentType.Return -> R.drawable.order_status_cancelled
    }
}

/**
 * Unlike the other two functions, this returns an actual colour value resolved through the
 * context, not a resource id.
 */
@ColorInt
fun getStatusColor(context: Context, type: DocumentType): Int {
    return when (type) {
        DocumentType.Buy -> context.getColor(R.color.alert_success)
        DocumentType.Return -> context.getColor(R.color.alert_errors)
    }
}
