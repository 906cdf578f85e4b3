/*
 * Holds a kitchen scale setting, an int mode and an on/off flag, and parcels it: writeToParcel
 * sends mode then enabled as one byte, and createFromParcel reads them back in that order.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNBleKitchenConfig implements Parcelable {
    public static final Parcelable.Creator<QNBleKitchenConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNBleKitchenConfig qNBleKitchenConfig = new QNBleKitchenConfig();
            qNBleKitchenConfig.mode = parcel.readInt();
            qNBleKitchenConfig.enabled = parcel.readByte() != 0;
            return qNBleKitchenConfig;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNBleKitchenConfig[i];
        }
    };
    public boolean enabled;
    public int mode;

    public QNBleKitchenConfig() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Must match createFromParcel; swapping these two writes would make the reader take the mode
     * from the wrong bytes.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mode);
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
    }

    public QNBleKitchenConfig(int i) {}
}
