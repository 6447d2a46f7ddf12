/*
 * Supplies a PromoViewModel for one promo. It reads the promo id from the parameters passed at
 * resolution and takes the repositories and preferences from the Koin scope, so callers must pass
 * an Int when they request it.
 */
package ua.raldara.shopapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.network.repository.PromoRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.promoList.PromoViewModel

internal object PromoViewModelDefinition :
  Function2<Scope, ParametersHolder, PromoViewModel>
{
  /**
   * Returns the concrete PromoViewModel type rather than ViewModel, unlike the other definitions
   * in this package.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      PromoViewModel {
    // Throws DefinitionParameterException when no Int parameter was passed
    val id=parameters.get<Int>()
    val promoRepository=scope.get<PromoRepository>(null, null)
    val appDataRepository=scope.get<AppDataRepository>(null, null)
    val preferences=scope.get<AppPreferences>(null, null)
    return PromoViewModel(id,promoRepository,appDataRepository,preferences)
  }
}
