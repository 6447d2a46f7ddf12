/*
 * Treats the user as signed in whenever a non-empty token is stored.
 */
package ua.raldara.shopapp.tools

import ua.raldara.shopapp.data.storage.AppPreferences

fun AppPreferences.isAuthenticated(): Boolean {
    return !token.isNullOrEmpty()
}
