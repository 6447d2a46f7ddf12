// Stand-in for com.google.android.gms.location.LocationResult (play-services-location: the fused
// location comes from Google Play services, which Robolectric lacks): a batch of locations, oldest
// first.
package com.google.android.gms.location;

import android.location.Location;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /**
     * The library also offers getLastLocation; here only the list exists.
     */
    public List<Location> getLocations() {
        return locations;
    }
}
