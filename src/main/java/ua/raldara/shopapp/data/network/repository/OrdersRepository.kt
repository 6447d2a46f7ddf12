/*
 * Reads order history through ApiWorker: one page of online orders, shop purchases over a span of
 * months, and the details of one order. Each response is converted into its presentation model
 * only when networkRequest returns a result; a Failure passes through map unchanged.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.history.OfflineOrderPage
import ua.raldara.shopapp.presentation.model.history.OrderDetailsModel
import ua.raldara.shopapp.presentation.model.history.OrderPage

/**
 * The customer's orders: online orders page by page, and purchases in shops for a number of
 * months.
 */
class OrdersRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Read fresh on each call from networkHandler.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * The page number is forwarded without checks, so a zero or negative value reaches the server
     * as is.
     */
    fun getOrdersHistory(page: Int): Either<Failure, OrderPage> =
        networkRequest(apiWorker.getOrdersHistory(page)::execute).map { OrderPage.convertFromNetworkResponse(it) }

    /**
     * numMonths is forwarded unchanged, with no lower or upper bound applied here.
     */
    fun getOfflineOrdersHistory(numMonths: Int): Either<Failure, OfflineOrderPage> =
        networkRequest(apiWorker.getOfflineOrders(numMonths)::execute).map { OfflineOrderPage.convertFromNetworkResponse(it) }

    /**
     * Only the customerOrder part of the response feeds the details model.
     */
    fun getOrderDetails(incrementId: String): Either<Failure, OrderDetailsModel> =
        networkRequest(apiWorker.getOrderHistoryDetails(incrementId)::execute).map { OrderDetailsModel.convertFromNetworkResponse(it.customerOrder) }
}
