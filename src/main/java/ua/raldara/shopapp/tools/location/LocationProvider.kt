/*
 * Abstracts where coordinates come from and adds a Location-to-LatLng conversion.
 */
package ua.raldara.shopapp.tools.location

import android.location.Location

interface LocationProvider {
    suspend fun getLastLocation(): LatLng
}

fun Location.getCoordinates(): LatLng = LatLng(this.latitude, this.longitude)
