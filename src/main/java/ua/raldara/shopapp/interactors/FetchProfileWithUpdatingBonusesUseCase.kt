/*
 * Gets the profile through three steps in order: a CRM reload of customer data, then the regular
 * profile request, then the local copy. The first Right result is returned; otherwise the local
 * result is returned, Left or not.
 */
package ua.raldara.shopapp.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.presentation.model.ProfileModel

class FetchProfileWithUpdatingBonusesUseCase(
    private val customerRepository: CustomerRepository
) : UseCase.NotParametrizedUseCase.EitherUseCase<ProfileModel>() {

    override suspend fun run(): Either<Failure, ProfileModel> {

        return customerRepository.crmCustomerReloadData().let {
            if (it.isRight) it
            else customerRepository.getProfile().let {
                if (it.isRight) it
                else customerRepository.getLocalProfile()
            }
        }
    }
}
