/*
 * Koin definition creating a MainActivityViewModel, whose three constructor arguments all come
 * from the scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.main.MainActivityViewModel

class MainActivityViewModelDefinition
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // Type inference picks each get() target, so reordering the constructor parameters changes
        // the lookups without any edit here.
        return MainActivityViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
