// Stand-in for com.google.firebase:firebase-datatransport (its TransportRegistrar is served only with
// its factories as private lambdas, which the app calls under R8's names a/b/c; the artifact is left
// out of pom.xml and its three classes stand here): the qualifier of the transport factory
// that sends to the current backend.
package com.google.firebase.datatransport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface TransportBackend {
}
