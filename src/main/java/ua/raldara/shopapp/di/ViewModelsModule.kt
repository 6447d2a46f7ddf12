/*
 * Lists the presentation layer's view models as a Koin module declaration, which takes effect when
 * a module is built from it. Each viewModelOf entry builds its class through the constructor
 * reference and resolves every parameter with get(), so a missing dependency definition fails only
 * when that view model is first requested.
 */
package ua.raldara.shopapp.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.ModuleDeclaration

import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationViewModel
import ua.raldara.shopapp.presentation.ui.landing.LandingViewModel
import ua.raldara.shopapp.presentation.ui.landing.blocks.ProductsBlockViewModel
import ua.raldara.shopapp.presentation.ui.landing.blocks.WebViewBlockViewModel
import ua.raldara.shopapp.presentation.ui.main.MainActivityViewModel
import ua.raldara.shopapp.presentation.ui.main.listing.ListingViewModel
import ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess.OrderSuccessViewModel
import ua.raldara.shopapp.presentation.ui.onboarding.ImagesViewModel
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionViewModel
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramViewModel
import ua.raldara.shopapp.presentation.ui.other.myreviews.MyReviewsViewModel
import ua.raldara.shopapp.presentation.ui.other.profile.EditUserProfileViewModel
import ua.raldara.shopapp.presentation.ui.promoList.PromoViewModel
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsViewModel
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersViewModel

/**
 * Each entry registers a factory, so every ViewModelStoreOwner that asks gets its own instance;
 * the order of entries does not matter because dependencies are resolved at request time, not at
 * declaration.
 */
internal val viewModelsDeclaration: ModuleDeclaration = {
    viewModelOf(::ImagesViewModel)
    viewModelOf(::EditUserProfileViewModel)
    viewModelOf(::MyReviewsViewModel)
    viewModelOf(::LoyaltyProgramViewModel)
    viewModelOf(::UserAuthorizationViewModel)
    viewModelOf(::OrderSuccessViewModel)
    viewModelOf(::MainActivityViewModel)
    viewModelOf(::LandingViewModel)
    viewModelOf(::ProductsBlockViewModel)
    viewModelOf(::WebViewBlockViewModel)
    // Built by PromoViewModelDefinition: the category id comes from the caller's parametersOf(),
    // the rest from get().
    viewModel(definition = PromoViewModelDefinition)
    viewModelOf(::ShopFiltersViewModel)
    viewModelOf(::ListingViewModel)
    viewModelOf(::ShopsViewModel)
    viewModelOf(::LanguageSelectionViewModel)
}
