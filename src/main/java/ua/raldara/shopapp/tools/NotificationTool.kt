/*
 * Builds and posts a notification on the "mhp" channel, creating the channel first when the
 * platform supports channels. Whether anything is shown depends on stored state: with no saved
 * token all of the app's notifications are cancelled. Otherwise the notification is posted only if
 * POST_NOTIFICATIONS is granted. Tapping it fires the given PendingIntent and dismisses it.
 */
package ua.raldara.shopapp.tools

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences

class NotificationTool(
    private val appContext: Context,
    private val appPreferences: AppPreferences
) {

    fun createNotification(
        id: Int,
        title: String,
        body: String,
        pendingIntent: PendingIntent
    ) {
        // Run before every post, so the channel exists before notify uses it.
        createNotificationChannel()

        val largeIcon = BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)

        // The channel id here has to equal the one used in createNotificationChannel, or the
        // notification has no valid channel on API 26+.
        val builder = NotificationCompat.Builder(appContext, "mhp")
            .setSmallIcon(R.drawable.app_logo_bw_notification)
            .setColorized(true)
            .setColor(appContext.getColor(R.color.accent_2_heavy))
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notificationCompat = NotificationManagerCompat.from(appContext)
        // An empty or null token clears every shown notification of the app, and the new one is
        // not posted.
        if (appPreferences.token.isNullOrEmpty()) {
            notificationCompat.cancelAll()
        } else {
            // When the permission is missing, the notification is silently dropped; an id already
            // shown is replaced only when notify runs.
            if (ActivityCompat.checkSelfPermission(
                    appContext,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                notificationCompat.notify(id, builder.build())
            }
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26; on older versions the priority set on the builder
        // applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = appContext.getString(R.string.app_name)
            val descriptionText = ""
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("mhp", name, importance).apply {
                description = descriptionText
            }
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
