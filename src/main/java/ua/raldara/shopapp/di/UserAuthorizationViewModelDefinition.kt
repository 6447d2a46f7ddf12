/*
 * Koin definition that builds a UserAuthorizationViewModel from six dependencies resolved in the
 * scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationViewModel

class UserAuthorizationViewModelDefinition
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // All six get() calls resolve by the matching constructor parameter type; the
        // ParametersHolder argument stays unused.
        return UserAuthorizationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
