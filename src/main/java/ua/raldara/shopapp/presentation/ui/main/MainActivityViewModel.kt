/*
 * Holds main-screen state by mirroring the local cart count, resolving deep-link URLs, refreshing
 * cart data and caching the offline-shop message. Each call launches in the background and splits
 * the repository result with either, sending failures to the shared failure stream.
 */
package ua.raldara.shopapp.presentation.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.HomeScreenRepository
import ua.raldara.shopapp.data.network.repository.LandingRepository
import ua.raldara.shopapp.presentation.model.landing.EntityLinkingModel
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel

class MainActivityViewModel(
    val cartRepository: CartRepository,
    val landingRepository: LandingRepository,
    val homeScreenRepository: HomeScreenRepository
) : BaseViewModel() {

    /**
     * Set only inside the cartCountLiveData map, so it stays 0 until an observer receives a count.
     */
    var localQuantity: Int = 0
        private set
    var offlineMessage: MessageBlockModel? = null

    val deepLinkInfo = SingleLiveEvent<EntityLinkingModel>()

    /**
     * Each read builds a new mapped LiveData, and the map records the count before passing it on
     * unchanged.
     */
    val cartCountLiveData: LiveData<Int>
        get() = cartRepository.getLocalQuantity(false).map {
            localQuantity = it
            it
        }

    fun refreshCartData() {
        launchInBackground {
            logUnlimited("===MainActivityViewModel->refreshCartData->")
            // The success result is discarded here, so only failures are reported.
            cartRepository.getCartData().either(failure::postValue)
            {
            }
        }
    }

    fun resolveDeepLink(url: String) {
        launchInBackground {
            landingRepository.resolvePage(url).either(failure::postValue)
            { deepLinkInfo.postValue(it) }
        }
    }

    fun getOfflineShopMessage() {
        launchInBackground {
            // Skips the request once a message is stored, and a failure leaves it null so a later
            // call tries again.
            if (offlineMessage == null) {
                homeScreenRepository.getOfflineShopMessage().either(failure::postValue)
                { offlineMessage = it }
            }
        }
    }

}
