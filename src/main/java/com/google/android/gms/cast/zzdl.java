/*
 * Receives a Result and casts it to Status, so any other Result type raises ClassCastException. It
 * then branches on that status's o0 value.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class zzdl implements ResultCallback {
    @Override
    public final void a(Result result) {
        Status status = (Status) result;
        if (!status.o0()) {
            throw null;
        }
    }
}
