/*
 * Holds the bodies that Koin modules are built from, each a ModuleDeclaration run on a Module.
 * Three reuse ApplicationModuleBlock, DatabaseModuleBlock and UseCaseModuleDefinitions as they
 * are. The network and repository bodies register one provider function per definition. Koin
 * resolves dependencies only when an instance is requested, so the order of definitions inside a
 * body does not matter.
 */
package ua.raldara.shopapp.di

import org.koin.dsl.ModuleDeclaration

/*
 * The bodies of the modules in ApplicationModulesKt.kt. viewModelsDeclaration stands in
 * ViewModelsModule.kt.
 */

internal val applicationDeclaration: ModuleDeclaration = ApplicationModuleBlock

/**
 * Assigned as a value rather than wrapped in a new lambda, so a module built from it runs that
 * block unchanged.
 */
internal val databaseDeclaration: ModuleDeclaration = DatabaseModuleBlock

internal val useCaseDeclaration: ModuleDeclaration = UseCaseModuleDefinitions

/**
 * The client is the one provideClient builds; one Api proxy is shared, while a new ApiWorker is
 * built on every request for it.
 */
internal val netWorkDeclaration: ModuleDeclaration = {
    single(definition = QueryModifierInterceptorProvider)
    single(definition = HeaderModifierInterceptorProvider)
    single(definition = ChuckerInterceptorProvider)
    single(definition = OkHttpClientProvider)
    single(definition = RetrofitProvider)
    single(definition = ApiProvider)
    factory(definition = ApiWorkerProvider)
}

/**
 * Each repository is a singleton shared by every consumer.
 */
internal val repositoryDeclaration: ModuleDeclaration = {
    single(definition = AppDataRepositoryFactory)
    single(definition = CacheDataRepositoryDefinition)
    single(definition = CartRepositoryDefinition)
    single(definition = CatalogRepositoryFactory)
    single(definition = CmsAdvancedRepositoryFactory)
    single(definition = CustomerRepositoryFactory)
    single(definition = FavoritesRepositoryFactory)
    single(definition = FirebaseRepositoryDefinition)
    single(definition = HelpDataRepositoryDefinition)
    single(definition = HomeScreenRepositoryDefinition)
    single(definition = LandingRepositoryDefinition)
    single(definition = MapRepositoryDefinition)
    single(definition = OrdersRepositoryFactory)
    single(definition = ProblemRepositoryFactory)
    single(definition = ProductRepositoryFactory)
    single(definition = PromoRepositoryDefinition)
    single(definition = RegistrationRepositoryFactory)
    single(definition = SearchRepositoryDefinition)
    single(definition = StoreRepositoryDefinition)
    single(definition = WishListRepositoryDefinition)
}
