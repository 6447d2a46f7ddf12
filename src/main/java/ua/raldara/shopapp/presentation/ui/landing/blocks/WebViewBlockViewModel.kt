/*
 * Sends a promo request through the landing repository from a background launch and posts the
 * outcome, with errors going to the inherited failure stream and a successful PromoResultModel
 * going to promoResultLiveData.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import ua.raldara.core.livedata.SingleLiveEvent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.LandingRepository
import ua.raldara.shopapp.presentation.model.landing.PromoResultModel

class WebViewBlockViewModel(
    private val landingRepository: LandingRepository
) : BaseViewModel() {

    val promoResultLiveData = SingleLiveEvent<PromoResultModel>()

    fun doPromoCall() {
        launchInBackground {
            // either takes the failure handler first and the success handler second, and both use
            // postValue because the block runs inside launchInBackground.
            landingRepository.promoRequest().either(
                failure::postValue
            ) { result ->
                promoResultLiveData.postValue(result)
            }
        }
    }
}
