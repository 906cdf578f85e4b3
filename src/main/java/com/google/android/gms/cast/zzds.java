/*
 * Rebuilds a TextTrackStyle from a Parcel. A float, nine ints and two strings under ids 2 to 13
 * are read until the bound from D is reached. They are passed to the constructor in id order.
 * newArray only allocates a typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzds implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        float f = 0.0f;
        String str = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i8 = 0;
        int i9 = 0;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // Id 2 is the only float, read with t; it defaults to 0.0f.
                    f = SafeParcelReader.t(readInt, parcel);
                    break;
                case 3:
                    // The int locals run backwards: id 3 fills i9, id 4 fills i8, and so on down
                    // to id 9 in i3; id 11 then goes to i2 and id 12 to i.
                    i9 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 4:
                    i8 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 5:
                    i7 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 6:
                    i6 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 7:
                    i5 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 8:
                    i4 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 9:
                    i3 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 10:
                    // Id 10 is a string that sits between the ints in id order, so it is the ninth
                    // constructor argument.
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                case 11:
                    i2 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 12:
                    i = SafeParcelReader.w(readInt, parcel);
                    break;
                case 13:
                    str2 = SafeParcelReader.i(readInt, parcel);
                    break;
                default:
                    // Unknown ids go to C and are not stored.
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Order mirrors ids 2 to 13. Since most arguments share the int type, swapping two locals
        // would shift values between fields without any compile error.
        return new TextTrackStyle(f, i9, i8, i7, i6, i5, i4, i3, str, i2, i, str2);
    }

    @Override
    public Object[] newArray(int i) {
        return new TextTrackStyle[i];
    }
}
