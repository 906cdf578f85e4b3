/*
 * Rebuilds a MediaStatus from a Parcel, covering ids 2 to 22. Each id is stored in its own local
 * while the parcel position is below the bound from D. Five of them are nested objects, each
 * decoded by its own class's creator. The locals are then passed to the MediaStatus constructor in
 * id order. newArray only allocates a typed array.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzcm implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = 0;
        double d = 0.0d;
        double d2 = 0.0d;
        MediaInfo mediaInfo = null;
        long[] jArr = null;
        String str = null;
        ArrayList arrayList = null;
        VideoInfo videoInfo = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        MediaQueueData mediaQueueData = null;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        boolean z = false;
        boolean z2 = false;
        // D is called after the locals get their defaults, but it is still the first read from the
        // parcel and runs before the loop.
        int end = SafeParcelReader.D(parcel);
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        AdBreakStatus adBreakStatus = null;
        int i5 = 0;
        int i6 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Local names follow no pattern, so match ids by case, not by name: for example, id 3
            // goes to j2, id 8 to j and id 9 to j3.
            switch ((char) readInt) {
                case 2:
                    mediaInfo = SafeParcelReader.h(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    j2 = SafeParcelReader.z(readInt, parcel);
                    break;
                case 4:
                    i2 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 5:
                    d = SafeParcelReader.r(readInt, parcel);
                    break;
                case 6:
                    i = SafeParcelReader.w(readInt, parcel);
                    break;
                case 7:
                    i3 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 8:
                    j = SafeParcelReader.z(readInt, parcel);
                    break;
                case 9:
                    j3 = SafeParcelReader.z(readInt, parcel);
                    break;
                case 10:
                    d2 = SafeParcelReader.r(readInt, parcel);
                    break;
                case 11:
                    z2 = SafeParcelReader.o(readInt, parcel);
                    break;
                case 12:
                    jArr = SafeParcelReader.f(readInt, parcel);
                    break;
                case 13:
                    i4 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 14:
                    i5 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 15:
                    str = SafeParcelReader.i(readInt, parcel);
                    break;
                case 16:
                    i6 = SafeParcelReader.w(readInt, parcel);
                    break;
                case 17:
                    // Id 17 holds MediaQueueItem entries, each decoded by MediaQueueItem.CREATOR.
                    arrayList = SafeParcelReader.m(parcel, readInt, MediaQueueItem.CREATOR);
                    break;
                case 18:
                    z = SafeParcelReader.o(readInt, parcel);
                    break;
                case 19:
                    // Ids 19 to 22 are nested objects, and each stays null when its id is absent.
                    adBreakStatus = SafeParcelReader.h(parcel, readInt, AdBreakStatus.CREATOR);
                    break;
                case 20:
                    videoInfo = SafeParcelReader.h(parcel, readInt, VideoInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = SafeParcelReader.h(parcel, readInt, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    mediaQueueData = SafeParcelReader.h(parcel, readInt, MediaQueueData.CREATOR);
                    break;
                // Unknown ids go to C and leave the locals at their defaults or earlier values.
                default:
                    SafeParcelReader.C(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.n(end, parcel);
        // Argument order is id order: mediaInfo(2), j2(3), i2(4), d(5), i(6), i3(7), j(8), j3(9),
        // d2(10), z2(11), jArr(12), i4(13), i5(14), str(15), i6(16), arrayList(17), z(18), then
        // the four nested objects for ids 19 to 22.
        return new MediaStatus(mediaInfo, j2, i2, d, i, i3, j, j3, d2, z2, jArr, i4, i5, str, i6, arrayList, z, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
    }

    @Override
    public Object[] newArray(int i) {
        return new MediaStatus[i];
    }
}
