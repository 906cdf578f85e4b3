/*
 * Builds the Cast API client. b takes the options object and treats it as Cast.CastOptions. It
 * then constructs a zzw from the context, looper, settings, the options' device, listener and
 * bundle, and the two connection callbacks.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzw;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zze extends Api.AbstractClientBuilder {
    public zze() {
    }

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A non-CastOptions object fails this cast with ClassCastException before the
        // Preconditions check runs.
        Cast.CastOptions castOptions = (Cast.CastOptions) obj;
        Preconditions.k(castOptions, "Setting the API options is required.");
        Object obj2 = zzw.G0;
        Cast.Listener listener = castOptions.b;
        Bundle bundle = castOptions.s;
        CastDevice castDevice = castOptions.a;
        // The fifth argument is always the constant 0.
        return new zzw(context, looper, clientSettings, castDevice, 0, listener, bundle, connectionCallbacks, onConnectionFailedListener);
    }
}
