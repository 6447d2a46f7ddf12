/*
 * Wraps a HomeFragment as a callback passing a nullable PlatformsLogosModel list, null included,
 * to showPlatformsLogos.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.screens.PlatformsLogosModel

private class HomeFragmentShowPlatformsLogos(private val fragment: HomeFragment) :
    (List<PlatformsLogosModel>?) -> Unit {
    override fun invoke(list: List<PlatformsLogosModel>?) {
        fragment.showPlatformsLogos(list)
    }
}
