/*
 * Holds one broadcast scale seen in a BLE scan (address, model name, mode id, Bluetooth name,
 * signal strength) together with a reading made of unit, weight, completeness, measure code and
 * resistance, and carries it between components as an Android Parcelable. fillFromScanResult fills
 * only the identity fields and supportUnitChange from a ScanResult; the reading fields keep
 * whatever values they already had and must be set separately. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed, untagged order, so adding or moving a
 * field means changing both methods the same way.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.utils.ScaleBleUtils;

import sdk.nit.DeviceTypeResolver;

public class QNBleBroadcastDevice implements Parcelable {
    /**
     * Rebuilds a device by reading values in exactly the order writeToParcel writes them; a read
     * out of step would give a field the bytes of its neighbour.
     */
    public static final Parcelable.Creator<QNBleBroadcastDevice> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNBleBroadcastDevice qNBleBroadcastDevice = new QNBleBroadcastDevice();
            qNBleBroadcastDevice.mac = parcel.readString();
            qNBleBroadcastDevice.name = parcel.readString();
            qNBleBroadcastDevice.modeId = parcel.readString();
            qNBleBroadcastDevice.bluetoothName = parcel.readString();
            qNBleBroadcastDevice.rssi = parcel.readInt();
            // readValue pairs with writeValue below, so a null supportUnitChange comes back as
            // null rather than false.
            qNBleBroadcastDevice.supportUnitChange = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            qNBleBroadcastDevice.unit = parcel.readInt();
            qNBleBroadcastDevice.weight = parcel.readDouble();
            // Booleans travel as one byte, and any nonzero byte reads back as true.
            qNBleBroadcastDevice.isComplete = parcel.readByte() != 0;
            qNBleBroadcastDevice.measureCode = parcel.readInt();
            qNBleBroadcastDevice.resistanceValue = parcel.readInt();
            return qNBleBroadcastDevice;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNBleBroadcastDevice[i];
        }
    };
    public String bluetoothName;
    public boolean isComplete;
    public int measureCode;
    public String mac;
    public String modeId;
    public String name;
    public int resistanceValue;
    public int rssi;
    public Boolean supportUnitChange;
    public int unit;
    public double weight;

    public QNBleBroadcastDevice() {}

    /**
     * Takes the address, RSSI and names from the scan result and stores the caller's
     * supportUnitChange boxed, so after this call that field is never null.
     */
    public final void fillFromScanResult(ScanResult scanResult, boolean supportUnitChange) {
        this.mac = scanResult.device.getAddress();
        this.modeId = ScaleBleUtils.getModeId(scanResult);
        // The model is looked up from the mode id assigned on the line before, so modeId has to be
        // set before this lookup runs.
        this.name = DeviceTypeResolver.findModel(this.modeId).model;
        String bluetoothName = scanResult.device.getName();
        // Android returns null from getName when the device name is unavailable; the name parsed
        // from the advertisement's scan record is used instead, and it may also be null.
        if (bluetoothName == null) {
            bluetoothName = scanResult.scanRecord.deviceName;
        }
        this.bluetoothName = bluetoothName;
        this.rssi = scanResult.rssi;
        this.supportUnitChange = Boolean.valueOf(supportUnitChange);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QNBleBroadcastDevice{");
        // Builds a one-line debug form; null strings and an unset supportUnitChange print as null.
        sb.append(", mac='");
        sb.append(this.mac);
        sb.append('\'');
        sb.append(", name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append(", modeId='");
        sb.append(this.modeId);
        sb.append('\'');
        sb.append(", bluetoothName='");
        sb.append(this.bluetoothName);
        sb.append('\'');
        sb.append(", RSSI=");
        sb.append(this.rssi);
        sb.append(", supportUnitChange=");
        sb.append(this.supportUnitChange);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", isComplete=");
        sb.append(this.isComplete);
        sb.append(", measureCode=");
        sb.append(this.measureCode);
        sb.append(", resistanceValue=");
        sb.append(this.resistanceValue);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Must mirror createFromParcel field for field: strings, rssi, the nullable Boolean, unit,
     * weight as a double, the completeness byte, then the two ints.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mac);
        parcel.writeString(this.name);
        parcel.writeString(this.modeId);
        parcel.writeString(this.bluetoothName);
        parcel.writeInt(this.rssi);
        parcel.writeValue(this.supportUnitChange);
        parcel.writeInt(this.unit);
        parcel.writeDouble(this.weight);
        parcel.writeByte(this.isComplete ? (byte) 1 : 0);
        parcel.writeInt(this.measureCode);
        parcel.writeInt(this.resistanceValue);
    }

    /**
     * Leaves every field at its Java default, the same as the no-argument constructor.
     */
    public QNBleBroadcastDevice(int i) {}
}
