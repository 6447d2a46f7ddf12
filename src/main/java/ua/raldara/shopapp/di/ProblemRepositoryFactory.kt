/*
 * Supplies ProblemRepository to Koin; both of its constructor arguments come from scope lookups,
 * each chosen by the argument's declared type.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.ProblemRepository

internal object ProblemRepositoryFactory : Function2<Scope, ParametersHolder, ProblemRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProblemRepository {
        return ProblemRepository(scope.get(), scope.get())
    }
}
