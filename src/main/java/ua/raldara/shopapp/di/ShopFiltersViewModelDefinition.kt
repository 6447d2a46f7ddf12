/*
 * Creates a ShopFiltersViewModel whose only dependency, the map repository, is resolved from the
 * Koin scope; the parameters argument is not read.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersViewModel

public class ShopFiltersViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel>
{
    override fun invoke(scope: Scope,
        it: ParametersHolder): ViewModel
    {
        // This is an unqualified lookup and throws if no MapRepository is defined.
        val mapRepository = scope.get<MapRepository>(null, null)
        return ShopFiltersViewModel(mapRepository)
     }
}
