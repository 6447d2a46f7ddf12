/*
 * Registers and withdraws the device's messaging token. Each request goes to networkRequest, and
 * the response is reduced to a Boolean. Sending uses the token the caller passes and stores
 * nothing. Revoking reads appPreferences.fcmToken once. When that token is null, revoking returns
 * Right(false) without any request, which is the same value a refused revoke gives.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.storage.AppPreferences

/**
 * Registers the device's Firebase messaging token with the shop.
 */
class FirebaseRepository(
    private val apiWorker: ApiWorker,
    private val appPreferences: AppPreferences,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Expression body, so the answer follows networkHandler's current value on each call.
     */
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * True when the server subscribed the token.
     */
    fun sendFcmToken(token: String): Either<Failure, Boolean> =
        networkRequest(apiWorker.sendFcmToken(token)::execute).map { it.isSuccess }

    /**
     * Unsubscribes the stored messaging token, if any, from the customer's pushes.
     */
    fun revokeFcmToken(): Either<Failure, Boolean> =
        appPreferences.fcmToken?.let { token ->
            networkRequest(apiWorker.revokeFcmToken(token)::execute).map { it.result }
        } ?: Either.Right(false)
}
