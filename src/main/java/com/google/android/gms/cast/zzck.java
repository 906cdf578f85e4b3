/*
 * Rebuilds a MediaQueueItem from a Parcel. The loop stores ids 2 to 9 in locals until the bound
 * returned by D. The constructor receives them in that same id order, so a new field needs both a
 * case and a matching constructor argument. newArray only allocates a typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzck implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        int i = 0;
        boolean z = false;
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        long[] jArr = null;
        String str = null;
        MediaInfo mediaInfo = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // The MediaInfo is decoded by MediaInfo.CREATOR and stays null if id 2 is
                    // absent.
                    mediaInfo = SafeParcelReader.h(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.w(readInt, parcel);
                    break;
                case 4:
                    z = SafeParcelReader.o(readInt, parcel);
                    break;
                case 5:
                    // Ids 5, 6 and 7 are three separate doubles, read with r into d, d2 and d3 in
                    // that order.
                    d = SafeParcelReader.r(readInt, parcel);
                    break;
                case 6:
                    d2 = SafeParcelReader.r(readInt, parcel);
                    break;
                case 7:
                    d3 = SafeParcelReader.r(readInt, parcel);
                    break;
                case 8:
                    // Id 8 is a long array read with f; it stays null when missing.
                    jArr = SafeParcelReader.f(readInt, parcel);
                    break;
                case 9:
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Arguments follow ids 2 to 9: MediaInfo, int, boolean, three doubles, long array, string.
        return new MediaQueueItem(mediaInfo, i, z, d, d2, d3, jArr, str);
    }

    @Override
    public Object[] newArray(int i) {
        return new MediaQueueItem[i];
    }
}
