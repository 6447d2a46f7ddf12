/*
 * Forwards to delegates.string, defaulting the value and leaving the key as null.
 */
package ua.raldara.shopapp.tools

import android.content.SharedPreferences

fun SharedPreferences.stringPref(
    defaultValue: String = "",
    key: String? = null
) = delegates.string(defaultValue, key)
