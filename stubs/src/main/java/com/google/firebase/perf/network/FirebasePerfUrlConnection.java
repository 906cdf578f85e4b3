// Stand-in for com.google.firebase:firebase-perf's FirebasePerfUrlConnection (the registry serves
// no firebase-perf): performance monitoring reports to a remote service that can't be had here, so
// the connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the same connection; nothing is measured or sent. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    /** Returns the same connection; nothing is measured or sent. */
    public static URLConnection instrument(URLConnection connection) throws IOException {
        return connection;
    }
}
