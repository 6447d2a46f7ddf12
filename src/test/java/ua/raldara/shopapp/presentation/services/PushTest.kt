/*
 * Feeds FCM message intents straight into MyFirebaseMessagingService.handleIntent, then inspects
 * what was posted through the shadowed NotificationManager. The plain push must open MainActivity
 * on channel mhp. The order push must open a back stack of MainActivity then UserOrdersActivity,
 * carrying the increment id, with the entity id as the request code. onNewToken must then enqueue
 * one SendFcmTokenJob in the test WorkManager. Koin is stopped afterwards so the next test can
 * start it.
 */
package ua.raldara.shopapp.presentation.services

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.raldara.shopapp.BaseShopApplication
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.job.SendFcmTokenJob
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.other.orders.UserOrdersActivity

/** Pushes delivered as the host does (an intent with the FCM extras) and a new FCM token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Every pair becomes a string extra on the intent action that FCM delivers.
     */
    private fun push(vararg extras: Pair<String, String>) = Intent("com.google.firebase.MESSAGING_EVENT")
        .apply { extras.forEach { (k, v) -> putExtra(k, v) } }

    @Test
    fun pushesPostNotificationsAndANewTokenSchedulesItsJob() {
        val app = ApplicationProvider.getApplicationContext<BaseShopApplication>()
        // The grant makes sure posting is not refused on platforms that need this runtime
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        GlobalContext.get().get<AppPreferences>().token = "customer-token"
        // WorkManager is set up before the service runs, so work that onNewToken schedules lands
        // in a test instance that can be queried below.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.handleIntent(push("gcm.n.e" to "1", "gcm.n.title" to "Sale", "gcm.n.body" to "All milk -10%"))
        // increment_id and entity_id give this push its order number and its numeric id.
        service.handleIntent(push("gcm.n.e" to "1", "gcm.n.title" to "Order", "increment_id" to "000123", "entity_id" to "7"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(2, posted.size)
        val simple = posted.single { shadowOf(it).contentTitle == "Sale" }
        val order = posted.single { shadowOf(it).contentTitle == "Order" }
        assertEquals("mhp", simple.channelId)
        assertEquals("All milk -10%", shadowOf(simple).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(simple.contentIntent).savedIntent.component?.className)
        // savedIntents holds the intents of a PendingIntent built from several, in stack order.
        val stack = shadowOf(order.contentIntent).savedIntents
        assertEquals(listOf(MainActivity::class.java.name, UserOrdersActivity::class.java.name), stack.map { it.component?.className })
        // The order intent carries increment_id, not entity_id.
        assertEquals("000123", UserOrdersActivity.getOrderId(stack[1]))
        // entity_id 7 becomes the PendingIntent request code, so pushes for different orders do
        // not replace each other's PendingIntent.
        assertEquals(7, shadowOf(order.contentIntent).requestCode)

        service.onNewToken("new-fcm-token")
        // The job's class name serves as the lookup tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(SendFcmTokenJob::class.java.name).get()
        // Exactly one entry is expected, so the new token scheduled a single pending job.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
