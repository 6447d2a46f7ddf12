/*
 * Lets a screen ask its host to show or hide the bottom navigation.
 */
package ua.raldara.shopapp.presentation.ui.main

interface BottomNavigational {
    fun showBottomNavigation(isVisible: Boolean)
}
