// Stand-in for com.google.android.gms.location.Priority (play-services-location: the fused location
// comes from Google Play services, which Robolectric lacks): the accuracy asked of a request.
package com.google.android.gms.location;

public @interface Priority {
    int PRIORITY_HIGH_ACCURACY = 100;
    int PRIORITY_BALANCED_POWER_ACCURACY = 102;
}
