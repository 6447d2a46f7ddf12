/*
 * Switches the app's resources to a language code. A non-empty code becomes the JVM default locale
 * and is stored in the companion, so `default` reports it from then on. It is also written into
 * the context's resource configuration with the setter for the running API level. An empty code
 * changes nothing and only pushes the current configuration back.
 */
package ua.raldara.shopapp.tools

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale
import ua.raldara.shopapp.data.storage.AppPreferences

class LocaleHelper (private val appPreferences: AppPreferences) {

    private fun changeLanguage(context: Context, language: String) {
        val configuration = context.resources.configuration

        if (language.isNotEmpty()) {
            val locale = Locale(language)
            Locale.setDefault(locale)

            defaultLocal = locale

            // From API 24 on, setLocale is used; older versions assign the deprecated locale field
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setSystemLocale(configuration, locale)
            } else {
                setSystemLocaleLegacy(configuration, locale)
            }
        }

        // This runs even for an empty language, so resources are refreshed with whatever the
        // configuration holds.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    @Suppress("DEPRECATION")
    private fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
        config.locale = locale
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun setSystemLocale(config: Configuration, locale: Locale) {
        config.setLocale(locale)
    }

    companion object {
        const val LANG_UKR = "uk"
        const val LANG_ENG = "en"
        const val LANG_RU = "ru"

        /**
         * Lists the language codes in the order English, Russian, Ukrainian.
         */
        val localsList = listOf(LANG_ENG, LANG_RU, LANG_UKR)
        val defaultLang = LANG_ENG
        /**
         * Starts as the JVM default when the class loads, and only changeLanguage replaces it.
         */
        private var defaultLocal = Locale.getDefault()

        val default: Locale get() = defaultLocal

    }

}
