// Stand-in for a result class of the QN scale vendor SDK's WSP core (not in the tree, not served
// by any registry): the result of registering a user on a user-managing scale, with the unit the
// scale keeps for that user, as the vendor's service sends it in a broadcast.
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRegisterResult implements Parcelable {
    public boolean success;
    public int unitType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(success ? (byte) 1 : 0);
        parcel.writeInt(unitType);
    }

    public static final Parcelable.Creator<UserRegisterResult> CREATOR = new Parcelable.Creator<UserRegisterResult>() {
        @Override
        public UserRegisterResult createFromParcel(Parcel parcel) {
            UserRegisterResult result = new UserRegisterResult();
            result.success = parcel.readByte() != 0;
            result.unitType = parcel.readInt();
            return result;
        }

        @Override
        public UserRegisterResult[] newArray(int size) {
            return new UserRegisterResult[size];
        }
    };
}
