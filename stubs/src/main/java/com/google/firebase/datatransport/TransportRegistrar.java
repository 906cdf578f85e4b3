// Stand-in for com.google.firebase:firebase-datatransport (its TransportRegistrar is served only with
// its factories as private lambdas, which the app calls under R8's names a/b/c; the artifact is left
// out of pom.xml and its three classes stand here): registers the transport factories that
// Firebase's SDKs send their telemetry and crash reports through. Google's backends can't be
// reached from here, so every factory gives transports that drop what they are handed and report
// it scheduled.
package com.google.firebase.datatransport;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Qualified;

import java.util.Arrays;
import java.util.List;

public class TransportRegistrar implements ComponentRegistrar {

    private static final TransportFactory DROPPING_FACTORY = new TransportFactory() {
        @Override
        public <T> Transport<T> getTransport(String name, Class<T> payloadType, Transformer<T, byte[]> transformer) {
            return new DroppingTransport<>();
        }

        @Override
        public <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding,
                Transformer<T, byte[]> transformer) {
            return new DroppingTransport<>();
        }
    };

    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(TransportFactory.class).factory(TransportRegistrar::a).build(),
                Component.builder(Qualified.qualified(LegacyTransportBackend.class, TransportFactory.class))
                        .factory(TransportRegistrar::b).build(),
                Component.builder(Qualified.qualified(TransportBackend.class, TransportFactory.class))
                        .factory(TransportRegistrar::c).build());
    }

    /** The unqualified transport factory. */
    public static TransportFactory a(ComponentContainer container) {
        return DROPPING_FACTORY;
    }

    /** The legacy backend's transport factory. */
    public static TransportFactory b(ComponentContainer container) {
        return DROPPING_FACTORY;
    }

    /** The current backend's transport factory. */
    public static TransportFactory c(ComponentContainer container) {
        return DROPPING_FACTORY;
    }

    private static final class DroppingTransport<T> implements Transport<T> {
        @Override
        public void send(Event<T> event) {
        }

        @Override
        public void schedule(Event<T> event, TransportScheduleCallback callback) {
            callback.onSchedule(null);
        }
    }
}
