/*
 * Client builder that turns the Cast.CastOptions passed as options into a zzx client. It takes the
 * device from a, the extras bundle from s and the string from x, and passes the fixed int 0 as the
 * fifth argument along with the given callbacks.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zzbk extends Api.AbstractClientBuilder {
    public zzbk() {
        super();
    }

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Cast.CastOptions castOptions = (Cast.CastOptions) options;
        // A null options object reaches this check unchanged, since casting null to
        // Cast.CastOptions succeeds.
        Preconditions.k(castOptions, "Setting the API options is required.");
        Object clientStatic = zzx.n0;
        String extra = castOptions.x;
        CastDevice device = castOptions.a;
        Bundle extras = castOptions.s;
        return new zzx(context, looper, clientSettings, device, 0, extras, extra, connectionCallbacks, onConnectionFailedListener);
    }
}
