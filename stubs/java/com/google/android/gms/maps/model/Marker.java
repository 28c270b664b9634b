// Stand-in for com.google.android.gms.maps.model.Marker (the served maps package needs Google Play
// services): a marker placed on a GoogleMap. Written from the app's callers
// (adapters/SafetyTripHistoryAdapter.java).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;

    /** Made by GoogleMap.addMarker; owner is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** Takes the marker off its map. */
    public void remove() {
        owner.remove(this);
    }
}
