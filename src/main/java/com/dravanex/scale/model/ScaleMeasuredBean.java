package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A finished measurement together with the user it belongs to, as the scale services send it in
 * their broadcasts: its data type (e.g. 12 for a stored reading) and the user-protocol version of
 * the scale (1 or 2, 0 for scales without users).
 */
public class ScaleMeasuredBean implements Parcelable {
    public BleScaleData scaleData;
    public BleUser user;
    public int dataType;
    public int protocolType;

    public ScaleMeasuredBean() {
    }

    /**
     * Works the values that depend on the algorithm or the user out again, after either changed:
     * the BMI follows the user's height.
     */
    public void recalculate() {
        if (scaleData != null && user != null) {
            scaleData.initHeightScale(scaleData.getMethod(), user, user.height);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(scaleData);
        parcel.writeSerializable(user);
        parcel.writeInt(dataType);
        parcel.writeInt(protocolType);
    }

    public static final Parcelable.Creator<ScaleMeasuredBean> CREATOR = new Parcelable.Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel parcel) {
            ScaleMeasuredBean bean = new ScaleMeasuredBean();
            bean.scaleData = (BleScaleData) parcel.readSerializable();
            bean.user = (BleUser) parcel.readSerializable();
            bean.dataType = parcel.readInt();
            bean.protocolType = parcel.readInt();
            return bean;
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };

    @Override
    public String toString() {
        return "ScaleMeasuredBean{scaleData=" + scaleData + ", user=" + user + '}';
    }
}
