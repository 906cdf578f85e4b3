// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: marks a class that
// takes part in the player's events.
package com.brightcove.player.event;

public interface Component {
}
