/*
 * Loads the customer profile from the network. When that result is not Right it falls back to the
 * locally stored profile, so a remote failure never reaches the caller.
 */
package ua.raldara.shopapp.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.presentation.model.ProfileModel

class FetchProfileUseCase(
    private val customerRepository: CustomerRepository
) : UseCase.NotParametrizedUseCase.EitherUseCase<ProfileModel>() {

    override suspend fun run(): Either<Failure, ProfileModel> =
        customerRepository.getProfile().run {
            if (!isRight) customerRepository.getLocalProfile()
            else this
        }
}
