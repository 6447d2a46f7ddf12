/*
 * Koin definition that creates an OrderSuccessViewModel, filling its three constructor parameters
 * from the scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess.OrderSuccessViewModel

class OrderSuccessViewModelDefinition
    : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // Each scope.get() runs only when invoke is called, so an unregistered type fails when
        // this view model is requested.
        return OrderSuccessViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
