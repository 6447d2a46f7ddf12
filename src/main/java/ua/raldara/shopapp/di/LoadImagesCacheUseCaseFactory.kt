/*
 * Creates a LoadImagesCacheUseCase from the Koin scope's CacheDataRepository, the same repository
 * type the LoadImageUseCase factory uses, and ignores call parameters.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.CacheDataRepository
import ua.raldara.shopapp.interactors.LoadImagesCacheUseCase

internal object LoadImagesCacheUseCaseFactory : (Scope, ParametersHolder) -> LoadImagesCacheUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadImagesCacheUseCase {
        // The typed return lets callers use the result without a cast.
        return LoadImagesCacheUseCase(
            cacheDataRepository = scope.get<CacheDataRepository>(),
        )
    }
}
