// Stand-in for a result class of the QN scale vendor SDK's WSP core (not in the tree, not served
// by any registry): the result of deleting users chosen by the app from a user-managing scale, as the vendor's service sends it in a broadcast.
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDefinedDeleteResult implements Parcelable {
    public boolean success;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(success ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<UserDefinedDeleteResult> CREATOR = new Parcelable.Creator<UserDefinedDeleteResult>() {
        @Override
        public UserDefinedDeleteResult createFromParcel(Parcel parcel) {
            UserDefinedDeleteResult result = new UserDefinedDeleteResult();
            result.success = parcel.readByte() != 0;
            return result;
        }

        @Override
        public UserDefinedDeleteResult[] newArray(int size) {
            return new UserDefinedDeleteResult[size];
        }
    };
}
