/*
 * Asks the cache data repository to load the images cache. Its Either result is passed back as is,
 * with the success value typed as Any.
 */
package ua.raldara.shopapp.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.CacheDataRepository

class LoadImagesCacheUseCase(
    private val cacheDataRepository: CacheDataRepository
) : UseCase.NotParametrizedUseCase.EitherUseCase<Any>() {

    override suspend fun run(): Either<Failure, Any> = cacheDataRepository.loadImagesCache()
}
