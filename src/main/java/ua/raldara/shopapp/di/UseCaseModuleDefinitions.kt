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
import ua.raldara.shopapp.interactors.SetSelectedShopUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase

/**
 * Registers every use case as a Koin factory, so each injection gets a new instance and none keeps
 * state between callers.
 */
internal object UseCaseModuleDefinitions : Function1<Module, Unit> {
  override operator fun invoke(module: Module) {
    // Only AppPreferences is typed explicitly; every other untyped get() is resolved by Koin from
    // the constructor parameter type, so reordering parameters changes nothing unless two share a
    // type.
    module.factory<SetSelectedShopUseCase> {
      SetSelectedShopUseCase(
        get<AppPreferences>(),
        get()
      )
    }
    module.factory<SendFCMTokenUseCase> {
      SendFCMTokenUseCase(
        get(),
        get(),
        get()
      )
    }
    module.factory<FetchProfileUseCase> {
      FetchProfileUseCase(
        get(),
        get<AppPreferences>(),
        get(),
        get()
      )
    }
    // AppPreferences comes last here but second in FetchProfileUseCase; each call follows its own
    // constructor order.
    module.factory<FetchProfileWithUpdatingBonusesUseCase> {
      FetchProfileWithUpdatingBonusesUseCase(
        get(),
        get(),
        get(),
        get(),
        get<AppPreferences>()
      )
    }
    module.factory<LoadShopsFiltersUseCase> {
      LoadShopsFiltersUseCase(
        get(),
        get<AppPreferences>()
      )
    }
    module.factory<SaveShopsFiltersUseCase> {
      SaveShopsFiltersUseCase(
        get(),
        get<AppPreferences>()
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
        get(),
        get()
      )
    }
    module.factory<LoadImageUseCase> {
      LoadImageUseCase(
        get(),
        get(),
        get()
      )
    }
    module.factory<AddToCartUseCase> {
      AddToCartUseCase(
        get(),
        get(),
        get<AppPreferences>()
      )
    }
    // Needs only AppPreferences, unlike AddToCartUseCase, which also takes two other dependencies.
    module.factory<RemoveFromCartUseCase> {
      RemoveFromCartUseCase(
        get<AppPreferences>()
      )
    }
    module.factory<ToggleFavoriteProductUseCase> {
      ToggleFavoriteProductUseCase(
        get(),
        get<AppPreferences>(),
        get()
      )
    }
  }
}
