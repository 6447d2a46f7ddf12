/*
 * Reads the current Firebase messaging token, sends it through the repository, and saves it in
 * preferences only when sending succeeds. A failed send returns the repository's failure
 * unchanged.
 */
package ua.raldara.shopapp.interactors

import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException

import kotlinx.coroutines.tasks.await

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.FirebaseRepository
import ua.raldara.shopapp.data.storage.AppPreferences

class SendFCMTokenUseCase(
    private val appPreferences: AppPreferences,
    private val firebaseRepository: FirebaseRepository,
) : UseCase.NotParametrizedUseCase.EitherUseCase<String>() {

    override suspend fun run(): Either<Failure, String> = try {
        val token = FirebaseMessaging.getInstance().token.await()

        val response = firebaseRepository.sendFcmToken(token)
        if (response is Either.Right) {
            appPreferences.fcmToken = token
            Either.Right(token)
        } else {
            Either.Left((response as Either.Left<Failure>).a)
        }
    } catch (e: IOException) {
        Either.Left(Failure.NetworkConnection())
    }
}
