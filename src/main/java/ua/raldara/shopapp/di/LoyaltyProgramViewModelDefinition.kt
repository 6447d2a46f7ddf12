/*
 * Koin definition that builds a LoyaltyProgramViewModel with two dependencies looked up in the
 * scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramViewModel

class LoyaltyProgramViewModelDefinition
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // A new instance is made on every call; the ParametersHolder passed in is not read.
        return LoyaltyProgramViewModel(
            scope.get(),
            scope.get()
        )
    }
}
