/*
 * Looks up the cached URL for an image by its name through the cache data repository. The
 * repository's Either is returned unchanged, so failures pass straight to the caller.
 */
package ua.raldara.shopapp.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.CacheDataRepository

class LoadImageUseCase(
    private val cacheDataRepository: CacheDataRepository
) : UseCase.ParametrisedUseCase.EitherUseCase<String, String>() {

    override suspend fun run(name: String): Either<Failure, String> =
        cacheDataRepository.getImageUrlFromCache(name)
}
