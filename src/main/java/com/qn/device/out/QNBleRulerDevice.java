/*
 * Identifies a BLE ruler found in a scan by address, mode id, Bluetooth name and signal strength,
 * and parcels those four values in one fixed order shared by writeToParcel and
 * CREATOR.createFromParcel.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNBleRulerDevice implements Parcelable {
    /**
     * Reads mac, modeId, bluetoothName and rssi back in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<QNBleRulerDevice> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNBleRulerDevice qNBleRulerDevice = new QNBleRulerDevice();
            qNBleRulerDevice.mac = parcel.readString();
            qNBleRulerDevice.modeId = parcel.readString();
            qNBleRulerDevice.bluetoothName = parcel.readString();
            qNBleRulerDevice.rssi = parcel.readInt();
            return qNBleRulerDevice;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNBleRulerDevice[i];
        }
    };
    public String bluetoothName;
    public String mac;
    public String modeId;
    public int rssi;

    public QNBleRulerDevice() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Gives a one-line debug form; null strings appear as null inside the quotes.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QNBleRulerDevice{");
        sb.append(", mac='");
        sb.append(this.mac);
        sb.append('\'');
        sb.append(", modeId='");
        sb.append(this.modeId);
        sb.append('\'');
        sb.append(", bluetoothName='");
        sb.append(this.bluetoothName);
        sb.append('\'');
        sb.append(", RSSI=");
        sb.append(this.rssi);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mac);
        parcel.writeString(this.modeId);
        parcel.writeString(this.bluetoothName);
        parcel.writeInt(this.rssi);
    }

    /**
     * Leaves all four fields at their Java defaults, the same as the no-argument constructor.
     */
    public QNBleRulerDevice(int i) {}
}
