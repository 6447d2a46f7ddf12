/*
 * Loads landing pages, resolves a link to the entity it points at, and requests a promo. Each goes
 * through an ApiWorker call run by networkRequest. Landing pages and links are converted by their
 * model classes, while the promo result is assembled here from two fields of the server message.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.presentation.model.landing.EntityLinkingModel
import ua.raldara.shopapp.presentation.model.landing.LandingPageModel
import ua.raldara.shopapp.presentation.model.landing.PromoResultModel

/**
 * Landing pages, the page a link leads to, and the promo a landing page offers.
 */
class LandingRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Evaluated on every call, so it tracks networkHandler rather than a stored copy.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * The page id is forwarded unchecked, and the whole response goes to the converter.
     */
    fun fetchLandingPage(id: Int): Either<Failure, LandingPageModel> =
        networkRequest(apiWorker.getAdvancedLandingPage(id)::execute).map { LandingPageModel.convertFromNetworkResponse(it) }

    /**
     * The URL is sent as given, and only the response's data part feeds EntityLinkingModel.
     */
    fun resolvePage(url: String): Either<Failure, EntityLinkingModel> =
        networkRequest(apiWorker.getEntityLinkingData(url)::execute).map { EntityLinkingModel.convertFromNetworkResponse(it.data) }

    /**
     * Adds the customer to the promo's segment; the result carries the server's message.
     */
    fun promoRequest(): Either<Failure, PromoResultModel> =
        networkRequest(apiWorker.addUserToSegment()::execute).map {
            // The message title becomes title and its content becomes subtitle; nothing else in
            // the response is kept.
            PromoResultModel(title = it.data.message.title, subtitle = it.data.message.content)
        }
}
