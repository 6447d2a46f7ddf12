/*
 * Gives any SharedPreferences a delegates property, which builds a new SharedPreferencesDelegates
 * on each access.
 */
package ua.raldara.shopapp.tools.preference

import android.content.SharedPreferences

val SharedPreferences.delegates
    get() = SharedPreferencesDelegates(this)
