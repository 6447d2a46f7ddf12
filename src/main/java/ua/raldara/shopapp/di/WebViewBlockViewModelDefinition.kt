/*
 * Builds a WebViewBlockViewModel around the landing repository fetched from the Koin scope,
 * discarding any parameters supplied at resolution.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.LandingRepository
import ua.raldara.shopapp.presentation.ui.landing.blocks.WebViewBlockViewModel

public class WebViewBlockViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel>
{
    override fun invoke(scope:
        Scope, it: ParametersHolder): ViewModel
     {
        // Throws at resolution if the scope holds no LandingRepository definition.
        val LandingRepository = scope.get<LandingRepository>(null, null)
        return WebViewBlockViewModel(
    LandingRepository,
            )
         }
}
