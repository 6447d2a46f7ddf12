package ua.raldara.shopapp.di

import android.app.Application
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ua.raldara.shopapp.BaseShopApplication
import ua.raldara.shopapp.core.base.ui.LogOutUtil
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CatalogRepository
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.FavoritesRepository
import ua.raldara.shopapp.data.network.repository.HomeScreenRepository
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.data.network.repository.OrdersRepository
import ua.raldara.shopapp.data.network.repository.ProblemRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.network.repository.SearchRepository
import ua.raldara.shopapp.data.network.repository.StoreRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.AddToCartUseCase
import ua.raldara.shopapp.interactors.FetchProfileUseCase
import ua.raldara.shopapp.interactors.FetchProfileWithUpdatingBonusesUseCase
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase
import ua.raldara.shopapp.interactors.RemoveFromCartUseCase
import ua.raldara.shopapp.interactors.SaveShopsFiltersUseCase
import ua.raldara.shopapp.interactors.SendFCMTokenUseCase
import ua.raldara.shopapp.interactors.SetOfflineCityUseCase
import ua.raldara.shopapp.interactors.SetSelectedShopUseCase
import ua.raldara.shopapp.interactors.ToggleFavoriteProductUseCase
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationViewModel
import ua.raldara.shopapp.presentation.ui.landing.LandingViewModel
import ua.raldara.shopapp.presentation.ui.landing.blocks.ProductsBlockViewModel
import ua.raldara.shopapp.presentation.ui.landing.blocks.WebViewBlockViewModel
import ua.raldara.shopapp.presentation.ui.main.MainActivityViewModel
import ua.raldara.shopapp.presentation.ui.main.checkout.orderSuccess.OrderSuccessViewModel
import ua.raldara.shopapp.presentation.ui.onboarding.ImagesViewModel
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionViewModel
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramViewModel
import ua.raldara.shopapp.presentation.ui.other.myreviews.MyReviewsViewModel
import ua.raldara.shopapp.presentation.ui.other.profile.EditUserProfileViewModel
import ua.raldara.shopapp.presentation.ui.promoList.PromoViewModel
import ua.raldara.shopapp.presentation.ui.shops_map.filters.ShopFiltersViewModel
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.NotificationTool

/**
 * The manifest's BaseShopApplication starts Koin; every type the app resolves from it must come
 * out built.
 */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun everyResolvedTypeIsBuilt() {
        val koin = GlobalContext.get()
        listOf(
            AppPreferences::class, DateTool::class, NotificationTool::class, LogOutUtil::class,
            AppDataRepository::class, CartRepository::class, CatalogRepository::class,
            CmsAdvancedRepository::class, CustomerRepository::class, FavoritesRepository::class,
            HomeScreenRepository::class, MapRepository::class, OrdersRepository::class,
            ProblemRepository::class, ProductRepository::class, SearchRepository::class,
            StoreRepository::class,
            AddToCartUseCase::class, FetchProfileUseCase::class,
            FetchProfileWithUpdatingBonusesUseCase::class, LoadShopsFiltersUseCase::class,
            RemoveFromCartUseCase::class, SaveShopsFiltersUseCase::class, SendFCMTokenUseCase::class,
            SetOfflineCityUseCase::class, SetSelectedShopUseCase::class,
            ToggleFavoriteProductUseCase::class,
            EditUserProfileViewModel::class, ImagesViewModel::class, LandingViewModel::class,
            LanguageSelectionViewModel::class, LoyaltyProgramViewModel::class,
            MainActivityViewModel::class, MyReviewsViewModel::class, OrderSuccessViewModel::class,
            ProductsBlockViewModel::class, ShopFiltersViewModel::class,
            UserAuthorizationViewModel::class, WebViewBlockViewModel::class,
        ).forEach { type ->
            val instance: Any = koin.get(type)
            assertTrue(type.isInstance(instance))
        }
        assertTrue(koin.get<Any>(PromoViewModel::class) { parametersOf(1) } is PromoViewModel)
        assertTrue(koin.get<Application>() is BaseShopApplication)
    }
}
