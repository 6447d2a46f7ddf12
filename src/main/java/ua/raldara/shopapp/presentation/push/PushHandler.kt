/*
 * Contract for push handlers: canHandle tests the payload, and handle builds the notification's
 * PendingIntent or returns null.
 */
package ua.raldara.shopapp.presentation.push

import android.app.PendingIntent
import android.content.Context

interface PushHandler {

    fun handle(
        context: Context,
        data: Map<String, String>
    ): PendingIntent?

    fun canHandle(data: Map<String, String>): Boolean
}
