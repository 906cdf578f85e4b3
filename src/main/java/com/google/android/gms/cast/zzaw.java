/*
 * Turns a parcel into a zzav. The loop reads tagged fields up to the end position and keeps fields
 * 2 and 3, each read with zzat.CREATOR, then passes them to the zzav constructor in that order;
 * newArray makes zzav arrays of the given size.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        zzat sessionState = null;
        zzat castSessionState = sessionState;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00100003 gives id 3.
            int fieldId = ((char) header);
            switch (fieldId) {
                case 2: {
                    castSessionState = SafeParcelReader.h(parcel, header, zzat.CREATOR);
                    break;
                }
                case 3: {
                    sessionState = SafeParcelReader.h(parcel, header, zzat.CREATOR);
                    break;
                }
                // Ids other than 2 and 3 are passed with their header to SafeParcelReader.C
                // instead of being stored.
                default: {
                    SafeParcelReader.C(header, parcel);
                    break;
                }
            }
        }

        SafeParcelReader.n(end, parcel);
        // A field the parcel does not carry stays null, and if an id repeats, the later value
        // wins.
        return new zzav(castSessionState, sessionState);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
