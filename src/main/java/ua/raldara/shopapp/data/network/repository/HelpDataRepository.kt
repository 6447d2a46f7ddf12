/*
 * Exposes only the network repository contract for help and support, with the online check taken
 * from the injected NetworkHandler.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker

/**
 * Help and support data.
 */
class HelpDataRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Evaluated anew on every call rather than stored, so it always reflects the handler's present
     * state.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected
}
