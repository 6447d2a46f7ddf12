/*
 * Receives Firebase pushes, turns each into a notification, and reschedules the token upload when
 * the token is refreshed. handleIntent rebuilds incoming intents into data-only RemoteMessage
 * objects and passes them to onMessageReceived, which sends order payloads to OrderPushHandler and
 * everything else to SimplePushHandler. Both paths post through the injected NotificationTool with
 * an id from getNextNotificationId.
 */
package ua.raldara.shopapp.presentation.services

import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import ua.raldara.shopapp.core.extensions.getNextNotificationId
import ua.raldara.shopapp.job.SendFcmTokenJob
import ua.raldara.shopapp.presentation.push.OrderPushHandler
import ua.raldara.shopapp.presentation.push.SimplePushHandler
import ua.raldara.shopapp.tools.NotificationTool

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily by Koin on first use.
     */
    private val notificationTool: NotificationTool by inject()
    private val orderPushHandler = OrderPushHandler()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SendFcmTokenJob.scheduleJob(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        processPushMessage(message)
    }

    private fun processPushMessage(message: RemoteMessage) {
        val data = message.data

        // Only the order handler is asked; any other payload goes to the simple handler without a
        // canHandle call.
        if (orderPushHandler.canHandle(data)) {
            handleOrderPush(message)
        } else {
            handleSimplePush(message)
        }
    }

    // Builds a RemoteMessage from the intent extras and handles it directly
    override fun handleIntent(intent: Intent?) {
        try {
            // Token-refresh intents and intents without extras keep the base behavior, so
            // onNewToken still receives new tokens.
            if (intent != null && intent.action != "com.google.firebase.messaging.NEW_TOKEN" && intent.extras != null) {
                val message = RemoteMessage.Builder(FIREBASE_MESSAGING_SERVICE).apply {
                    for (key in intent.extras!!.keySet()) {
                        // Values are turned into strings, so a null extra becomes the text "null".
                        addData(key, intent.extras!![key].toString())
                    }
                }.build()
                this.onMessageReceived(message)
            } else {
                super.handleIntent(intent)
            }
        } catch (ignored: Exception) {
            // An exception from building the message or from onMessageReceived sends the same
            // intent through the base handling.
            super.handleIntent(intent)
        }
    }

    private fun handleOrderPush(message: RemoteMessage) {
        val title = message.notification?.title ?: ""
        val text = message.notification?.body ?: ""
        val data = message.data

        val pendingIntent = orderPushHandler.handle(applicationContext, data)
        // The displayed notification id is independent of the entity_id request code used inside
        // the PendingIntent.
        val notificationId = this.getNextNotificationId()

        // handle returns null only when increment_id is absent, which canHandle has already ruled
        // out on this path.
        if (pendingIntent != null) {
            notificationTool.createNotification(notificationId, title, text, pendingIntent)
        }
    }

    private fun handleSimplePush(message: RemoteMessage) {
        val title = message.notification?.title ?: ""
        val text = message.notification?.body ?: ""

        val simpleHandler = SimplePushHandler()
        val data = message.data

        val pendingIntent = simpleHandler.handle(applicationContext, data)
        val notificationId = getNextNotificationId()

        if (pendingIntent != null) {
            notificationTool.createNotification(notificationId, title, text, pendingIntent)
        }
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 1337
        const val FIREBASE_MESSAGING_SERVICE = "Firebase Messaging Service"
    }
}
