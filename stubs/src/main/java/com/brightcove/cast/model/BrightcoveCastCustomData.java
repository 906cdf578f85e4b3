// Stand-in for Brightcove's Google Cast plugin (com.brightcove.player:android-cast-plugin, served
// only by Brightcove's own repository, not by the registry reached here), written from its callers:
// the account data that a cast session would hand to the receiver. Its fields bear the names R8
// gave them, as the caller sets them.
package com.brightcove.cast.model;

import android.content.Context;

public class BrightcoveCastCustomData {

    /** The app's context. */
    public Context a;
    /** The player account. */
    public String b;
    /** The player policy. */
    public String c;

    public BrightcoveCastCustomData() {
    }

    public static class Builder {
        /** The player account. */
        public String a;
        /** The player policy. */
        public String b;

        public Builder() {
        }
    }
}
