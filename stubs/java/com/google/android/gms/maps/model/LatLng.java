// Stand-in for com.google.android.gms.maps.model.LatLng (the served maps package needs Google Play
// services): a point in degrees. Written from the app's callers.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
