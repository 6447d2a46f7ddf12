/*
 * Builds typed property delegates over a SharedPreferences instance. Each factory pairs the
 * matching getter with an Editor put method, and create wraps them in a PreferenceDelegate. Reads
 * fall back to the given default, and writes are saved with apply.
 */
package ua.raldara.shopapp.tools.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesDelegates(private val pref: SharedPreferences) {
    /**
     * The cast narrows getString's nullable result to a non-null String.
     */
    fun string(default: String = "", key: String? = null) =
        with(pref.edit()) { create(default, key, { k, v -> pref.getString(k, v) as String }, this::putString) }

    fun stringNullable(default: String? = null, key: String? = null) =
        with(pref.edit()) { create(default, key, pref::getString, this::putString) }

    fun stringSet(default: Set<String> = emptySet(), key: String? = null) =
        with(pref.edit()) { create(default, key, pref::getStringSet, this::putStringSet) }

    fun boolean(default: Boolean = false, key: String? = null) =
        with(pref.edit()) { create(default, key, pref::getBoolean, this::putBoolean) }

    fun integer(default: Int = 0, key: String? = null) =
        with(pref.edit()) { create(default, key, pref::getInt, this::putInt) }

    fun long(default: Long = 0L, key: String? = null) =
        with(pref.edit()) { create(default, key, pref::getLong, this::putLong) }

    fun float(default: Float = 0f, key: String? = null) =
        with(pref.edit()) { create(default, key, pref::getFloat, this::putFloat) }

    // The property name is used as the preference key when no key is given.
    private fun <T> create(
        default: T,
        key: String? = null,
        getter: (String, T) -> T,
        setter: (String, T) -> SharedPreferences.Editor
    ): ReadWriteProperty<Any, T> = PreferenceDelegate(key, getter, default, setter)

    /**
     * Holds the put method of the one Editor made when the factory ran, so every write to this
     * property reuses that Editor.
     */
    private class PreferenceDelegate<T>(
        private val key: String?,
        private val getter: (String, T) -> T,
        private val default: T,
        private val setter: (String, T) -> SharedPreferences.Editor
    ) : ReadWriteProperty<Any, T> {

        // For example, a null key and a property named token give the key "token".
        private fun key(property: KProperty<*>) = key ?: property.name

        override fun getValue(thisRef: Any, property: KProperty<*>) =
            getter(key(property), default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // apply saves in the background and reports no failure.
            setter(key(property), value).apply()
        }
    }
}
