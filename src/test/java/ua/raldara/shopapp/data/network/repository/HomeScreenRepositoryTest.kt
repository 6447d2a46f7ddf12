/*
 * Builds HomeScreenRepository from the Koin graph the test application starts, with Retrofit
 * pointed at a MockWebServer. Responses are served in the order they are enqueued. After each test
 * the server is shut down and Koin is stopped, so the next test's application can start Koin
 * again.
 */
package ua.raldara.shopapp.data.network.repository

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.data.network.Api
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.shop.ShopRegionModel

/**
 * Requests go through the Retrofit and OkHttp client Koin builds, pointed at a local server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenRepositoryTest {

    private val server = MockWebServer()

    private fun repository(): HomeScreenRepository {
        val koin = GlobalContext.get()
        // newBuilder keeps the Koin Retrofit's converters and client and changes only the base
        // URL.
        val retrofit = koin.get<Retrofit>().newBuilder().baseUrl(server.url("/")).build()
        // The other koin.get() calls resolve by the constructor parameter types.
        return HomeScreenRepository(ApiWorker(retrofit.create(Api::class.java), koin.get()), koin.get())
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun shopRegionIsConvertedAndAServerErrorIsAFailure() {
        server.enqueue(MockResponse().setBody("""{"data":{"shopsList":[{"entity_id":"7","region_name":"Kyiv","region":"KV"}]}}"""))
        // The first call gets the JSON body and the second gets the bare 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val repository = repository()

        // ShopRegionModel takes the id, then the region code, then the region name, which is not
        // the JSON's field order.
        assertEquals(Either.Right(ShopRegionModel("7", "KV", "Kyiv")), repository.getShopRegionById("7"))
        // takeRequest returns the earliest recorded request, so this checks that the first call
        // went to the GraphQL path.
        assertEquals("/graphql/", server.takeRequest().path)
        val failure = repository.getShopRegionById("7")
        assertTrue(failure is Either.Left && failure.a is Failure.ServerError)
    }
}
