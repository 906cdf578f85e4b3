/*
 * Carries a kitchen scale's identity and signal strength, its latest reading (weight with unit
 * type and measure code) and capability and state flags such as stable, complete, isPeel and
 * isOverload, across Android Parcels. writeToParcel and CREATOR.createFromParcel share one
 * untagged field order, so any change has to be made in both.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNBleKitchenDevice implements Parcelable {
    /**
     * Reads into a fresh object in the order writeToParcel writes, with each boolean taken from
     * one byte where nonzero means true.
     */
    public static final Parcelable.Creator<QNBleKitchenDevice> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNBleKitchenDevice qNBleKitchenDevice = new QNBleKitchenDevice();
            qNBleKitchenDevice.mac = parcel.readString();
            qNBleKitchenDevice.name = parcel.readString();
            qNBleKitchenDevice.modeId = parcel.readString();
            qNBleKitchenDevice.unitType = parcel.readInt();
            qNBleKitchenDevice.measureCode = parcel.readInt();
            // The weight travels as a full double; its unit is carried separately by unitType.
            qNBleKitchenDevice.weight = parcel.readDouble();
            qNBleKitchenDevice.hasVolume = parcel.readByte() != 0;
            qNBleKitchenDevice.hasNutrition = parcel.readByte() != 0;
            qNBleKitchenDevice.hasTemperature = parcel.readByte() != 0;
            qNBleKitchenDevice.isStable = parcel.readByte() != 0;
            qNBleKitchenDevice.isComplete = parcel.readByte() != 0;
            qNBleKitchenDevice.rssi = parcel.readInt();
            qNBleKitchenDevice.isPeel = parcel.readByte() != 0;
            qNBleKitchenDevice.isOverload = parcel.readByte() != 0;
            qNBleKitchenDevice.isBluetooth = parcel.readByte() != 0;
            return qNBleKitchenDevice;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNBleKitchenDevice[i];
        }
    };
    public boolean hasNutrition;
    public boolean hasTemperature;
    public boolean hasVolume;
    public boolean isComplete;
    public boolean isStable;
    public int measureCode;
    public String mac;
    public String modeId;
    public String name;
    public int unitType;
    public double weight;
    public int rssi;
    public boolean isPeel;
    public boolean isOverload;
    /**
     * A kitchen scale that is connected over Bluetooth rather than read from its broadcasts.
     */
    public boolean isBluetooth;

    public QNBleKitchenDevice() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes strings first, then unit type, measure code and weight, then the flags and RSSI, in
     * the same sequence createFromParcel reads.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mac);
        parcel.writeString(this.name);
        parcel.writeString(this.modeId);
        parcel.writeInt(this.unitType);
        parcel.writeInt(this.measureCode);
        parcel.writeDouble(this.weight);
        parcel.writeByte(this.hasVolume ? (byte) 1 : 0);
        parcel.writeByte(this.hasNutrition ? (byte) 1 : 0);
        parcel.writeByte(this.hasTemperature ? (byte) 1 : 0);
        parcel.writeByte(this.isStable ? (byte) 1 : 0);
        parcel.writeByte(this.isComplete ? (byte) 1 : 0);
        parcel.writeInt(this.rssi);
        parcel.writeByte(this.isPeel ? (byte) 1 : 0);
        parcel.writeByte(this.isOverload ? (byte) 1 : 0);
        parcel.writeByte(this.isBluetooth ? (byte) 1 : 0);
    }

    /**
     * Leaves every field at its Java default, like the no-argument constructor.
     */
    public QNBleKitchenDevice(int i) {}
}
