/*
 * Builds an AdBreakInfo from a parcel. It reads tagged fields up to the end position and passes
 * fields 2 to 8 to the constructor in id order; newArray makes AdBreakInfo arrays.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzb implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        // These are the values for fields the parcel does not carry: false for the flags, 0 for
        // the longs, and null for the string and the string array.
        boolean flagField5 = false;
        boolean flagField7 = false;
        boolean flagField8 = false;
        long longField2 = 0;
        long longField4 = 0;
        String stringField3 = null;
        String[] stringsField6 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header; for example, a header of
            // 0x00080005 gives id 5, whose value lands in flagField5.
            int fieldId = ((char) header);
            switch (fieldId) {
                case 2: {
                    longField2 = SafeParcelReader.z(header, parcel);
                    continue;
                }
                case 3: {
                    stringField3 = SafeParcelReader.i(header, parcel);
                    continue;
                }
                case 4: {
                    longField4 = SafeParcelReader.z(header, parcel);
                    continue;
                }
                case 5: {
                    flagField5 = SafeParcelReader.o(header, parcel);
                    continue;
                }
                case 6: {
                    stringsField6 = SafeParcelReader.j(header, parcel);
                    continue;
                }
                case 7: {
                    flagField7 = SafeParcelReader.o(header, parcel);
                    continue;
                }
                case 8: {
                    flagField8 = SafeParcelReader.o(header, parcel);
                    continue;
                }
                // Any other id is passed to SafeParcelReader.C and not stored. Here continue acts
                // like break, because the switch is the last statement in the loop.
                default: {
                    SafeParcelReader.C(header, parcel);
                    continue;
                }
            }
        }

        SafeParcelReader.n(end, parcel);
        // If an id appears twice, the later read overwrites the earlier value before the
        // constructor sees it.
        return new AdBreakInfo(longField2, stringField3, longField4, flagField5, stringsField6, flagField7, flagField8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakInfo[size];
    }
}
