package ua.raldara.shopapp.presentation.ui.other.language

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blongho.country_data.World
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.restart
import ua.raldara.shopapp.databinding.LanguageSelectionScreenBinding
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import java.util.HashMap
import java.util.Locale

/**
 * Activity, which responsible for language selection view,
 * Presentation layer in MVVM architecture
 *
 */
class LanguageSelectionActivity :
    BaseShopAppActivity<LanguageSelectionScreenBinding>() {

    private val viewModel: LanguageSelectionViewModel by viewModel()

    private val localeNameMapping = HashMap<String, String>()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = LanguageSelectionScreenBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // World must be initialised before country data is used, and this happens before any list
        // is shown.
        World.init(applicationContext)

        // These keys are country IDs, not full tags, so the adapter is given names keyed by the
        // "UA" and "RU" parts.
        localeNameMapping[APP_LANGUAGE_ID_UK] = getString(R.string.ukrainian_language_text_label)
        localeNameMapping[APP_LANGUAGE_ID_RU] = getString(R.string.russian_language_text_label)

        // Back button click listener
        binding?.backBtn?.setOnClickListener {
            finish()
        }

        // Set vertical alignment to recycler view
        (binding?.languageList?.layoutManager as LinearLayoutManager).orientation =
            LinearLayoutManager.VERTICAL

        // Each emission builds a new adapter with the stored locale, so the selection shown comes
        // from preferences.
        viewModel.supportLocalesData.observe(this) {
            handleAvailableLocales(it)
        }
        viewModel.getAvailableShopLocales()
    }

    /**
     * Method, which realized setup of recycler view for display available shop`s locales and
     * data update
     *
     * @param locales List<String>?, list of shop available locales
     */
    private fun handleAvailableLocales(locales: List<String>?) {
        // Create instance of recycler view adapter
        val adapter = LanguageListAdapter(viewModel.getCurrentLocaleValue())

        // Set adapter to recycler view
        binding?.languageList?.adapter = adapter

        // Set listener of item click event
        adapter.clickListener = { locale ->
            processLocaleChange(locale)
        }

        // Update data in adapter
        adapter.updateLanguagesData(
            languages = locales ?: emptyList(),
            localeToLanguageMapping = localeNameMapping
        )
    }

    /**
     * Method, which realized locale change process, after locale selection
     *
     * @param newLocaleCode String, locale code
     */
    @Suppress("DEPRECATION")
    private fun processLocaleChange(newLocaleCode: String) {
        // The preference write and shop lookup run on a background coroutine, so they may still be
        // running when MainActivity is started below.
        viewModel.updateCurrentLocaleValue(newLocaleCode)

        val configuration = resources.configuration
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }

        // An empty code leaves the configuration locale unchanged. The comparison uses the whole
        // code, such as "UA-uk", against a bare language such as "uk", so it is usually unequal.
        if (newLocaleCode.isNotEmpty() && locale.language != newLocaleCode) {
            // The code is split on "-" and index 1 is read, so a code without a dash throws here.
            // "UA-uk" gives language "uk" and country "UA".
            val localeParts: List<String> = newLocaleCode.split("-")
            val localeCode = localeParts[1]
            val localeCountry = localeParts[0]
            val newLocale = Locale(localeCode, localeCountry)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.setDefault(LocaleList(newLocale))
                configuration.setLocale(newLocale)
            } else {
                Locale.setDefault(newLocale)
                configuration.locale = newLocale
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The resources take the new locale before restart(), so the restarted screens read it.
            createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            restart()
        } else {
            // On older versions the activity's own resources are updated in place.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        val startActionIntent = Intent(this@LanguageSelectionActivity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK clears the back stack, so no screen keeps resources from the
        // old locale.
        startActionIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActionIntent.putExtra("start_action", MainActivity.StartAction.LocaleChange)
        startActivity(startActionIntent)
    }

    companion object {
        const val APP_LANGUAGE_ID_UK = "UA"
        const val APP_LANGUAGE_ID_RU = "RU"

        /**
         * Tags use the form country-language, the reverse of BCP 47, and processLocaleChange
         * parses them in that order.
         */
        const val APP_LANGUAGE_TAG_UK = "UA-uk"
        const val APP_LANGUAGE_TAG_RU = "RU-ru"
    }
}
