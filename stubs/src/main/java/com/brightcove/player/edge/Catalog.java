// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: looks a video up in
// the account's catalog. The catalog is Brightcove's remote service, which can't be reached from
// here; in its place each account's catalog is kept in memory for the run and holds the videos
// published into it (publish). A lookup answers, on the main thread, with the video whose "id"
// (findVideoByID) or "reference_id" (findVideoByReferenceID) property is the one asked for, or
// with one error saying that the catalog has no such video.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Catalog {

    public static final String NOT_FOUND_CODE = "VIDEO_NOT_FOUND";

    private static final Map<String, List<Video>> CATALOGS = new HashMap<>();

    private final EventEmitter eventEmitter;
    private final String account;
    private final String policy;

    Catalog(EventEmitter eventEmitter, String account, String policy) {
        this.eventEmitter = eventEmitter;
        this.account = account;
        this.policy = policy;
    }

    /** Puts a video into the account's catalog; only whoever hosts the catalog (a test) calls this. */
    public static void publish(String account, Video video) {
        synchronized (CATALOGS) {
            CATALOGS.computeIfAbsent(account, key -> new ArrayList<>()).add(video);
        }
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        find("id", videoId, listener);
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        find("reference_id", referenceId, listener);
    }

    private void find(String property, String value, VideoListener listener) {
        Video found = null;
        synchronized (CATALOGS) {
            for (Video video : CATALOGS.getOrDefault(account, Collections.emptyList())) {
                Object videoValue = video.getProperties().get(property);
                if (videoValue != null && videoValue.toString().equals(value)) {
                    found = video;
                    break;
                }
            }
        }
        final Video video = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (video != null) {
                listener.onVideo(video);
            } else {
                listener.onError(Collections.singletonList(new CatalogError(
                        "The video catalog of account " + account + " has no video with " + property + " " + value,
                        NOT_FOUND_CODE, NOT_FOUND_CODE)));
            }
        });
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String account;
        private String policy;

        public Builder(EventEmitter eventEmitter, String account) {
            this.eventEmitter = eventEmitter;
            this.account = account;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(eventEmitter, account, policy);
        }
    }
}
