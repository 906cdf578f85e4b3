// Stand-in for Brightcove's Player SDK (com.brightcove.player:android-sdk, served only by
// Brightcove's own repository, not by the registry reached here), written from its callers: looks a video up in
// the account's catalog. The catalog is Brightcove's remote service, which can't be reached from
// here: every lookup answers, on the main thread, with one error saying so.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;

import java.util.Collections;

public class Catalog {

    public static final String UNREACHABLE_CODE = "CATALOG_UNREACHABLE";

    private final EventEmitter eventEmitter;
    private final String account;
    private final String policy;

    Catalog(EventEmitter eventEmitter, String account, String policy) {
        this.eventEmitter = eventEmitter;
        this.account = account;
        this.policy = policy;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        answerUnreachable(videoId, listener);
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        answerUnreachable(referenceId, listener);
    }

    private void answerUnreachable(String id, VideoListener listener) {
        final CatalogError error = new CatalogError(
                "The video catalog of account " + account + " can't be reached for video " + id,
                UNREACHABLE_CODE, UNREACHABLE_CODE);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(Collections.singletonList(error)));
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
