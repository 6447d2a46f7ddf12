/*
 * Holds the promo list screen's state, publishing the promotions paged from PromoRepository, the
 * promotion categories and the store contact info through LiveData with postValue, and posting any
 * errors to failure. Construction starts the first page load and the shop data load, and it
 * fetches categories only when a real category was passed in. Paging depends on call order:
 * loadNextPage increments page before it loads, and resetPage must run before a reload from the
 * start, because loadData replaces the list on page 1 and appends on later pages.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import androidx.lifecycle.MutableLiveData
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.network.repository.PromoRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionCategoryModel
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionListModel

class PromoViewModel(
        selectedCategory: Int,
        private val repository: PromoRepository,
        private val appDataRepository: AppDataRepository,
        private val appPreferences: AppPreferences
) : BaseViewModel() {
    val categories = MutableLiveData<List<CrmPromotionCategoryModel>>()
    /**
     * Zero means no category filter in loadWithSelectedCategory, and the constructor's -1 leaves
     * this default in place.
     */
    var selectedCategory: Int = 0
    val promotions = MutableLiveData<List<CrmPromotionListModel>>()
    val shopData = MutableLiveData<StoreContactInfo>()
    var page = 1
        private set
    var isLastPage = false
        private set

    init {
        page = 1
        // With -1 the field stays 0, and the first request below still passes an array that holds
        // 0.
        if (selectedCategory != -1) {
            this.selectedCategory = selectedCategory
            loadCategories()
        }
        loadData(intArrayOf(this.selectedCategory))
        loadShopData()
    }

    /**
     * Returns an empty string when no promo text is stored.
     */
    fun getPromoTitle(): String = appPreferences.promoText.orEmpty()

    fun loadData(categories: IntArray = intArrayOf()) {
        launchInBackground {
            // On page 1 the result replaces the list, later pages are appended to the current
            // value, and isLastPage becomes true once the list size reaches totalCount. For
            // example, 20 items held plus 20 new ones gives 40, and with a totalCount of 40 that
            // is the last page.
            repository.getCrmPromotionList(categories, page).either(
                    fnL = { failure.postValue(it) },
                    fnR = { res ->
                        val promotions = (if (page == 1) {
                            res.items
                        } else {
                            (promotions.value ?: listOf()) + res.items
                        }
                                )
                        this@PromoViewModel.promotions.postValue(promotions)
                        isLastPage = promotions.size >= res.totalCount
                    }
            )
        }
    }

    fun loadWithSelectedCategory() {
        // A non-zero category is sent as a one-element filter, while 0 sends an empty array.
        if (selectedCategory != 0) {
            loadData(intArrayOf(selectedCategory))
        } else {
            loadData()
        }
    }

    /**
     * Resets only the counter, so the next load on page 1 replaces the list instead of appending
     * to it.
     */
    fun resetPage() {
        page = 1
    }

    /**
     * Page is advanced first, so the repository is asked for the following page and its items are
     * appended.
     */
    fun loadNextPage() {
        page++
        loadWithSelectedCategory()
    }

    fun loadCategories() {
        launchInBackground {
            repository.getCrmPromotionCategoryList().either(
                    fnL = { failure.postValue(it) },
                    fnR = {
                        categories.postValue(it)
                    }
            )
        }
    }

    /**
     * Called only from init, so contact info is fetched once per view model.
     */
    private fun loadShopData() {
        launchInBackground {
            appDataRepository.getGeneralStoreContactInformation().either(
                    fnL = { failure.postValue(it) },
                    fnR = {
                        shopData.postValue(it)
                    }
            )
        }
    }
}
