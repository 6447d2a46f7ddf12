/*
 * Declares the Koin dependency graph for the data and use-case layers. Repositories are registered
 * as singletons, while the history-date use case gets a fresh instance on every injection. Koin
 * resolves dependencies only when an instance is first requested, so the order of definitions here
 * does not matter.
 */
package ua.raldara.shopapp.di

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.network.repository.CacheDataRepository
import ua.raldara.shopapp.data.network.repository.CartRepository
import ua.raldara.shopapp.data.network.repository.CatalogRepository
import ua.raldara.shopapp.data.network.repository.CmsAdvancedRepository
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.data.network.repository.FavoritesRepository
import ua.raldara.shopapp.data.network.repository.FirebaseRepository
import ua.raldara.shopapp.data.network.repository.HelpDataRepository
import ua.raldara.shopapp.data.network.repository.HomeScreenRepository
import ua.raldara.shopapp.data.network.repository.LandingRepository
import ua.raldara.shopapp.data.network.repository.MapRepository
import ua.raldara.shopapp.data.network.repository.OrdersRepository
import ua.raldara.shopapp.data.network.repository.ProblemRepository
import ua.raldara.shopapp.data.network.repository.ProductRepository
import ua.raldara.shopapp.data.network.repository.PromoRepository
import ua.raldara.shopapp.data.network.repository.RegistrationRepository
import ua.raldara.shopapp.data.network.repository.SearchRepository
import ua.raldara.shopapp.data.network.repository.StoreRepository
import ua.raldara.shopapp.data.network.repository.WishListRepository
import ua.raldara.shopapp.interactors.HistoryDateUseCase
import ua.raldara.shopapp.tools.DateTool

/**
 * Each single holds one instance per Koin container, built on first request. Each get() takes its
 * type from the matching constructor parameter.
 */
val repositoryModule = module {
    single { RegistrationRepository(get()) }
    single { CustomerRepository(get()) }
    single { MapRepository(get()) }
    single { HelpDataRepository(get()) }
    single { CacheDataRepository(get()) }
    single { HomeScreenRepository(get()) }
    single { CartRepository(get()) }
    single { WishListRepository(get()) }
    single { SearchRepository(get()) }
    single { CatalogRepository(get()) }
    single { ProductRepository(get()) }
    single { CmsAdvancedRepository(get()) }
    single { FavoritesRepository(get()) }
    single { AppDataRepository(get()) }
    single { OrdersRepository(get()) }
    single { ProblemRepository(get()) }
    // singleOf resolves every constructor parameter by type, just like writing get() for each one.
    singleOf(::StoreRepository)
    singleOf(::FirebaseRepository)
    singleOf(::LandingRepository)
    singleOf(::PromoRepository)
}

val useCaseModule = module {
    // factory builds a new use case on each injection, while the explicit type arguments fetch the
    // shared CustomerRepository singleton and whatever DateTool definition is loaded.
    factory { HistoryDateUseCase(get<CustomerRepository>(), get<DateTool>()) }
}
