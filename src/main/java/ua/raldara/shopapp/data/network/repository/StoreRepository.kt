/*
 * Fetches two store configuration payloads and turns each response's config into a presentation
 * model. Each method builds a call from the API worker, hands its execute reference to the
 * inherited networkRequest helper, and maps the result.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.store.BarcodeMessagesModel
import ua.raldara.shopapp.presentation.model.store.PaymentConfigModel

class StoreRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Reports the network handler's current state through the NetworkRepository contract.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    fun getBonusBlockType(): Either<Failure, PaymentConfigModel> =
        networkRequest(apiWorker.getBonusBlockType()::execute).map {
            PaymentConfigModel.convertFromNetworkResponse(it.config)
        }

    fun getBarcodeMessages(): Either<Failure, BarcodeMessagesModel> =
        networkRequest(apiWorker.getBarcodeMessages()::execute).map {
            BarcodeMessagesModel.convertFromNetworkResponse(it.config)
        }

}
