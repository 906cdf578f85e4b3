// Stand-in for Brightcove's Google Cast plugin (com.brightcove.player:android-cast-plugin, served
// only by Brightcove's own repository, not by the registry reached here), written from its callers: the
// account data that a cast session would hand to the receiver.
package com.brightcove.cast.model;

public class BrightcoveCastCustomData {

    public BrightcoveCastCustomData() {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
