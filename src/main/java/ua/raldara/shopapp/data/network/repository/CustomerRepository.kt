/*
 * Customer calls through ApiWorker that turn responses into presentation models. Every call that
 * yields a profile also rewrites the single stored profile row through saveLocalProfile, which
 * getLocalProfile later reads without the network. The map step, and with it the save, runs only
 * on a Right, so a failed call leaves the stored profile as it was.
 */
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
            // also saves the model and then returns that same model as the Right.
            ProfileModel.convertFromNetworkResponse(it.customer).also(::saveLocalProfile)
        }

    /**
     * Has the server reload the customer from the CRM (bonuses, card) and returns the profile; it
     * replaces the stored one.
     */
    fun crmCustomerReloadData(): Either<Failure, ProfileModel> =
        networkRequest(apiWorker.crmCustomerReloadData()::execute).map {
            // The profile sits under reloadData, one level deeper than in getProfile.
            ProfileModel.convertFromNetworkResponse(it.reloadData.customer).also(::saveLocalProfile)
        }

    /**
     * The stored profile; NoDataError while none is stored.
     */
    fun getLocalProfile(): Either<Failure, ProfileModel> {
        // Null while no profile has been saved since the table was last cleared.
        val entity: UserProfileDataEntity? = db.userProfileDataDao.getUserProfileData()
        // toProfileModel fills missing text with empty strings, a missing gender with
        // DEFAULT_GENDER and missing numbers with 0.0, so a partly filled row still converts.
        return entity?.let { Either.Right(it.toProfileModel()) } ?: Either.Left(Failure.NoDataError())
    }

    /**
     * One page of the customer's reviews, each converted on its own; nothing is stored.
     */
    fun getMyReviews(page: Int): Either<Failure, List<MyReviewModel>> =
        networkRequest(apiWorker.getMyReviews(page)::execute).map { response ->
            response.customer.reviews.items.map { MyReviewModel.convertFromNetworkResponse(it) }
        }

    /**
     * The updated profile replaces the stored one.
     */
    fun updateProfile(request: UpdateProfileRequestModel): Either<Failure, UpdateCustomerModel> =
        networkRequest(apiWorker.updateProfile(request)::execute).map {
            // eventMessage is null when the response carries none.
            UpdateCustomerModel(
                profile = ProfileModel.convertFromNetworkResponse(it.updateCustomer.customer).also(::saveLocalProfile),
                eventMessage = it.updateCustomer.eventMessage?.let { message -> EventMessageModel.convertFromNetworkResponse(message) }
            )
        }

    /**
     * Only the server call; the local profile and preferences are left to the caller.
     */
    fun deleteAccount(): Either<Failure, Unit> = networkRequest(apiWorker.deleteAccount()::execute)

    /**
     * The Right holds the server's result flag; LogOutUtil calls this before clearing local data
     * and ignores the outcome.
     */
    fun revokeCustomerToken(): Either<Failure, Boolean> =
        networkRequest(apiWorker.revokeCustomerToken()::execute).map { it.result }

    private fun saveLocalProfile(profile: ProfileModel) {
        // Emptying the table first means saving twice leaves one row, the latest, not two.
        db.userProfileDataDao.clearTable()
        // Every ProfileModel field except city is copied.
        db.userProfileDataDao.addBaseUserData(
            UserProfileDataEntity(
                phone = profile.phone,
                firstName = profile.firstName,
                lastName = profile.lastName,
                email = profile.email,
                dateOfBirth = profile.dateOfBirth,
                gender = profile.gender,
                bonus = profile.bonus,
                points = profile.points,
                barcode = profile.barcode
            )
        )
    }

    /**
     * The table keeps no city, so the stored profile comes back without one.
     */
    private fun UserProfileDataEntity.toProfileModel() = ProfileModel(
        dateOfBirth = dateOfBirth.orEmpty(),
        email = email.orEmpty(),
        firstName = firstName.orEmpty(),
        gender = gender ?: ProfileModel.DEFAULT_GENDER,
        lastName = lastName.orEmpty(),
        phone = phone,
        city = null,
        bonus = bonus ?: 0.0,
        barcode = barcode.orEmpty(),
        points = points ?: 0.0
    )
}
