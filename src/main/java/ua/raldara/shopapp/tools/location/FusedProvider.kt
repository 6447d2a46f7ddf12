/*
 * Supplies device coordinates from the fused location client behind the LocationProvider
 * interface, suspending on each returned Task with await.
 */
package ua.raldara.shopapp.tools.location

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await

class FusedProvider(context: Context): LocationProvider {
    private val locationManager = LocationServices.getFusedLocationProviderClient(context)

    // Last known location, then a fresh current location, then a single live update
    override suspend fun getLastLocation(): LatLng {
        // Each step runs only if the previous one yields null, and the final live request suspends
        // until a fix arrives.
        return locationManager.lastLocation.await()?.getCoordinates()
            ?: locationManager.getCurrentLocation(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token
            ).await()?.getCoordinates() ?:
            locationManager.requestSingleLocationUpdate().getCoordinates()
    }
}
