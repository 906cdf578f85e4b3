/*
 * Adapts a SupportStreetViewPanoramaFragment's lifecycle to a remote
 * IStreetViewPanoramaFragmentDelegate: each overridden method forwards to a delegate call, and any
 * RemoteException is rethrown as the unchecked RuntimeRemoteException. Methods that receive a
 * state Bundle never pass the caller's Bundle across directly. Instead they build a fresh Bundle
 * with zzcb.b, make the remote call, then run zzcb.b again with the arguments reversed. The
 * fragment itself is consulted only by e, for its arguments.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

@VisibleForTesting
final class zzay implements StreetViewLifecycleDelegate {

    /**
     * Fragment whose arguments may carry panorama options; only e reads it.
     */
    public final SupportStreetViewPanoramaFragment a;
    /**
     * Remote delegate that receives every forwarded call.
     */
    public final IStreetViewPanoramaFragmentDelegate b;

    /**
     * Both references pass through Preconditions.j before being stored, with the delegate assigned
     * first.
     */
    public zzay(SupportStreetViewPanoramaFragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        this.b = (IStreetViewPanoramaFragmentDelegate) Preconditions.j(delegate);
        this.a = (SupportStreetViewPanoramaFragment) Preconditions.j(fragment);
    }

    /**
     * Builds the view remotely. The inflater and container are wrapped in ObjectWrapper so they
     * can cross to the delegate's G, and the returned wrapper goes through ObjectWrapper.M and is
     * cast to View.
     */
    @Override
    public final View o(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IObjectWrapper wrapper;
        try {
            Bundle bundle = new Bundle();
            // The same zzcb.b call runs before and after G with its arguments swapped, so the
            // delegate only ever sees the local Bundle and never savedInstanceState, which may be
            // null.
            zzcb.b(savedInstanceState, bundle);
            wrapper = this.b.G(new ObjectWrapper<>(inflater), new ObjectWrapper<>(container), bundle);
            zzcb.b(bundle, savedInstanceState);
        } catch (RemoteException e) {
            // Wrapping keeps the overridden signature free of a checked exception, so callers see
            // an unchecked RuntimeRemoteException instead.
            throw new RuntimeRemoteException(e);
        }
        return (View) ObjectWrapper.M(wrapper);
    }

    @Override
    public final void m() {
        try {
            this.b.m();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void e(@Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzcb.b(savedInstanceState, bundle);
            // Pass the panorama options from the fragment arguments on to the delegate.
            Bundle arguments = this.a.getArguments();
            // Both checks are needed: getArguments is null when the fragment was given no
            // arguments, and without the key the Bundle goes to the delegate carrying no options.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                zzcb.c(bundle, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            this.b.e(bundle);
            zzcb.b(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.b.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.b.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same round trip as in o, minus the options step: bundle2 is filled via zzcb.b, sent to the
     * delegate's g, then passed back with the arguments reversed.
     */
    @Override
    public final void g(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            zzcb.b(bundle, bundle2);
            this.b.g(bundle2);
            zzcb.b(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.b.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.b.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void c() {
        try {
            this.b.c();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The activity is wrapped in ObjectWrapper and sent to the delegate together with the local
     * Bundle built from savedInstanceState, using the same before-and-after zzcb.b pattern.
     */
    @Override
    public final void n(Activity activity, Bundle attrs, @Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzcb.b(savedInstanceState, bundle);
            this.b.T1(new ObjectWrapper<>(activity), bundle);
            zzcb.b(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void f() {
        try {
            this.b.f();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The callback is wrapped in zzax and registered with the delegate through X4. zzaz calls this
     * once for each callback it queued before the delegate existed.
     */
    public final void a(OnStreetViewPanoramaReadyCallback callback) {
        try {
            this.b.X4(new zzax(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

}
