/*
 * Registers use cases on a Koin module passed in by the caller, one factory per use case, so every
 * injection builds a new instance. Each factory lambda resolves its constructor arguments only
 * when that use case is requested, not when this function runs. The dependencies can therefore be
 * declared in other modules loaded alongside this one.
 */
package ua.raldara.shopapp.di

import org.koin.core.module.Module
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.FetchProfileUseCase
import ua.raldara.shopapp.interactors.FetchProfileWithUpdatingBonusesUseCase
import ua.raldara.shopapp.interactors.HistoryDateUseCase
import ua.raldara.shopapp.interactors.LoadImageUseCase
import ua.raldara.shopapp.interactors.LoadImagesCacheUseCase
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.SaveShopsFiltersUseCase
import ua.raldara.shopapp.interactors.SendFCMTokenUseCase
import ua.raldara.shopapp.interactors.SetOfflineCityUseCase
import ua.raldara.shopapp.interactors.SetSelectedShopUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase

/**
 * Has the Module-to-Unit function shape, so calling it with a module adds all of these
 * declarations to that module.
 */
internal object UseCaseModuleDefinitions : Function1<Module, Unit> {
  override operator fun invoke(module: Module) {
    // Explicit type arguments such as get<AppPreferences>() name the dependency directly. The bare
    // get() calls infer their type from the constructor parameter at that position.
    module.factory<SetSelectedShopUseCase> {
      SetSelectedShopUseCase(
        get<AppPreferences>()
      )
    }
    module.factory<SendFCMTokenUseCase> {
      SendFCMTokenUseCase(
        get(),
        get()
      )
    }
    module.factory<FetchProfileUseCase> {
      FetchProfileUseCase(
        get()
      )
    }
    module.factory<FetchProfileWithUpdatingBonusesUseCase> {
      FetchProfileWithUpdatingBonusesUseCase(
        get()
      )
    }
    module.factory<LoadShopsFiltersUseCase> {
      LoadShopsFiltersUseCase(
        get<AppPreferences>(),
        get()
      )
    }
    module.factory<SaveShopsFiltersUseCase> {
      SaveShopsFiltersUseCase(
        get<AppPreferences>(),
        get()
      )
    }
    module.factory<HistoryDateUseCase> {
      HistoryDateUseCase(
        get(),
        get()
      )
    }
    module.factory<LoadImagesCacheUseCase> {
      LoadImagesCacheUseCase(
        get()
      )
    }
    module.factory<LoadImageUseCase> {
      LoadImageUseCase(
        get()
      )
    }
    module.factory<AddToCartUseCase> {
      AddToCartUseCase(
        get<AppPreferences>(),
        get(),
        get()
      )
    }
    // Takes the same three dependencies as AddToCartUseCase.
    module.factory<RemoveFromCartUseCase> {
      RemoveFromCartUseCase(
        get<AppPreferences>(),
        get(),
        get()
      )
    }
    // Takes two dependencies, both resolved by inference, with no explicit AppPreferences
    // argument.
    module.factory<ToggleFavoriteProductUseCase> {
      ToggleFavoriteProductUseCase(
        get(),
        get()
      )
    }
    // Depends only on AppPreferences, like SetSelectedShopUseCase.
    module.factory<SetOfflineCityUseCase> {
      SetOfflineCityUseCase(
        get<AppPreferences>()
      )
    }
  }
}
