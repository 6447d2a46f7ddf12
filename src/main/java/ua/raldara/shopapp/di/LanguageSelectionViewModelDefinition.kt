/*
 * Creates a LanguageSelectionViewModel by resolving its repository and preferences from the Koin
 * scope; the ParametersHolder argument is never read.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionViewModel

public class LanguageSelectionViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ViewModel {
        // Both lookups are unqualified, so each receives whatever default definition the scope
        // holds for its type.
        val appDataRepository = scope.get<AppDataRepository>(null, null)
        val appPreferences = scope.get<AppPreferences>(null, null)
        return LanguageSelectionViewModel(
            appDataRepository,
            appPreferences,
        )
    }
}
