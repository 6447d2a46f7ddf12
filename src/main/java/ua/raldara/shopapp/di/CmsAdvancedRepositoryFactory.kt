/*
 * Builds a CmsAdvancedRepository as a Koin definition; each scope.get() resolves one of its two
 * constructor arguments by type and fails if that type is unregistered.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository

internal object CmsAdvancedRepositoryFactory : Function2<Scope, ParametersHolder, CmsAdvancedRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CmsAdvancedRepository {
        return CmsAdvancedRepository(scope.get(), scope.get())
    }
}
