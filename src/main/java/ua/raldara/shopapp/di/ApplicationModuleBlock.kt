package ua.raldara.shopapp.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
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
            // The untyped get() resolves the Context that androidContext() registers; without it
            // this fails at first lookup.
            PreferenceManager.getDefaultSharedPreferences(get())
        }
        applicationModule.single<AppPreferences> {
            // Both arguments come from this block, resolved by type, so SharedPreferences and Gson
            // must stay registered here.
            AppPreferences(get(), get())
        }
        applicationModule.single<LocaleHelper> {
            LocaleHelper(get())
        }

        // Utils
        applicationModule.single<Gson> {
            Gson()
        }
        applicationModule.single<DateTool> {
            DateTool(androidContext())
        }

        // Database
        applicationModule.single<ShopAppDatabase> {
            // Goes through getInstance rather than a constructor, so the database is created by
            // that factory.
            ShopAppDatabase.getInstance(androidContext())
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
