/*
 * Keeps the app's image links by name in imageLinkDao and warms Glide's cache for them; lookups by
 * name later read the database only. Names the server no longer sends keep their old rows.
 */
package ua.raldara.shopapp.data.network.repository

import com.bumptech.glide.RequestManager
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.data.storage.database.tables.ImageLinkEntity

/**
 * The app's own images (logo, splash): their links are kept in the database and the images
 * themselves in Glide's cache, so they show without waiting for the network.
 */
class CacheDataRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler,
    private val db: ShopAppDatabase,
    private val requestManager: RequestManager
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Stores the link of every image the server sends, by name, and starts preloading it.
     */
    fun loadImagesCache(): Either<Failure, Any> =
        networkRequest(apiWorker.getMobileLogo()::execute).map { images ->
            images.forEach { (name, image) ->
                db.imageLinkDao.insertItem(ImageLinkEntity(name = name, url = image.image))
                // preload fetches the image into Glide's cache in the background; this call
                // doesn't wait for it.
                requestManager.load(image.image).preload()
            }
            // The fetched map itself is returned as the Right; the stored links are not read back.
            images
        }

    /**
     * A name with no stored link gives a NoDataError.
     */
    fun getImageUrlFromCache(name: String): Either<Failure, String> =
        db.imageLinkDao.queryImageLinkForName(name)
            ?.let { Either.Right(it) } ?: Either.Left(Failure.NoDataError())
}
