/*
 * Koin definition that assembles LogOutUtil from five scope lookups: the customer, cart and
 * Firebase repositories, AppPreferences and the local ShopAppDatabase.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.core.base.ui.LogOutUtil
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.FirebaseRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase

object LogOutUtilFactory: (Scope, ParametersHolder) -> LogOutUtil {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogOutUtil {
        // The arguments are positional and must follow LogOutUtil's constructor order. Each type
        // needs a definition in a loaded module, or resolution fails when LogOutUtil is first
        // created.
        return LogOutUtil(
            scope.get<CustomerRepository>(),
            scope.get<AppPreferences>(),
            scope.get<CartRepository>(),
            scope.get<ShopAppDatabase>(),
            scope.get<FirebaseRepository>()
        )
    }
}
