// Stand-in for play-services-analytics' Tracker (see GoogleAnalytics.java): the analytics service
// can't be reached from here, so a hit that is sent goes nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker(String trackingId) {
    }

    public void send(Map<String, String> params) {
    }
}
