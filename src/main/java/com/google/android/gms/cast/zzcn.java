/*
 * Rebuilds a MediaTrack from a Parcel. Ids 2 to 10 are read into locals until the bound returned
 * by D is reached. They are then passed to the constructor in id order, with the id 10 string
 * first passed through CastUtils.a. newArray only allocates a typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzcn implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        long j = 0;
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i2 = 0;
        ArrayList arrayList = null;
        String str5 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // Id 2 is the only long here, read with z; it stays 0 if absent.
                    j = SafeParcelReader.z(readInt, parcel);
                    break;
                case 3:
                    i = SafeParcelReader.w(readInt, parcel);
                    break;
                case 4:
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                case 5:
                    str2 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 6:
                    str3 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 7:
                    str4 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 8:
                    i2 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 9:
                    // Id 9 is read by k, which takes no element Creator, unlike the m calls used
                    // for typed lists in the other creators.
                    arrayList = SafeParcelReader.k(readInt, parcel);
                    break;
                case 10:
                    str5 = SafeParcelReader.i(readInt, parcel);
                    break;
                default:
                    // Unknown ids are handed to C rather than stored.
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Only str5 goes through CastUtils.a; the strings from ids 4 to 7 reach the constructor
        // exactly as read, null included.
        return new MediaTrack(j, i, str, str2, str3, str4, i2, arrayList, CastUtils.a(str5));
    }

    @Override
    public Object[] newArray(int i) {
        return new MediaTrack[i];
    }
}
