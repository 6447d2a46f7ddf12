package ua.raldara.shopapp.presentation.ui.other.myreviews

import androidx.lifecycle.MutableLiveData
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

    val isLastPage: Boolean
        get() = _isLastPage

    init {
        // The first page loads as soon as the view model is created.
        loadMyReviews()
    }

    private fun loadMyReviews() {
        launchInBackground {
            customerRepository.getMyReviews(page).either(failure::postValue) { reviews ->
                val previousReviews = reviewsLiveData.value ?: emptyList()
                reviewsLiveData.postValue(previousReviews + reviews)
                // An empty page marks the end; after that loadNextPage no longer advances page.
                _isLastPage = reviews.isEmpty()
            }
        }
    }

    fun loadNextPage() {
        if (!_isLastPage) {
            page++
            loadMyReviews()
        }
    }
}
