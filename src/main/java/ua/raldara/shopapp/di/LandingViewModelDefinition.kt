/*
 * Koin definition that creates a LandingViewModel from three dependencies resolved in the scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.landing.LandingViewModel

class LandingViewModelDefinition
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // Each get() resolves by its parameter's type, so constructor order decides what is
        // fetched; a missing binding throws.
        return LandingViewModel(scope.get(), scope.get(), scope.get())
    }
}
