/*
 * Runs the app's WorkManager jobs directly with the work-testing builders, under
 * BaseShopApplication and the server that StandInRule sets up. The shop sync job must report as
 * many shops as stubs/shop-data.json lists. The FCM token job must fail when no customer is logged
 * in. Once a customer is logged in and Firebase holds a cached token, the job must send that token
 * to the server and keep it in AppPreferences.
 */
package ua.raldara.shopapp.job

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.TestWorkerBuilder
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.raldara.shopapp.BaseShopApplication
import ua.raldara.shopapp.R
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.stub.ShopServerStandIn
import ua.raldara.shopapp.testkit.ShopTestKit.logIn
import ua.raldara.shopapp.testkit.StandInRule
import ua.raldara.shopapp.tools.FirebaseTool

@RunWith(RobolectricTestRunner::class)
class JobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<BaseShopApplication>()

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun shopDataSyncReturnsTheServersShopCount() {
        // TestWorkerBuilder runs a plain Worker on the given executor. Here that is one background
        // thread, so doWork runs off the test thread.
        val worker = TestWorkerBuilder<ShopDataSyncJob>(app, Executors.newSingleThreadExecutor()).build()

        // get() blocks until the job has finished.
        val result = worker.startWork().get()

        assertTrue(result is ListenableWorker.Result.Success)
        // The expected count is read from the same file, relative to the test working directory,
        // so editing the file needs no change here.
        val stores = JSONObject(File("stubs/shop-data.json").readText()).getJSONArray("stores").length()
        // The default of -1 makes a missing output key fail the comparison.
        assertEquals(stores, result.outputData.getInt("fetched_shops_amount", -1))
    }

    @Test
    fun fcmTokenIsNotSentWithoutALogin() {
        // TestListenableWorkerBuilder runs the job through its own startWork, without an executor.
        val worker = TestListenableWorkerBuilder<SendFcmTokenJob>(app).build()

        assertTrue(worker.startWork().get() is ListenableWorker.Result.Failure)
        // An empty map shows that no token reached the server.
        assertTrue(ShopServerStandIn.fcmTokens().isEmpty())
    }

    @Test
    fun fcmTokenReachesTheServerWithALogin() {
        logIn()
        // Not a restored backup, before Firebase starts: its init thread would otherwise clear the token below.
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        // The app's start initializes Firebase; the device holds the token Play services cached once registered.
        FirebaseTool.safeInit(app)
        // The cached entry is stored as JSON; only its token value is checked afterwards.
        val token = JSONObject(mapOf("token" to "device-token", "appVersion" to "1", "timestamp" to System.currentTimeMillis()))
        val sender = app.getString(R.string.gcm_defaultSenderId)
        // commit writes synchronously, so the entry exists before the job reads it.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|$sender|*", token.toString()).commit()
        val worker = TestListenableWorkerBuilder<SendFcmTokenJob>(app).build()

        assertTrue(worker.startWork().get() is ListenableWorker.Result.Success)
        assertEquals(setOf("device-token"), ShopServerStandIn.fcmTokens().keys)
        // Besides sending it, the job keeps the sent token in AppPreferences.
        assertEquals("device-token", GlobalContext.get().get<AppPreferences>().fcmToken)
    }
}
