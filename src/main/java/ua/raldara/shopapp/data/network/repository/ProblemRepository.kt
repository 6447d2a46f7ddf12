/*
 * Submits a complaint through ApiWorker and reports acceptance as a Boolean. The Boolean comes
 * from the addComplain part of the response, read through StatusModel. Note, name and phone are
 * forwarded without checks, so empty values go to the server unchanged.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.StatusModel

/**
 * Sends the customer's problem report (complaint) to the shop.
 */
class ProblemRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Recomputed from networkHandler on every call rather than cached.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * True when the server accepted the report.
     */
    fun sendProblem(note: String, name: String, phone: String): Either<Failure, Boolean> =
        networkRequest(apiWorker.sendProblem(note, name, phone)::execute).map { StatusModel.convertFromNetworkResponse(it.addComplain).status }
}
