/*
 * Loads the image cache and the mobile logo through use cases and exposes the results as LiveData
 * for observers.
 */
package ua.raldara.shopapp.presentation.ui.onboarding

import androidx.lifecycle.MutableLiveData
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.interactors.LoadImageUseCase
import ua.raldara.shopapp.interactors.LoadImagesCacheUseCase

class ImagesViewModel(
    val loadImagesCacheUseCase: LoadImagesCacheUseCase,
    val loadImageUseCase: LoadImageUseCase
) : BaseViewModel() {

    val mobileLogoData: MutableLiveData<String> = MutableLiveData()
    val cacheLoadingData: MutableLiveData<Any> = MutableLiveData()

    fun loadImagesCache() {
        // Both failure and success are posted as the cache loading result
        loadImagesCacheUseCase {
            // Observers of cacheLoadingData get either a failure or a success value and must tell
            // them apart by type.
            it.either(::handleCacheLoading, ::handleCacheLoading)
        }
    }

    private fun handleCacheLoading(result: Any) {
        cacheLoadingData.postValue(result)
    }

    fun loadMobileLogo() {
        // Only a successful image string reaches mobileLogoData; failures go to the inherited
        // handleFailure.
        loadImageUseCase.invoke("raldaraMobileLogo") {
            it.either(::handleFailure, ::handleMobileLogo)
        }
    }

    private fun handleMobileLogo(image: String) {
        mobileLogoData.postValue(image)
    }
}
