// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (the served maps package needs Google
// Play services): hears MapView.getMapAsync's map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
