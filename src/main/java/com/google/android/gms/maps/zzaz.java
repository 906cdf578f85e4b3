/*
 * Lazily builds the Street View delegate for a SupportStreetViewPanoramaFragment. n waits until
 * both an Activity g and a listener f are present. It then obtains a remote fragment delegate,
 * wraps it in zzay, hands that to f and replays the ready callbacks queued in h. Because a stores
 * the listener and calls n at once, nothing happens until n runs again if g is still null at that
 * point.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

@VisibleForTesting
final class zzaz extends DeferredLifecycleHelper {
    public final SupportStreetViewPanoramaFragment e;
    public Activity g;
    public OnDelegateCreatedListener f;
    /**
     * Ready callbacks waiting for the delegate; cleared only after every queued one has been
     * forwarded.
     */
    public final ArrayList h = new ArrayList();

    @Override
    public final void a(OnDelegateCreatedListener listener) {
        this.f = listener;
        n();
    }

    @VisibleForTesting
    public zzaz(SupportStreetViewPanoramaFragment fragment) {
        this.e = fragment;
    }

    // Creates the delegate once both the activity and the listener are set, then hands over pending callbacks.
    public final void n() {
        // The inherited a must also still be null, so repeated calls do nothing once it has been
        // set.
        if (this.g != null && this.f != null && a == null) {
            try {
                // MapsInitializer.b runs with the activity before the delegate is requested from
                // zzcc.
                MapsInitializer.b(this.g);
                IStreetViewPanoramaFragmentDelegate streetViewPanoramaViewDelegate = zzcc.a(this.g).O2(new ObjectWrapper<>(this.g));
                zzay streetViewAdapter = new zzay(this.e, streetViewPanoramaViewDelegate);
                this.f.a(streetViewAdapter);
                Iterator iterator = this.h.iterator();

                // The loop reads the inherited a, cast to zzay, rather than the local adapter.
                while (iterator.hasNext()) {
                    OnStreetViewPanoramaReadyCallback callback = (OnStreetViewPanoramaReadyCallback) iterator.next();
                    ((zzay) a).a(callback);
                }

                this.h.clear();
            } catch (RemoteException exception) {
                throw new RuntimeRemoteException(exception);
            } catch (GooglePlayServicesNotAvailableException exception) {
                // When Play services are unavailable, the method returns quietly and leaves h
                // intact, so the callbacks stay queued for a later call to n.
                return;
            }

        }
    }
}
