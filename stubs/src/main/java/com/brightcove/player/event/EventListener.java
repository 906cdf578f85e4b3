// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: told of an event
// it was registered for.
package com.brightcove.player.event;

public interface EventListener {

    void processEvent(Event event);
}
