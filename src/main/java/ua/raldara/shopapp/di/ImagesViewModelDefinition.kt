/*
 * Builds an ImagesViewModel from a Koin scope, matching the scope-plus-parameters function shape
 * that Koin definitions use; any parameters passed in are ignored.
 */
package ua.raldara.shopapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.shopapp.interactors.LoadImageUseCase
import ua.raldara.shopapp.interactors.LoadImagesCacheUseCase
import ua.raldara.shopapp.presentation.ui.onboarding.ImagesViewModel

public class ImagesViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel>
    {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ViewModel {
        // Each lookup uses no qualifier and no parameters, so it throws if the scope holds no
        // definition for that type.
        val LoadImagesCacheUseCase = scope.get<LoadImagesCacheUseCase>(null, null)
        val LoadImageUseCase = scope.get<LoadImageUseCase>(null, null)
        return ImagesViewModel(
    LoadImagesCacheUseCase,
            LoadImageUseCase,
            )
        }
    }
