// Stand-in for the ScanResult of the QN scale vendor's BLE scanner (the vendor SDK's BLE core is
// not in the tree and no registry serves it): one device seen in a scan, as the scanner hands it
// to the SDK's receivers in the "action_device_appear" broadcast.
package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class ScanResult implements Parcelable {
    public final BluetoothDevice device;
    public final ScanRecord scanRecord;
    public final int rssi;

    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
    }

    /**
     * The name the device advertises, else the one the system knows for it.
     */
    public String getBleName() {
        if (scanRecord != null && scanRecord.deviceName != null) {
            return scanRecord.deviceName;
        }
        try {
            return device == null ? null : device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(device, flags);
        parcel.writeByteArray(scanRecord == null ? null : scanRecord.bytes);
        parcel.writeInt(rssi);
    }

    public static final Parcelable.Creator<ScanResult> CREATOR = new Parcelable.Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel parcel) {
            BluetoothDevice device = parcel.readParcelable(BluetoothDevice.class.getClassLoader());
            byte[] bytes = parcel.createByteArray();
            return new ScanResult(device, ScanRecord.parse(bytes), parcel.readInt());
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
