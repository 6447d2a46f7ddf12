/*
 * Fetches store data through ApiWorker and keeps it locally: the shop list in availableShopDao,
 * and the store settings and currency in AppPreferences. Later reads, such as languages and the
 * shop per locale, come from the database only, so fetchAvailableShopsData must have run for them
 * to return anything.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.repository.NetworkRepository
import ua.raldara.shopapp.data.network.ApiWorker
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.data.storage.database.tables.AvailableShopEntity

/**
 * Store-wide data: the shops (store views) of the site with their locales, kept in the database,
 * and the store settings kept in AppPreferences.
 */
class AppDataRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler,
    private val db: ShopAppDatabase,
    private val appPreferences: AppPreferences
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Replaces the stored shops with the server's list and saves the store settings and base
     * currency sent with it; returns the number of shops.
     */
    fun fetchAvailableShopsData(): Either<Failure, Int> =
        networkRequest(apiWorker.getStoresData()::execute).map { data ->
            db.availableShopDao.clearTable()
            // This whole block runs only on a Right, so a failed request leaves the stored shops
            // and settings as they were; the table is emptied just before this insert.
            db.availableShopDao.insertItems(data.stores.map {
                // asDefault stores the default flag as 1 or 0.
                AvailableShopEntity(
                    name = it.name,
                    code = it.code,
                    locale = it.locale,
                    storeId = it.storeId,
                    webSiteId = it.webSiteId,
                    asDefault = if (it.default) 1 else 0
                )
            })
            // Each setting is overwritten with the server's value on every successful fetch.
            with(data.storeConfig) {
                appPreferences.blogButtonEnabled = storeBlogButtonEnable
                appPreferences.blogButtonLink = storeBlogButtonUrl
                appPreferences.blogButtonData = storeBlogMobileData
                appPreferences.promoText = promoText
                appPreferences.productsUpsellTitle = productsUpsellTitle
            }
            // A missing currency symbol keeps the previously stored baseCurrency.
            data.currencyResponseModel.baseCurrencySymbol?.let { appPreferences.baseCurrency = it }
            // The Right carries the shop count; for example, 3 stores give Right(3).
            data.stores.size
        }

    /**
     * Read from the database only; always a Right.
     */
    fun getAvailableLanguagesData(): Either<Failure, List<String>> =
        Either.Right(db.availableShopDao.getPossibleLanguages())

    /**
     * The shop of this locale, or the default shop; null while no shops are stored.
     */
    fun getShopDataForLocale(locale: String): Either<Failure, AvailableShopEntity?> =
        Either.Right(db.availableShopDao.getShopForLocale(locale))

    /**
     * Passed straight through; nothing is stored.
     */
    fun getGeneralStoreContactInformation(): Either<Failure, StoreContactInfo> =
        networkRequest(apiWorker.getStoreContactInformation()::execute)

    /**
     * Calls onResult with the hash for the external app of this type, or with null when the
     * request fails.
     */
    fun generateExternalAppHash(type: String, onResult: (String?) -> Unit) {
        // onResult is called before this returns; a failure and a response without data both give
        // null.
        networkRequest(apiWorker.generateExternalAppHash(type)::execute)
            .either({ onResult(null) }, { onResult(it.data?.hash) })
    }
}
