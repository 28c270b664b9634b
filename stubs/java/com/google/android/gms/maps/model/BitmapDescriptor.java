// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (the served maps package needs
// Google Play services): a marker image, a drawable resource or a bitmap. Made by
// BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
