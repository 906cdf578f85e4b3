/*
 * Rebuilds a SessionState from a Parcel, reading until the bound from D. Id 2 is a
 * MediaLoadRequestData decoded by its own creator, and id 3 is a string. newArray only allocates a
 * typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzdr implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        MediaLoadRequestData mediaLoadRequestData = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 2) {
                mediaLoadRequestData = SafeParcelReader.h(parcel, readInt, MediaLoadRequestData.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.C(readInt, parcel);
            } else {
                str = SafeParcelReader.i(readInt, parcel);
            }
        }
        SafeParcelReader.n(end, parcel);
        // The string goes through CastUtils.a before the constructor, while the request data goes
        // in as read, possibly null.
        return new SessionState(mediaLoadRequestData, CastUtils.a(str));
    }

    @Override
    public Object[] newArray(int i) {
        return new SessionState[i];
    }
}
