/*
 * Runs NetworkHandler under Robolectric against the shadowed ConnectivityManager. The test starts
 * online, then switches the active network to a disconnected Wi-Fi one. networkRequest must then
 * answer Failure.NetworkConnection without invoking its request lambda. Finally the active network
 * is cleared to show that having no network at all also reads as offline.
 */
package ua.raldara.core.platform

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.Response
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.models.BaseResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkHandlerTest {

    @Test
    fun offlineGivesNetworkConnectionWithoutSendingTheRequest() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val handler = NetworkHandler(context)
        // This repository overrides only isConnected, so the networkRequest under test is the
        // interface's own.
        val repository = object : NetworkRepository {
            override fun isConnected() = handler.isConnected
        }
        // This guards that the offline result below comes from the network change and not from the
        // starting state.
        assertTrue(handler.isConnected)

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        var sent = false
        val result = repository.networkRequest<BaseResponse<String>, String> {
            sent = true
            Response.success(BaseResponse("data"))
        }

        assertTrue((result as Either.Left).a is Failure.NetworkConnection)
        assertFalse(sent)
        // null means no active network at all, an offline case separate from a disconnected
        // network.
        connectivity.setActiveNetworkInfo(null)
        assertFalse(handler.isConnected)
    }
}
