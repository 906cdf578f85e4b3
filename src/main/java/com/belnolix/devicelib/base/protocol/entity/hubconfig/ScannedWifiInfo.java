/*
 * Holds one WiFi network found by a scan (channel, SSID, BSSID, auth mode, encryption and signal
 * percentage) and can be passed through an Android Parcel. writeToParcel writes the six fields in
 * a fixed order, and CREATOR reads them back in that same order, so the two must always change
 * together. Enum fields travel as ordinals, with -1 standing for null.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ScannedWifiInfo implements Parcelable {

    /*--------------------------------------------------- 属性字段定义 --------------------------------------------------*/

    /**
     * WiFi信道
     */
    public int signalChannel = 0;

    /**
     * SSID
     */
    public String ssid = null;

    /**
     * BSSID
     */
    public String bssid = null;

    /**
     * WiFi认证方式，与WifiStaInfo的AuthMode相同
     */
    public WifiStaInfo.AuthMode authMode = null;

    /**
     * WiFi加密算法
     */
    public WifiStaInfo.EncryptionAlgorithm encryptionAlgorithm = null;

    /**
     * WiFi信号强度百分比
     */
    public int signalStrengthPercent = 0;


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Labels ssid and bssid as SSID and BSSID in quotes; the enums print through their own
        // toString, and null ones print as null.
        return "ScannedWifiInfo{" +
                "signalChannel=" + signalChannel +
                ", SSID='" + ssid + '\'' +
                ", BSSID='" + bssid + '\'' +
                ", authMode=" + authMode +
                ", encryptionAlgorithm=" + encryptionAlgorithm +
                ", signalStrengthPercent=" + signalStrengthPercent +
                '}';
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the order CREATOR reads in. Adding or moving a write
        // without the matching read shifts every later field.
        dest.writeInt(this.signalChannel);
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        // Writes the ordinal rather than getVal(). This round trips because getInstance also
        // indexes by position, and AuthMode ordinals equal their codes.
        dest.writeInt(this.authMode != null ? this.authMode.ordinal() : -1);
        dest.writeInt(this.encryptionAlgorithm != null ? this.encryptionAlgorithm.ordinal() : -1);
        dest.writeInt(this.signalStrengthPercent);
    }

    /**
     * Parcelable的CREATOR，读取顺序与writeToParcel中的写入顺序一致
     */
    public static final Creator<ScannedWifiInfo> CREATOR = new Creator<ScannedWifiInfo>() {
        // 从Parcel中按写入顺序读取字段，枚举以序号保存，-1表示null
        @Override
        public ScannedWifiInfo createFromParcel(Parcel source) {
            // Every field is overwritten below, in the same order it was written.
            ScannedWifiInfo scannedWifiInfo = new ScannedWifiInfo();
            scannedWifiInfo.signalChannel = source.readInt();
            scannedWifiInfo.ssid = source.readString();
            scannedWifiInfo.bssid = source.readString();

            int authMode = source.readInt();
            // A negative value means null was written. Otherwise the ordinal is mapped back: for
            // example, 4 gives WAP2PSK, and a value past the last constant gives null.
            scannedWifiInfo.authMode = authMode < 0 ? null : WifiStaInfo.AuthMode.getInstance(authMode);

            int encryptionAlgorithm = source.readInt();
            // Same scheme as auth mode: for example, 5 restores AES and -1 restores null.
            scannedWifiInfo.encryptionAlgorithm = encryptionAlgorithm < 0 ? null : WifiStaInfo.EncryptionAlgorithm.getInstance(encryptionAlgorithm);

            scannedWifiInfo.signalStrengthPercent = source.readInt();

            return scannedWifiInfo;
        }

        @Override
        public ScannedWifiInfo[] newArray(int size) {
            // Array factory required by Parcelable; every slot starts null.
            return new ScannedWifiInfo[size];
        }
    };
}
