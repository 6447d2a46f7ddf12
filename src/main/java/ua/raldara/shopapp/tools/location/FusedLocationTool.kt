/*
 * Turns the callback-based fused location updates into a suspend call that returns a single fix.
 * It registers a callback on the main looper and resumes with the first location of the first
 * non-empty result, unregistering the callback at that point. If the caller is cancelled, the
 * callback is also unregistered.
 */
package ua.raldara.shopapp.tools.location

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import android.location.Location
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The builder gets high accuracy and a 10000 ms interval, which setIntervalMillis then overrides
 * to 5000 ms.
 */
private val defaultLocationRequest = LocationRequest.Builder(
    Priority.PRIORITY_HIGH_ACCURACY, 10000,
).setIntervalMillis(5000).build()

suspend fun FusedLocationProviderClient.requestSingleLocationUpdate(
    locationRequest: LocationRequest = defaultLocationRequest): Location = suspendCancellableCoroutine { cont ->

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val callback = this
            with(locationResult) {
                if (locations.isNotEmpty()) {
                    removeLocationUpdates(callback)
                    cont.resume(locations.first()) {
                            removeLocationUpdates(callback)
                    }
                }
            }
        }
    }
    requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

    cont.invokeOnCancellation {
        removeLocationUpdates(locationCallback)
    }
}
