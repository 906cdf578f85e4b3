/*
 * Rebuilds a VideoInfo from three int fields, ids 2, 3 and 4. They are read until the bound from D
 * is reached and passed to the constructor in that order; absent ids leave 0.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzdu implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 2) {
                i = SafeParcelReader.w(readInt, parcel);
            } else if (c == 3) {
                i2 = SafeParcelReader.w(readInt, parcel);
            } else if (c != 4) {
                SafeParcelReader.C(readInt, parcel);
            } else {
                i3 = SafeParcelReader.w(readInt, parcel);
            }
        }
        SafeParcelReader.n(end, parcel);
        return new VideoInfo(i, i2, i3);
    }

    @Override
    public Object[] newArray(int i) {
        return new VideoInfo[i];
    }
}
