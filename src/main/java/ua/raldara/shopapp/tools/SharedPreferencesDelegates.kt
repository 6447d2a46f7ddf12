/*
 * Builds property delegates that read and write typed values in a SharedPreferences instance. Each
 * public factory hands its default, optional key, matching getter and editor putter to create,
 * which returns a ReadWriteProperty. Every read queries the preferences again with no caching, and
 * every write puts the value through an editor and applies it.
 */
package ua.raldara.shopapp.tools

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesDelegates(private val pref: SharedPreferences) {

    /**
     * The cast turns the nullable platform result into String; because the default passed in is
     * non-null, a missing key yields that default.
     */
    fun string(default: String = "", key: String? = null) = create(
        default,
        key,
        { k, v -> pref.getString(k, v) as String },
        pref.edit()::putString
    )

    fun stringNullable(default: String? = null, key: String? = null) = create(
        default,
        key,
        pref::getString,
        pref.edit()::putString
    )

    fun stringSet(default: Set<String> = emptySet(), key: String? = null) = create(
        default,
        key,
        pref::getStringSet,
        pref.edit()::putStringSet
    )

    fun boolean(default: Boolean = false, key: String? = null) = create(
        default,
        key,
        pref::getBoolean,
        pref.edit()::putBoolean
    )

    fun integer(default: Int = 0, key: String? = null) = create(
        default,
        key,
        pref::getInt,
        pref.edit()::putInt
    )

    fun long(default: Long = 0L, key: String? = null) = create(
        default,
        key,
        pref::getLong,
        pref.edit()::putLong
    )

    fun float(default: Float = 0f, key: String? = null) = create(
        default,
        key,
        pref::getFloat,
        pref.edit()::putFloat
    )

    // The preference key falls back to the property name when none is given
    private fun <T> create(
        default: T,
        key: String? = null,
        getter: (String, T) -> T,
        setter: (String, T) -> SharedPreferences.Editor
    ) = object : ReadWriteProperty<Any, T> {
        private fun key(property: KProperty<*>) = key ?: property.name
        override operator fun getValue(thisRef: Any, property: KProperty<*>) =
            getter(key(property), default)

        // The editor was taken once when this delegate was built, so every write to this property
        // reuses it; apply() stores the change without waiting for disk.
        override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            setter(key(property), value).apply()
    }
}
