package com.dravanex.scale.measure.broadcast;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Measuring with scales that only broadcast: remembers, per scale address, the serial number of
 * the last steady reading so that its repeats are not reported again.
 */
public class ScaleBroadcastServiceManager {

    public static final ConcurrentHashMap<String, Integer> serialNumberMap = new ConcurrentHashMap<>();
}
