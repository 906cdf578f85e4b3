// Stand-in for Brightcove's Google Cast plugin (com.brightcove.player:android-cast-plugin, served
// only by Brightcove's own repository, not by the registry reached here), written from its callers: hooks the
// player's events up to Google Cast. No cast device can be reached from here, so no cast session
// ever starts and the player's events are left as they are.
package com.brightcove.cast;

import android.content.Context;

import com.brightcove.cast.model.BrightcoveCastCustomData;
import com.brightcove.player.event.EventEmitter;

public class GoogleCastComponent {

    public GoogleCastComponent(EventEmitter eventEmitter, Context context, BrightcoveCastCustomData customData) {
    }

    public static class Builder {
        /** The player's event emitter (the field's name is the one R8 gave it). */
        public EventEmitter a;

        public Builder() {
        }
    }
}
