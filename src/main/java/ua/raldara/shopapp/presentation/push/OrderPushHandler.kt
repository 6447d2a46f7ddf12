/*
 * Turns an order push payload into a PendingIntent that opens the orders screen for its
 * increment_id, with the main screen stacked underneath. Payloads without that key yield null, and
 * canHandle lets callers check for this first.
 */
package ua.raldara.shopapp.presentation.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.other.orders.UserOrdersActivity

class OrderPushHandler : PushHandler {

    override fun handle(context: Context, data: Map<String, String>): PendingIntent? {
        val orderNumber = data[INCREMENT_ID] ?: return null
        // A missing or non-numeric entity_id, such as "x12", becomes 0 and is used as the
        // PendingIntent request code.
        val notificationId = (data["entity_id"] ?: "").toIntOrNull() ?: 0

        val orderScreenIntent = UserOrdersActivity.newIntent(context, orderNumber)

        return TaskStackBuilder.create(context).run {
            // MainActivity sits below the orders screen so that Back returns to it.
            addNextIntent(Intent(context, MainActivity::class.java))
            addNextIntent(orderScreenIntent)

            getPendingIntent(
                notificationId,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )
        }
    }

    override fun canHandle(data: Map<String, String>): Boolean {
        return data.containsKey(INCREMENT_ID)
    }

    private companion object {
        const val INCREMENT_ID = "increment_id"
    }
}
