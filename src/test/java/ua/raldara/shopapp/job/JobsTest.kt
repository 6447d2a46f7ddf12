package ua.raldara.shopapp.job

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.TestWorkerBuilder
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ua.raldara.shopapp.BaseShopApplication
import ua.raldara.shopapp.stub.ShopServerStandIn

@RunWith(RobolectricTestRunner::class)
class JobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<BaseShopApplication>()

    @After
    fun stop() {
        ShopServerStandIn.shutdown()
        stopKoin()
    }

    @Test
    fun shopDataSyncReturnsTheServersShopCount() {
        ShopServerStandIn.start()
        val worker = TestWorkerBuilder<ShopDataSyncJob>(app, Executors.newSingleThreadExecutor()).build()

        val result = worker.startWork().get()

        assertTrue(result is ListenableWorker.Result.Success)
        val stores = JSONObject(File("stubs/shop-data.json").readText()).getJSONArray("stores").length()
        assertEquals(stores, result.outputData.getInt("fetched_shops_amount", -1))
    }

    @Test
    fun fcmTokenIsNotSentWithoutALogin() {
        ShopServerStandIn.start()
        val worker = TestListenableWorkerBuilder<SendFcmTokenJob>(app).build()

        assertTrue(worker.startWork().get() is ListenableWorker.Result.Failure)
        assertTrue(ShopServerStandIn.fcmTokens().isEmpty())
    }
}
