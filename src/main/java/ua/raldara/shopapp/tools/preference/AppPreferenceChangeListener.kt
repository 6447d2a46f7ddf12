/*
 * Runs a callback only when one chosen key changes, and registers or unregisters itself through
 * AppPreferences.
 */
package ua.raldara.shopapp.tools.preference

import android.content.SharedPreferences
import ua.raldara.shopapp.data.storage.AppPreferences

open class AppPreferenceChangeListener(
    private val pref: AppPreferences,
    private val key: String,
    val callback: (String) -> Unit,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key never matches, because this.key is non-null.
        if (key == this.key) callback(key)
    }

    fun register() = pref.registerListener(this)

    fun unregister() = pref.unregisterListener(this)
}
