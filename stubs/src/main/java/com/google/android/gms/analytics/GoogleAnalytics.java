// Stand-in for com.google.android.gms:play-services-analytics's GoogleAnalytics. The registry serves
// that artifact only without its -impl part (16.0.1, 17.0.0) or as 8.4.0, which is built against
// play-services-basement 8.4.0 internals that the class path doesn't hold; the hits would go to a
// remote service anyway, so trackers send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
