/*
 * Application entry point. On start it forces light mode and starts Koin with the app's modules,
 * and it also supplies WorkManager's configuration itself.
 */
package ua.raldara.shopapp

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ua.raldara.shopapp.di.applicationModule
import ua.raldara.shopapp.di.databaseModule
import ua.raldara.shopapp.di.netWorkModule
import ua.raldara.shopapp.di.repositoryModule
import ua.raldara.shopapp.di.useCaseModule
import ua.raldara.shopapp.di.viewModelsModule

class BaseShopApplication : Application(), Configuration.Provider {


    /**
     * WorkManager reads this configuration; only messages at INFO level or higher are logged.
     */
    override val workManagerConfiguration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity is created, so every screen starts in the light theme whatever
        // the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Koin must be running before any component asks for a dependency. androidContext lets the
        // modules resolve the application context.
        startKoin {
            androidContext(this@BaseShopApplication)
            modules(listOf(
                    applicationModule,
                    viewModelsModule,

                    netWorkModule,
                    useCaseModule,
                    repositoryModule,
                    databaseModule
            ))
        }
    }

}
