/*
 * Context helpers: a LayoutInflater shortcut and a persistent counter that hands out notification
 * ids.
 */
package ua.raldara.shopapp.core.extensions

import android.content.Context
import android.view.LayoutInflater

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

private const val NOTIFICATION_PREFERENCES = "notification_ids"
private const val LAST_NOTIFICATION_ID = "last_notification_id"

/**
 * Each call gives a new id, kept across restarts, so a new notification never replaces one still
 * shown.
 */
@Synchronized
fun Context.getNextNotificationId(): Int {
    val preferences = getSharedPreferences(NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE)
    // The stored value is 0 when nothing is stored, so the first id is 1, then 2, and so on.
    val id = preferences.getInt(LAST_NOTIFICATION_ID, 0) + 1
    preferences.edit().putInt(LAST_NOTIFICATION_ID, id).apply()
    return id
}
