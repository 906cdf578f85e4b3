// Stand-in for a result class of the QN scale vendor SDK's WSP core (not in the tree, not served
// by any registry): the result of deleting a user from a WSP scale, as the vendor's service sends it in a broadcast.
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDeleteResult implements Parcelable {
    public int resultCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
    }

    public static final Parcelable.Creator<UserDeleteResult> CREATOR = new Parcelable.Creator<UserDeleteResult>() {
        @Override
        public UserDeleteResult createFromParcel(Parcel parcel) {
            UserDeleteResult result = new UserDeleteResult();
            result.resultCode = parcel.readInt();
            return result;
        }

        @Override
        public UserDeleteResult[] newArray(int size) {
            return new UserDeleteResult[size];
        }
    };
}
