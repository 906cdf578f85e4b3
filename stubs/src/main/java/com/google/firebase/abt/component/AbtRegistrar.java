// Stand-in for com.google.firebase:firebase-abt (A/B testing; the registry serves no version of it),
// written from its one caller: the component factory that the app calls under R8's name a.
// Experiments come from a remote service that can't be reached here, so the component is a plain object.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {

    private AbtRegistrar() {
    }

    /** The A/B testing component: a plain object that does nothing. */
    public static Object a(ComponentContainer container) {
        return new Object();
    }
}
