/*
 * Rebuilds a MediaQueueContainerMetadata from a Parcel for the Parcelable machinery.
 * createFromParcel reads header ints while the parcel position is below the bound returned by D.
 * It stores each recognised field in a local, then copies the locals onto a fresh instance.
 * newArray only allocates a typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzcg implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        int i = 0;
        String str = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        double d = 0.0d;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id; a header of
            // 0x00080003, for instance, selects case 3, the string.
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.w(readInt, parcel);
                    break;
                case 3:
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                case 4:
                    arrayList2 = SafeParcelReader.m(parcel, readInt, MediaMetadata.CREATOR);
                    break;
                case 5:
                    arrayList = SafeParcelReader.m(parcel, readInt, WebImage.CREATOR);
                    break;
                case 6:
                    d = SafeParcelReader.r(readInt, parcel);
                    break;
                // Any id without a case is handed to C, so its value is never stored.
                default:
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Fields absent from the parcel keep the defaults set above: 0 for the int, null for the
        // string and both lists, 0.0 for the double.
        MediaQueueContainerMetadata mediaQueueContainerMetadata = new MediaQueueContainerMetadata(0);
        mediaQueueContainerMetadata.a = i;
        mediaQueueContainerMetadata.b = str;
        // Id 4 (the MediaMetadata list) lands in s and id 5 (the WebImage list) in x, although the
        // locals are named the other way round.
        mediaQueueContainerMetadata.s = arrayList2;
        mediaQueueContainerMetadata.x = arrayList;
        mediaQueueContainerMetadata.y = d;
        return mediaQueueContainerMetadata;
    }

    @Override
    public Object[] newArray(int i) {
        return new MediaQueueContainerMetadata[i];
    }
}
