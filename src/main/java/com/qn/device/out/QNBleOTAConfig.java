/*
 * Carries a firmware image and its version number across Android Parcels, writing the byte array
 * first and the version second, in the order createFromParcel reads them.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNBleOTAConfig implements Parcelable {
    public static final Parcelable.Creator<QNBleOTAConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNBleOTAConfig qNBleOTAConfig = new QNBleOTAConfig();
            // createByteArray returns null when a null array was written, so firmwareData can come
            // back null.
            qNBleOTAConfig.firmwareData = parcel.createByteArray();
            qNBleOTAConfig.version = parcel.readInt();
            return qNBleOTAConfig;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNBleOTAConfig[i];
        }
    };
    public byte[] firmwareData;
    public int version;

    public QNBleOTAConfig() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByteArray(this.firmwareData);
        parcel.writeInt(this.version);
    }

    public QNBleOTAConfig(int i) {}
}
