/*
 * Loads a landing page by id and publishes it through landingPage, with any failure posted to
 * failure. If no nearest region is stored yet, the default region is fetched first and its code,
 * name and shop id are saved to preferences before the page is requested. The response is then
 * merged into one block list ordered by position, and its url key backs landingUrl.
 */
package ua.raldara.shopapp.presentation.ui.landing

import androidx.lifecycle.MutableLiveData
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.LandingRepository
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.landing.LandingPageModel
import ua.raldara.shopapp.tools.getFullUrlByKey

class LandingViewModel(
    private val landingRepository: LandingRepository,
    private val mapRepository: MapRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    val landingPage = MutableLiveData<LandingData>()

    /**
     * Set only in handleLandingResponse, so landingUrl describes a page only after landingPage has
     * been posted.
     */
    private var landingUrlKey: String = ""
    val landingUrl: String
        get() = getFullUrlByKey(landingUrlKey)

    fun loadLandingPage(id: Int) {
        launchInBackground {
            if (appPreferences.nearestRegionCode == null) {
                // No region stored yet: save the default region first, then load the page
                launchInBackground {
                    // If the default region fails to load, the landing page is never requested.
                    mapRepository.getDefaultRegion().either(
                        { failure.postValue(it) },
                        {
                            it.apply {
                                appPreferences.nearestRegionCode = region
                                appPreferences.nearestRegionName = regionName
                                appPreferences.nearestShopId = entityId
                            }
                            // Runs only in the success branch, so the page is fetched after the
                            // region fields are saved.
                            landingRepository.fetchLandingPage(id)
                                .either(
                                    { failure.postValue(it) },
                                    { handleLandingResponse(it) }
                                )
                        }
                    )
                }
            } else {
                landingRepository.fetchLandingPage(id)
                    .either(
                        { failure.postValue(it) },
                        { handleLandingResponse(it) }
                    )
            }
        }
    }

    private fun handleLandingResponse(pageModel: LandingPageModel) {
        landingUrlKey = pageModel.urlKey
        // Null block lists are dropped, and the rest are merged and sorted by position. The sort
        // is stable, so a button block and a text block both at position 1 keep the order of the
        // list above.
        val blocks = listOfNotNull(
            pageModel.buttonsBlocks,
            pageModel.textBlocks,
            pageModel.imageGalleryBlocks,
            pageModel.imageSliders,
            pageModel.productsGalleryBlock,
            pageModel.productsSlidersBlock,
            pageModel.videoSlidersBlocks
        )
            .flatten()
            .sortedBy { it.position }
        // postValue is used because this runs on the background coroutine.
        landingPage.postValue(
            LandingData(
                pageModel.backgroundColor,
                pageModel.backgroundImage,
                blocks
            )
        )
    }

}
