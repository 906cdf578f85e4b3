// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: a video of the
// catalog, with its properties.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Video {

    private final Map<String, Object> properties = new HashMap<>();

    public Video(Map<String, Object> properties) {
        if (properties != null) {
            this.properties.putAll(properties);
        }
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /** The "duration" property in milliseconds; 0 when the catalog gave none. */
    public int getDuration() {
        Object duration = properties.get("duration");
        return duration instanceof Number ? ((Number) duration).intValue() : 0;
    }
}
