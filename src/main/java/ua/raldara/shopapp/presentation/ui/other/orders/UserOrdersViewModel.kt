/*
 * Loads a user's online order history page by page and offline orders over a widening month
 * window, and exposes both lists and the selected order's details through LiveData. Construction
 * calls refresh, which restarts both loads from page 1 and one month. Online pages are appended to
 * the current list unless isRefresh is set, in which case the response replaces the list. Every
 * repository failure is posted to the inherited failure LiveData.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.data.network.repository.OrdersRepository
import ua.raldara.shopapp.presentation.model.history.OfflineOrderModel
import ua.raldara.shopapp.presentation.model.history.OrderDetailsModel
import ua.raldara.shopapp.presentation.model.history.OrderModel

class UserOrdersViewModel : BaseViewModel(), KoinComponent {

    private val repository: OrdersRepository by inject()

    val ordersLiveData = MutableLiveData<List<OrderModel>>()
    val orderDetailsLiveData = MutableLiveData<OrderDetailsModel>()

    val offlineOrdersLiveData = MutableLiveData<List<OfflineOrderModel>>()
    val offlineOrderDetailsLiveData = MutableLiveData<OfflineOrderModel>()

    /**
     * Months of offline history requested, which getOfflineStartDate turns into a day offset of 30
     * days per month.
     */
    var offlineNumMonth = 1
    var page = 1
    var isLastPage = false

    var isRefresh = false
    private var isOnlineLoaded = false
    private var isOfflineLoaded = false

    /**
     * True only once each source has succeeded at least once, and refresh never resets either
     * flag.
     */
    val isAllDataLoaded get() = isOnlineLoaded && isOfflineLoaded

    init {
        refresh()
    }

    fun loadNextPage() {
        loadOrdersHistory(page + 1)
    }

    fun refresh() {
        isRefresh = true
        offlineNumMonth = 1
        loadOrdersHistory(1)
        loadOfflineOrdersHistory(1)
    }

    private fun loadOrdersHistory(pageToLoad: Int) {
        launchInBackground {
            repository.getOrdersHistory(pageToLoad)
                .either(failure::postValue) { orderHistoryModel ->
                    isOnlineLoaded = true
                    // Page comes from the response rather than pageToLoad, so loadNextPage
                    // continues from what the server returned.
                    page = orderHistoryModel.page
                    // For example, page 3 of 3 marks the last page.
                    isLastPage = orderHistoryModel.page == orderHistoryModel.totalPages
                    // A refresh replaces the list, while any other load appends to it. The flag is
                    // then cleared so that later pages append.
                    val value = if (isRefresh) {
                        orderHistoryModel.orders
                    } else {
                        ordersLiveData.value.orEmpty() + orderHistoryModel.orders
                    }
                    ordersLiveData.postValue(value)
                    isRefresh = false
                }
        }
    }

    fun loadOfflineOrdersHistory(numMonth: Int) {
        launchInBackground {
            repository.getOfflineOrdersHistory(numMonth)
                .either(failure::postValue) { offlineOrderHistoryModel ->
                    isOfflineLoaded = true
                    // Each response replaces the whole offline list instead of appending to it, in
                    // the reverse of the returned order.
                    offlineOrdersLiveData.postValue(offlineOrderHistoryModel.orders.reversed())
                }
        }
    }

    fun loadMoreOfflineOrders() {
        // Widens the window by one month, for example from 1 to 2, and re-requests it.
        loadOfflineOrdersHistory(++offlineNumMonth)
    }

    fun fetchOrderDetails(incrementId: String) {
        launchInBackground {
            repository.getOrderDetails(incrementId)
                .either(failure::postValue) { orderDetails ->
                    orderDetailsLiveData.postValue(orderDetails)
                }
        }
    }

    fun fetchOfflineOrderDetails(id: Int) {
        // Searches the already loaded offline list without a network call, so an unknown id leaves
        // the details unchanged. It sets value directly, so it must run on the main thread.
        val order = offlineOrdersLiveData.value?.firstOrNull { it.documentId == id }
        if (order != null) offlineOrderDetailsLiveData.value = order
    }

    fun resetOrder() {
        orderDetailsLiveData.value = null
        offlineOrderDetailsLiveData.value = null
    }

    fun getOfflineStartDate(): Date {
        val calendar = Calendar.getInstance()
        // With offlineNumMonth at 2, this goes back 60 days from now.
        calendar.add(Calendar.DAY_OF_YEAR, -offlineNumMonth * 30)
        return calendar.time
    }

}
