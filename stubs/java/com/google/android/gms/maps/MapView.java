// Stand-in for com.google.android.gms.maps.MapView (the served maps package needs Google Play
// services): a plain coloured area holding one GoogleMap. Written from the app's callers
// (adapters/SafetyTripHistoryAdapter.java).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe5e3df);
    }

    /** There is no saved map state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing is paused, so there is nothing to resume. */
    public void onResume() {
    }

    /** The callback gets this view's map on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
