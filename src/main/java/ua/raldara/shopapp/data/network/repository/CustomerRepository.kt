package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.data.storage.database.tables.UserProfileDataEntity
import ua.raldara.shopapp.presentation.model.EventMessageModel
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.UpdateCustomerModel
import ua.raldara.shopapp.presentation.model.review.MyReviewModel

/**
 * The signed-in customer: the profile, also kept in the database so it can be shown offline, the
 * customer's reviews, and the account itself.
 */
class CustomerRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler,
    private val db: ShopAppDatabase
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * The profile from the server; it replaces the stored one.
     */
    fun getProfile(): Either<Failure, ProfileModel> =
        networkRequest(apiWorker.getCustomerProfile()::execute).map {
            ProfileModel.convertFromNetworkResponse(it.customer).also(::saveLocalProfile)
        }

    /**
     * Has the server reload the customer from the CRM (bonuses, card) and returns the profile; it
     * replaces the stored one.
     */
    fun crmCustomerReloadData(): Either<Failure, ProfileModel> =
        networkRequest(apiWorker.crmCustomerReloadData()::execute).map {
            ProfileModel.convertFromNetworkResponse(it.reloadData.customer).also(::saveLocalProfile)
        }

    /**
     * The stored profile; NoDataError while none is stored.
     */
    fun getLocalProfile(): Either<Failure, ProfileModel> {
        val entity: UserProfileDataEntity? = db.userProfileDataDao.getUserProfileData()
        return entity?.let { Either.Right(it.toProfileModel()) } ?: Either.Left(Failure.NoDataError())
    }

    fun getMyReviews(page: Int): Either<Failure, List<MyReviewModel>> =
        networkRequest(apiWorker.getMyReviews(page)::execute).map { response ->
            response.customer.reviews.items.map { MyReviewModel.convertFromNetworkResponse(it) }
        }

    /**
     * The updated profile replaces the stored one.
     */
    fun updateProfile(request: UpdateProfileRequestModel): Either<Failure, UpdateCustomerModel> =
        networkRequest(apiWorker.updateProfile(request)::execute).map {
            UpdateCustomerModel(
                profile = ProfileModel.convertFromNetworkResponse(it.updateCustomer.customer).also(::saveLocalProfile),
                eventMessage = it.updateCustomer.eventMessage?.let { message -> EventMessageModel.convertFromNetworkResponse(message) }
            )
        }

    fun deleteAccount(): Either<Failure, Unit> = networkRequest(apiWorker.deleteAccount()::execute)

    private fun saveLocalProfile(profile: ProfileModel) {
        db.userProfileDataDao.clearTable()
        db.userProfileDataDao.addBaseUserData(profile.toEntity())
    }
}
