/*
 * Watches the "token" key and passes true when pref.token is neither null nor empty.
 */
package ua.raldara.shopapp.tools.preference

import ua.raldara.shopapp.data.storage.AppPreferences

class AuthPrefChanged(
    private val pref: AppPreferences,
    callback: (Boolean) -> Unit,
): AppPreferenceChangeListener(
    pref,
    "token",
    {
        val token = pref.token
        callback(!token.isNullOrEmpty())
    }
)
