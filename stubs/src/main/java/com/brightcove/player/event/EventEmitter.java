// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: the player's event
// bus: listeners register by event type, emitted events reach them in order of registration.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {

    /** Registers the listener for the type ("*" for all); the returned token removes it. */
    int on(String eventType, EventListener listener);

    /** Like on, for the next event of the type only. */
    int once(String eventType, EventListener listener);

    void off(String eventType, int token);

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);

    /** Stops delivering events until enable() is called. */
    void disable();

    void enable();
}
