package ua.raldara.shopapp.di

import android.content.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.core.base.ui.LogOutUtil
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.LocaleHelper
import ua.raldara.shopapp.tools.NotificationTool

/**
 * Registers app-wide singletons on the given module; every entry uses single, so each type is
 * created once per Koin container and shared.
 */
internal object ApplicationModuleBlock : Function1<Module, Unit> {
    override fun invoke(applicationModule: Module) {
        // ShopAppMobile
        applicationModule.single<NetworkHandler> {
            NetworkHandler(androidContext())
        }

        // Preferences
        applicationModule.single<SharedPreferences> {
            // The app's own named preferences file, the one AppProviders opens.
            provideSharedPreferences(androidContext())
        }
        applicationModule.single<AppPreferences> {
            // The argument comes from this block, resolved by type, so SharedPreferences must stay
            // registered here.
            AppPreferences(get())
        }
        applicationModule.single<LocaleHelper> {
            LocaleHelper(get())
        }

        // Utils
        applicationModule.single<Gson> {
            Gson()
        }
        applicationModule.single<DateTool> {
            DateTool()
        }

        // Database
        applicationModule.single<ShopAppDatabase> {
            // Built by provideShopImagesDatabaseInstance rather than a constructor, so the database
            // is the file shop_app_base.db.
            provideShopImagesDatabaseInstance(androidContext())
        }

        // Image loader
        applicationModule.single<RequestManager> {
            // Bound to the application context, so image requests are not tied to any activity or
            // fragment lifecycle.
            Glide.with(androidContext())
        }

        // Tools
        applicationModule.singleOf(::NotificationTool)

        // Shared
        applicationModule.singleOf(::LogOutUtil)
    }
}
