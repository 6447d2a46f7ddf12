/*
 * Watches the "nearest_shop_id" key and passes the key name, not its value, to callback.
 */
package ua.raldara.shopapp.tools.preference

import ua.raldara.shopapp.data.storage.AppPreferences

class ShopPrefChanged(
    private val pref: AppPreferences,
    callback: (String) -> Unit,
): AppPreferenceChangeListener(
    pref,
    "nearest_shop_id",
    callback,
)
