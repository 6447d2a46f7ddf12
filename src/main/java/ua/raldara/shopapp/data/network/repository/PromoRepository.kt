/*
 * Fetches promotion categories and paged promotion lists through ApiWorker, then turns the
 * responses into presentation models. Each method builds an API call and passes its execute
 * reference to the inherited networkRequest. It then uses map to convert the success value of the
 * Either.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.promotion.CrmPromotionCategoryListResponse
import ua.raldara.shopapp.data.network.models.promotion.CrmPromotionListResponse
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionCategoryModel
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionListModel
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionModel

class PromoRepository(
        private val apiWorker: ApiWorker,
        private val networkHandler: NetworkHandler
) : NetworkRepository {
    /**
     * Reads networkHandler.isConnected on every call, so no connectivity state is stored here.
     */
    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    /**
     * Every call sends a new request; nothing is cached between calls.
     */
    fun getCrmPromotionCategoryList(): Either<Failure, List<CrmPromotionCategoryModel>> =
        networkRequest(apiWorker.getCrmPromotionCategoryList()::execute).map { crmPromotionCategoryListResponse: CrmPromotionCategoryListResponse -> CrmPromotionCategoryModel.convertFromNetworkResponse(crmPromotionCategoryListResponse.data.items) }

    /**
     * One page's converted items come paired with promo.totalCount, so the caller gets the overall
     * total with every page; categories and page are forwarded unchanged.
     */
    fun getCrmPromotionList(categories: IntArray, page: Int): Either<Failure, CrmPromotionModel> {
        return networkRequest(apiWorker.getCrmPromotionList(categories, page)::execute).map { crmPromotionListResponse: CrmPromotionListResponse -> CrmPromotionModel(CrmPromotionListModel.convertFromNetworkResponse(crmPromotionListResponse.promo.items), crmPromotionListResponse.promo.totalCount) }
    }

}
