// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: gets the video that
// a catalog lookup found, or the errors of the lookup.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

import java.util.List;

public interface VideoListener {

    void onVideo(Video video);

    void onError(List<CatalogError> errors);
}
