package ua.raldara.shopapp.tools

import android.content.SharedPreferences

/**
 * The String default means the delegate's type parameter and default value may not line up; T is
 * only passed through to StringPreferenceDelegate.
 */
fun <T : Any?> SharedPreferences.stringPref(
    defaultValue: String = "",
    key: String? = null
): StringPreferenceDelegate<T?> {
    return StringPreferenceDelegate(this, defaultValue, key)
}
