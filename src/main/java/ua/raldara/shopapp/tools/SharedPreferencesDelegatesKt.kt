/*
 * Extension property creating a new delegates factory on each access.
 */
@file:JvmName("SharedPreferencesDelegatesKt")

package ua.raldara.shopapp.tools

import android.content.SharedPreferences

val SharedPreferences.delegates: SharedPreferencesDelegates
    get() = SharedPreferencesDelegates(this)
