/*
 * Rebuilds an ApplicationMetadata from a Parcel while the parcel position is below the bound from
 * D. Seven values, from ids 2, 3 and 5 to 9, reach the constructor in id order; among them is a
 * Uri decoded by Uri.CREATOR. newArray only allocates a typed array.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzd implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        String str3 = null;
        Uri uri = null;
        String str4 = null;
        String str5 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 4:
                    SafeParcelReader.m(parcel, readInt, WebImage.CREATOR);
                    break;
                case 5:
                    // Id 5 is read by k, which takes no element Creator; it stays null when
                    // absent.
                    arrayList = SafeParcelReader.k(readInt, parcel);
                    break;
                case 6:
                    str3 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 7:
                    // Android's Uri.CREATOR decodes id 7, so a missing id leaves uri null.
                    uri = SafeParcelReader.h(parcel, readInt, Uri.CREATOR);
                    break;
                case 8:
                    str4 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 9:
                    str5 = SafeParcelReader.i(readInt, parcel);
                    break;
                default:
                    // Unknown ids go to C and are not stored.
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Argument order follows ids 2, 3, 5, 6, 7, 8 and 9.
        return new ApplicationMetadata(str, str2, arrayList, str3, uri, str4, str5);
    }

    @Override
    public Object[] newArray(int i) {
        return new ApplicationMetadata[i];
    }
}
