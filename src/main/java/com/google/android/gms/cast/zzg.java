/*
 * Sends a request over a zzw client's service. d builds LaunchOptions with a_3 false and calls T
 * with itself. If P returns true, it writes a null string and the options into a Parcel and sends
 * it with G5 and code 13; otherwise it calls O(2016).
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzw;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

final class zzg extends zzp {
    @Override
    public final void a(Api.AnyClient anyClient) {
        d((zzw) anyClient);
    }

    @Override
    public final void d(zzw castClient) {
        try {
            LaunchOptions launchOptions = new LaunchOptions();
            launchOptions.a_3 = false;
            castClient.T(this);
            // C's result is cast to zzag and then to zza; a service of another type throws
            // ClassCastException, which the catch below does not cover.
            zzag service = (zzag) castClient.C();
            zza proxy = (zza) service;
            if (castClient.P()) {
                Parcel parcel = proxy.C();
                parcel.writeString((String) null);
                zzc.c(parcel, launchOptions);
                proxy.G5(13, parcel);
                return;
            }
            castClient.O(2016);
        } catch (IllegalStateException e) {
            // An IllegalStateException from any step in the try block ends in a call to c.
            c();
        }
    }
}
