/*
 * Describes one scale found or connected: its identity (address, names, mode id, RSSI), state read
 * from it (battery, versions, lock, mute, calibration, stability, screen), capability flags and
 * user counts, and OTA details, and carries it between components as an Android Parcelable. The
 * no-argument constructor, which the parcel creator also uses, seeds name, mode id, display type,
 * screen state and brightness. writeToParcel and CREATOR.createFromParcel use one fixed sequence,
 * booleans as single bytes and the two enums as ordinals with -1 for null, so both must be changed
 * together.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.qn.device.constant.QNDisplayModuleType;
import com.qn.device.constant.QNScreenState;

public class QNBleDevice implements Parcelable {
    /**
     * Starts from the no-argument constructor, but every field is then read from the parcel, so
     * the constructor's defaults are replaced by the values that were written, in writeToParcel's
     * order.
     */
    public static final Parcelable.Creator<QNBleDevice> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNBleDevice qNBleDevice = new QNBleDevice();
            qNBleDevice.mac = parcel.readString();
            qNBleDevice.name = parcel.readString();
            qNBleDevice.modeId = parcel.readString();
            qNBleDevice.bluetoothName = parcel.readString();
            qNBleDevice.rssi = parcel.readInt();
            // Each boolean comes from one byte, nonzero meaning true.
            qNBleDevice.hasUnitChange = parcel.readByte() != 0;
            qNBleDevice.hasHeartRate = parcel.readByte() != 0;
            qNBleDevice.hasWeather = parcel.readByte() != 0;
            qNBleDevice.unitType = parcel.readInt();
            qNBleDevice.measureCode = parcel.readInt();
            qNBleDevice.isLocked = parcel.readByte() != 0;
            qNBleDevice.isMuted = parcel.readByte() != 0;
            qNBleDevice.batteryLevel = parcel.readInt();
            qNBleDevice.firmwareVersion = parcel.readInt();
            qNBleDevice.hardwareVersion = parcel.readInt();
            qNBleDevice.hasFat = parcel.readByte() != 0;
            qNBleDevice.hasBone = parcel.readByte() != 0;
            qNBleDevice.hasMuscle = parcel.readByte() != 0;
            qNBleDevice.hasWater = parcel.readByte() != 0;
            qNBleDevice.hasBmi = parcel.readByte() != 0;
            qNBleDevice.hasVoice = parcel.readByte() != 0;
            int readInt = parcel.readInt();
            // -1 restores null; any other number indexes QNDisplayModuleType.values(), so writer
            // and reader must share the same constant order, and an index past the end throws
            // ArrayIndexOutOfBoundsException.
            qNBleDevice.displayModuleType = readInt == -1 ? null : QNDisplayModuleType.values()[readInt];
            int screenStateIndex = parcel.readInt();
            // Same ordinal decoding as the display module type, with -1 giving a null screen
            // state.
            qNBleDevice.screenState = screenStateIndex == -1 ? null : QNScreenState.values()[screenStateIndex];
            qNBleDevice.hasTemperature = parcel.readByte() != 0;
            qNBleDevice.hasPressure = parcel.readByte() != 0;
            qNBleDevice.hasHumidity = parcel.readByte() != 0;
            qNBleDevice.hasAltitude = parcel.readByte() != 0;
            qNBleDevice.minWeight = parcel.readInt();
            qNBleDevice.maxWeight = parcel.readInt();
            qNBleDevice.isCalibrated = parcel.readByte() != 0;
            qNBleDevice.isStable = parcel.readByte() != 0;
            qNBleDevice.screenBrightness = parcel.readInt();
            qNBleDevice.deviceType = parcel.readInt();
            qNBleDevice.decoderType = parcel.readInt();
            qNBleDevice.algorithmType = parcel.readInt();
            qNBleDevice.featureFlag = parcel.readByte() != 0;
            qNBleDevice.supportWifi = parcel.readByte() != 0;
            qNBleDevice.oneToOne = parcel.readByte() != 0;
            qNBleDevice.fixedModel = parcel.readByte() != 0;
            qNBleDevice.supportEightElectrodes = parcel.readByte() != 0;
            qNBleDevice.maxUserNum = parcel.readInt();
            qNBleDevice.registeredUserNum = parcel.readInt();
            qNBleDevice.wspFlagByte8Bit3 = parcel.readByte() != 0;
            qNBleDevice.wspFlagByte18Bit1 = parcel.readByte() != 0;
            qNBleDevice.wspFlagByte18Bit2 = parcel.readByte() != 0;
            qNBleDevice.wspFlagByte18Bit3 = parcel.readByte() != 0;
            qNBleDevice.wspFlagByte18Bit4 = parcel.readByte() != 0;
            qNBleDevice.vaConfigFlag1 = parcel.readByte() != 0;
            qNBleDevice.vaConfigFlag2 = parcel.readByte() != 0;
            qNBleDevice.vaConfigFlag3 = parcel.readByte() != 0;
            qNBleDevice.hasOtaUpdate = parcel.readByte() != 0;
            qNBleDevice.otaFirmwareType = parcel.readInt();
            qNBleDevice.otaVersion = parcel.readInt();
            qNBleDevice.otaHardwareVersion = parcel.readInt();
            return qNBleDevice;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNBleDevice[i];
        }
    };
    public int batteryLevel;
    public String bluetoothName;
    /**
     * May be null; it is parcelled as -1 in that case and restored to null.
     */
    public QNDisplayModuleType displayModuleType;
    public int firmwareVersion;
    public boolean hasAltitude;
    public boolean hasBmi;
    public boolean hasBone;
    public boolean hasHeartRate;
    public boolean hasHumidity;
    public boolean hasMuscle;
    public boolean hasPressure;
    public boolean hasTemperature;
    public boolean hasUnitChange;
    public boolean hasVoice;
    public boolean hasWater;
    public boolean hasWeather;
    public int hardwareVersion;
    public boolean isCalibrated;
    public boolean isLocked;
    public boolean isMuted;
    public boolean isStable;
    public int maxWeight;
    public int measureCode;
    public int minWeight;
    public String mac;
    public String modeId;
    public String name;
    public int rssi;
    public QNScreenState screenState;
    public int unitType;
    public boolean hasFat;
    /**
     * Set to 100 by the no-argument constructor; the int constructor leaves it at 0.
     */
    public int screenBrightness;
    /**
     * What the scan read from the advertisement: the kind of device (100 plain, 120 broadcast,
     * 130 kitchen, 140 user-managing, 160 height scale), the vendor decoder type (e.g. 131 for
     * a WSP scale) and the body-fat algorithm of its model.
     */
    public int deviceType;
    public int decoderType;
    public int algorithmType;
    public boolean featureFlag;
    public boolean supportWifi;
    /**
     * A broadcast scale bound to one phone.
     */
    public boolean oneToOne;
    public boolean fixedModel;
    public boolean supportEightElectrodes;
    public int maxUserNum;
    public int registeredUserNum;
    /**
     * Each of these flags travels as one byte, placed between registeredUserNum and hasOtaUpdate
     * in the parcel sequence.
     */
    public boolean wspFlagByte8Bit3;
    public boolean wspFlagByte18Bit1;
    public boolean wspFlagByte18Bit2;
    public boolean wspFlagByte18Bit3;
    public boolean wspFlagByte18Bit4;
    public boolean vaConfigFlag1;
    public boolean vaConfigFlag2;
    public boolean vaConfigFlag3;
    /**
     * A firmware update the scale offers, and the firmware it runs.
     */
    public boolean hasOtaUpdate;
    public int otaFirmwareType;
    public int otaVersion;
    public int otaHardwareVersion;

    /**
     * Seeds a placeholder device: name "Scale", mode id "0000", the default display module, the
     * screen open at brightness 100; every other field keeps its Java default until filled.
     */
    public QNBleDevice() {
        this.name = "Scale";
        this.modeId = "0000";
        this.displayModuleType = QNDisplayModuleType.DEFAULT;
        this.screenState = QNScreenState.OPEN;
        this.screenBrightness = 100;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order createFromParcel reads them; inserting a write here
     * without a matching read there shifts every later field.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mac);
        parcel.writeString(this.name);
        parcel.writeString(this.modeId);
        parcel.writeString(this.bluetoothName);
        parcel.writeInt(this.rssi);
        // Booleans go out as 1 or 0 in a single byte.
        parcel.writeByte(this.hasUnitChange ? (byte) 1 : 0);
        parcel.writeByte(this.hasHeartRate ? (byte) 1 : 0);
        parcel.writeByte(this.hasWeather ? (byte) 1 : 0);
        parcel.writeInt(this.unitType);
        parcel.writeInt(this.measureCode);
        parcel.writeByte(this.isLocked ? (byte) 1 : 0);
        parcel.writeByte(this.isMuted ? (byte) 1 : 0);
        parcel.writeInt(this.batteryLevel);
        parcel.writeInt(this.firmwareVersion);
        parcel.writeInt(this.hardwareVersion);
        parcel.writeByte(this.hasFat ? (byte) 1 : 0);
        parcel.writeByte(this.hasBone ? (byte) 1 : 0);
        parcel.writeByte(this.hasMuscle ? (byte) 1 : 0);
        parcel.writeByte(this.hasWater ? (byte) 1 : 0);
        parcel.writeByte(this.hasBmi ? (byte) 1 : 0);
        parcel.writeByte(this.hasVoice ? (byte) 1 : 0);
        QNDisplayModuleType qNDisplayModuleType = this.displayModuleType;
        // A null enum is written as -1 so the reader can give back null; otherwise the ordinal is
        // written, so a null displayModuleType writes -1 and reads back as null.
        parcel.writeInt(qNDisplayModuleType == null ? -1 : qNDisplayModuleType.ordinal());
        QNScreenState qNScreenState = this.screenState;
        // Same encoding as the display module type, with the null test written the other way
        // round.
        parcel.writeInt(qNScreenState != null ? qNScreenState.ordinal() : -1);
        parcel.writeByte(this.hasTemperature ? (byte) 1 : 0);
        parcel.writeByte(this.hasPressure ? (byte) 1 : 0);
        parcel.writeByte(this.hasHumidity ? (byte) 1 : 0);
        parcel.writeByte(this.hasAltitude ? (byte) 1 : 0);
        parcel.writeInt(this.minWeight);
        parcel.writeInt(this.maxWeight);
        parcel.writeByte(this.isCalibrated ? (byte) 1 : 0);
        parcel.writeByte(this.isStable ? (byte) 1 : 0);
        parcel.writeInt(this.screenBrightness);
        // The three type codes are parcelled as plain ints with no range check on either side.
        parcel.writeInt(this.deviceType);
        parcel.writeInt(this.decoderType);
        parcel.writeInt(this.algorithmType);
        parcel.writeByte(this.featureFlag ? (byte) 1 : 0);
        parcel.writeByte(this.supportWifi ? (byte) 1 : 0);
        parcel.writeByte(this.oneToOne ? (byte) 1 : 0);
        parcel.writeByte(this.fixedModel ? (byte) 1 : 0);
        parcel.writeByte(this.supportEightElectrodes ? (byte) 1 : 0);
        parcel.writeInt(this.maxUserNum);
        parcel.writeInt(this.registeredUserNum);
        parcel.writeByte(this.wspFlagByte8Bit3 ? (byte) 1 : 0);
        parcel.writeByte(this.wspFlagByte18Bit1 ? (byte) 1 : 0);
        parcel.writeByte(this.wspFlagByte18Bit2 ? (byte) 1 : 0);
        parcel.writeByte(this.wspFlagByte18Bit3 ? (byte) 1 : 0);
        parcel.writeByte(this.wspFlagByte18Bit4 ? (byte) 1 : 0);
        parcel.writeByte(this.vaConfigFlag1 ? (byte) 1 : 0);
        parcel.writeByte(this.vaConfigFlag2 ? (byte) 1 : 0);
        parcel.writeByte(this.vaConfigFlag3 ? (byte) 1 : 0);
        parcel.writeByte(this.hasOtaUpdate ? (byte) 1 : 0);
        parcel.writeInt(this.otaFirmwareType);
        parcel.writeInt(this.otaVersion);
        parcel.writeInt(this.otaHardwareVersion);
    }

    // Leaves all fields at their Java defaults.
    public QNBleDevice(int i) {}
}
