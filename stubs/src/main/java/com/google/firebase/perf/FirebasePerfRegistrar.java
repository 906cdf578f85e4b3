// Stand-in for com.google.firebase:firebase-perf (the registry serves no version of it), written
// from its one caller: the component factory that the app calls under R8's name a. Performance
// traces go to a remote service that can't be reached here, so the component is a plain object.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {

    private FirebasePerfRegistrar() {
    }

    /** The performance-monitoring component: a plain object that does nothing. */
    public static Object a(ComponentContainer container) {
        return new Object();
    }
}
