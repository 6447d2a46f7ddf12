/*
 * Creates a LoadImageUseCase backed by the CacheDataRepository resolved from the Koin scope, and
 * leaves call parameters unused.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CacheDataRepository
import ua.raldara.shopapp.interactors.LoadImageUseCase

internal object LoadImageUseCaseFactory : (Scope, ParametersHolder) -> LoadImageUseCase {
    /**
     * Each call yields a new use case, while whether the repository is shared depends on its own
     * definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadImageUseCase {
        return LoadImageUseCase(
            cacheDataRepository = scope.get<CacheDataRepository>(),
        )
    }
}
