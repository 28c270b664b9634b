// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (the served maps package needs Google
// Play services). Written from the app's callers (adapters/SafetyTripHistoryAdapter.java).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** A camera showing the whole box, padding pixels in from the view's edges. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
