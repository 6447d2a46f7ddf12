/*
 * Koin definition that obtains ShopAppDatabase from provideShopImagesDatabaseInstance, using
 * Koin's Android context.
 */
package ua.raldara.shopapp.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase

object ShopAppDatabaseFactory: (Scope, ParametersHolder) -> ShopAppDatabase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShopAppDatabase {
        // LogOutUtilFactory resolves ShopAppDatabase, so this definition must be loaded for it to
        // work.
        return provideShopImagesDatabaseInstance(scope.androidContext())
    }
}
