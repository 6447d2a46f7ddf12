/*
 * Restores the saved shop filter selection. It reads the JSON string kept in preferences and
 * parses it with Gson into SelectedShopsFilters, returning null before parsing when nothing is
 * stored.
 */
package ua.raldara.shopapp.interactors

import com.google.gson.Gson
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.shop.SelectedShopsFilters

class LoadShopsFiltersUseCase(
    private val appPreferences: AppPreferences,
    private val gson: Gson
) {

    operator fun invoke(): SelectedShopsFilters? {
        return (appPreferences.shopsFilters ?: return null)
            .let {
                gson.fromJson(
                    it,
                    SelectedShopsFilters::class.java
                )
            }
    }
}
