/*
 * Rebuilds a MediaQueueData from a Parcel. The loop reads up to ten tagged fields by id until the
 * bound returned by D is reached, including a nested MediaQueueContainerMetadata and a list of
 * MediaQueueItem, each decoded with its own class's creator. The collected values are then
 * assigned one by one to a MediaQueueData made with the int constructor. newArray only allocates a
 * typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzci implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = SafeParcelReader.D(parcel);
        boolean z = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
        ArrayList arrayList = null;
        long j = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids 2 to 11 each map to one local, but the names do not follow id order: id 4 goes
            // to i, id 7 to i2 and id 9 to i3. If an id appears twice, the later read overwrites
            // the earlier one.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 4:
                    i = SafeParcelReader.w(readInt, parcel);
                    break;
                case 5:
                    str3 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 6:
                    // The nested object is decoded by MediaQueueContainerMetadata.CREATOR, so this
                    // read depends on that class's own field layout.
                    mediaQueueContainerMetadata = SafeParcelReader.h(parcel, readInt, MediaQueueContainerMetadata.CREATOR);
                    break;
                case 7:
                    i2 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 8:
                    arrayList = SafeParcelReader.m(parcel, readInt, MediaQueueItem.CREATOR);
                    break;
                case 9:
                    i3 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 10:
                    j = SafeParcelReader.z(readInt, parcel);
                    break;
                case 11:
                    z = SafeParcelReader.o(readInt, parcel);
                    break;
                // Unknown ids are passed to C and leave every local unchanged.
                default:
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Missing fields keep their defaults: null strings, metadata and list, 0 for the ints and
        // the long, false for the boolean.
        MediaQueueData mediaQueueData = new MediaQueueData(0);
        mediaQueueData.a = str;
        mediaQueueData.b = str2;
        mediaQueueData.s = i;
        mediaQueueData.x = str3;
        mediaQueueData.y = mediaQueueContainerMetadata;
        mediaQueueData.H = i2;
        mediaQueueData.I = arrayList;
        mediaQueueData.J = i3;
        // Id 10, the long, goes to K and id 11, the boolean, goes to L.
        mediaQueueData.K = j;
        mediaQueueData.L = z;
        return mediaQueueData;
    }

    @Override
    public Object[] newArray(int i) {
        return new MediaQueueData[i];
    }
}
