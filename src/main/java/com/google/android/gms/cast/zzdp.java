/*
 * Abstract zzc subclass whose a override casts the client to zzw, so a client of another type
 * raises ClassCastException. Its createFailedResult wraps the given Status in a zzdo, so a failed
 * call still yields a Result.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzc;
import com.google.android.gms.cast.internal.zzw;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
abstract class zzdp extends zzc {
    @Override
    public final void a(Api.AnyClient anyClient) {
        zzw castClient = (zzw) anyClient;
        throw null;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzdo(status);
    }
}
