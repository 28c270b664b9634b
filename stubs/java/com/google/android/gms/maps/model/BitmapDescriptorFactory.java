// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (the served maps package
// needs Google Play services). Written from the app's callers (adapters/SafetyTripHistoryAdapter.java).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }
}
