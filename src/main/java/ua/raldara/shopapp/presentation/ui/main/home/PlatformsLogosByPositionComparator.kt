/*
 * Orders logo models by ascending position: positions 1 and 3 compare negative, so position 1
 * sorts first.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.screens.PlatformsLogosModel

class PlatformsLogosByPositionComparator : Comparator<PlatformsLogosModel> {
    override fun compare(o1: PlatformsLogosModel, o2: PlatformsLogosModel): Int {
        return o1.position.compareTo(o2.position)
    }
}
