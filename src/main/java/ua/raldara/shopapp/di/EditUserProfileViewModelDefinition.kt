/*
 * Koin definition that builds an EditUserProfileViewModel, taking its one dependency from the
 * scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.other.profile.EditUserProfileViewModel

class EditUserProfileViewModelDefinition
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // scope.get() infers the wanted type from the constructor parameter; the ParametersHolder
        // is ignored.
        return EditUserProfileViewModel(scope.get())
    }
}
