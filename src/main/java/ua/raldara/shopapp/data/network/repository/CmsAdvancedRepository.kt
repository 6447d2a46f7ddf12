/*
 * Loads a single CMS advanced page by entity id. It builds the call through ApiWorker, wraps it in
 * CmsAdvancedPageRequest for the inherited networkRequest and maps a success through
 * CmsAdvancedPageMapper.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage

class CmsAdvancedRepository constructor(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {
    /**
     * Connectivity is read from NetworkHandler each time it is asked.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    fun getPage(entityId: Int): Either<Failure, CmsAdvancedPage> =
        networkRequest(CmsAdvancedPageRequest(apiWorker.getCmsAdvancedPage(entityId)))
            .map(CmsAdvancedPageMapper)

}
