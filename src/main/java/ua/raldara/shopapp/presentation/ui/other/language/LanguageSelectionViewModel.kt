/*
 * Loads the locales the screen may offer and records the user's choice. getAvailableShopLocales
 * fetches locale strings from the repository on the IO dispatcher, keeps only Ukrainian and
 * Russian ones and publishes them through supportLocalesData. updateCurrentLocaleValue saves the
 * chosen locale to preferences, then looks up the shop for it and stores that shop's code.
 */
package ua.raldara.shopapp.presentation.ui.other.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.raldara.core.functional.Either
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionActivity.Companion.APP_LANGUAGE_ID_RU
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionActivity.Companion.APP_LANGUAGE_ID_UK
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionActivity.Companion.APP_LANGUAGE_TAG_RU
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionActivity.Companion.APP_LANGUAGE_TAG_UK

/**
 * ViewModel class of screen with language selection action, Presentation layer in
 * MVVM architecture
 */
class LanguageSelectionViewModel(
    private val appDataRepository: AppDataRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Written only with postValue, because every write happens on an IO coroutine rather than the
     * main thread.
     */
    val supportLocalesData: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * Method, which use for getting of shops locales data
     */
    fun getAvailableShopLocales() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = appDataRepository.getAvailableLanguagesData()) {
                is Either.Right -> {
                    val acceptedLocales: MutableList<String> = mutableListOf()
                    // Matching is a case-insensitive substring test, so ["UA-uk", "EN-en",
                    // "RU-ru"] keeps ["UA-uk", "RU-ru"].
                    result.b.forEach { localeString ->
                        if ((localeString.lowercase().contains(APP_LANGUAGE_ID_UK.lowercase())) ||
                            (localeString.lowercase().contains(APP_LANGUAGE_ID_RU.lowercase()))
                        ) {
                            acceptedLocales.add(localeString)
                        }
                    }
                    // The list is never posted empty: a result such as ["EN-en"] filters to
                    // nothing and falls back to the two built-in tags, the same as a failed
                    // request.
                    if (acceptedLocales.isEmpty()) {
                        supportLocalesData.postValue(listOf(APP_LANGUAGE_TAG_UK, APP_LANGUAGE_TAG_RU))
                    } else {
                        supportLocalesData.postValue(acceptedLocales)
                    }
                }
                is Either.Left ->
                    supportLocalesData.postValue(listOf(APP_LANGUAGE_TAG_UK, APP_LANGUAGE_TAG_RU))
            }
        }
    }

    /**
     * Read synchronously from preferences, so it may lag a write that updateCurrentLocaleValue has
     * not yet finished.
     */
    fun getCurrentLocaleValue(): String = appPreferences.selectedAppLocale

    fun updateCurrentLocaleValue(selectedLocale: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Saved before the shop lookup, so the locale choice stays stored even when the lookup
            // fails.
            appPreferences.selectedAppLocale = selectedLocale
            when (val result = appDataRepository.getShopDataForLocale(selectedLocale)) {
                is Either.Right -> {
                    // A null shop or code in a successful response stores "ua" as the shop id.
                    val code: String = result.b?.code ?: "ua"
                    appPreferences.selectedShopId = code
                }
                is Either.Left -> {
                    // Failure leaves the selected shop unchanged
                }
            }
        }
    }
}
