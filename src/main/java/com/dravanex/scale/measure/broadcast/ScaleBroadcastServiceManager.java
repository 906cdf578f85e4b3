package com.dravanex.scale.measure.broadcast;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Measuring with scales that only broadcast: remembers, per scale address, the serial number of
 * the last steady reading so that its repeats are not reported again.
 */
public class ScaleBroadcastServiceManager {

    public static final ConcurrentHashMap<String, Integer> serialNumberMap = new ConcurrentHashMap<>();
    public static ScaleBroadcastServiceManager instance;

    public final Context context;

    public ScaleBroadcastServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stops measuring: the remembered readings are forgotten, so the next measurement is reported
     * from its first steady reading.
     */
    public void stop() {
        serialNumberMap.clear();
    }
}
