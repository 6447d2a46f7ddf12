/*
 * Creates an AppDataRepository for Koin, filling each of its four constructor arguments by looking
 * up that argument's type in the given scope.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.AppDataRepository

internal object AppDataRepositoryFactory : Function2<Scope, ParametersHolder, AppDataRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppDataRepository {
        return AppDataRepository(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
