/*
 * Koin definition that builds a MyReviewsViewModel from one dependency resolved in the scope.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.presentation.ui.other.myreviews.MyReviewsViewModel

class MyReviewsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        // Runtime parameters in it are ignored; only the scope supplies the dependency.
        return MyReviewsViewModel(scope.get())
    }
}
