/*
 * Loads reviews page by page from customerRepository, starting at page 1 as soon as the view model
 * is created. Each successful page is added to loadedReviews, and the whole list is then posted.
 * An empty page marks the end of the data. isLoading stops loadNextPage from starting a second
 * request while one is still running. A failure moves the page counter back one, so the next call
 * requests the same page again.
 */
package ua.raldara.shopapp.presentation.ui.other.myreviews

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.presentation.model.review.MyReviewModel

class MyReviewsViewModel(
    private val customerRepository: CustomerRepository,
) : BaseViewModel() {

    val reviewsLiveData = MutableLiveData<List<MyReviewModel>>()

    private var _isLastPage = false
    private var page = 1
    private val isLoading = AtomicBoolean(false)
    @Volatile
    private var loadedReviews = emptyList<MyReviewModel>()

    val isLastPage: Boolean
        get() = _isLastPage

    init {
        loadMyReviews()
    }

    private fun loadMyReviews() {
        isLoading.set(true)
        // The page is captured before launching, so the request uses the number that was current
        // when the call was made.
        val requestedPage = page
        launchInBackground {
            customerRepository.getMyReviews(requestedPage).either({ error ->
                page = requestedPage - 1
                isLoading.set(false)
                failure.postValue(error)
            }) { reviews ->
                loadedReviews = loadedReviews + reviews
                reviewsLiveData.postValue(loadedReviews)
                _isLastPage = reviews.isEmpty()
                isLoading.set(false)
            }
        }
    }

    fun loadNextPage() {
        // compareAndSet lets only one caller through while a load is in flight.
        if (!_isLastPage && isLoading.compareAndSet(false, true)) {
            page++
            loadMyReviews()
        }
    }
}
