/*
 * Stores the selected shop filters in preferences as a Gson JSON string, and clears the stored
 * value when given null.
 */
package ua.raldara.shopapp.interactors

import com.google.gson.Gson

import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.model.shop.SelectedShopsFilters

class SaveShopsFiltersUseCase(
    private val appPreferences: AppPreferences,
    private val gson: Gson,
) {

    operator fun invoke(filters: SelectedShopsFilters?) {
        if (filters == null) {
            appPreferences.shopsFilters = null
            return
        }

        val json = gson.toJson(filters)
        appPreferences.shopsFilters = json
    }
}
