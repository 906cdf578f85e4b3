// Stand-in for a result class of the QN scale vendor SDK's WSP core (not in the tree, not served
// by any registry): the result of a visit by a user of a user-managing scale, as the vendor's service sends it in a broadcast.
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVisitResult implements Parcelable {
    public int resultCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
    }

    public static final Parcelable.Creator<UserVisitResult> CREATOR = new Parcelable.Creator<UserVisitResult>() {
        @Override
        public UserVisitResult createFromParcel(Parcel parcel) {
            UserVisitResult result = new UserVisitResult();
            result.resultCode = parcel.readInt();
            return result;
        }

        @Override
        public UserVisitResult[] newArray(int size) {
            return new UserVisitResult[size];
        }
    };
}
