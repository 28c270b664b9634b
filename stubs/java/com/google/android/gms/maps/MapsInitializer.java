// Stand-in for com.google.android.gms.maps.MapsInitializer (the served maps package needs Google
// Play services). Written from the app's callers (adapters/SafetyTripHistoryAdapter.java).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** The stand-in map loads nothing, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}
