/*
 * Bundles the settings for a WiFi-capable scale: WiFi details, current user, users to delete,
 * upload and OTA addresses, and an encryption value. It also carries location strings and display
 * or transfer flags. It is a Parcelable; writeToParcel and the Parcel constructor use a field
 * order that differs from the declaration order, and the two must stay in step. Nested WiFi, user
 * and OTA objects use their own parcel code.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Wsp的相关配置
 */
public class QNWspConfig implements Parcelable {

    public QNWiFiConfig wifiConfig; // wifi的配置

    /**
     * A raw list; its elements are read back using the Integer class loader.
     */
    public ArrayList deleteUsers = new ArrayList();

    public QNUser curUser; // 当前用户

    public boolean isRegist; // 是否注册

    public boolean isChange; // 是否更改过

    public String dataUrl; // 数据的网址

    public String otaUrl = "https://ota.vendor.example"; // OTA升级的网址

    /**
     * This string is the default when none is set, and the Parcel constructor sets it again before
     * reading.
     */
    public String encryption = "placeholder_key_"; //加密方式
    public boolean isVisitor;
    public String longitude;
    public String latitude;
    public boolean isReadSN;
    public boolean isDelayScreenOff;
    public boolean isHideWeight;//是否隐藏体重画面
    public boolean isCloseHeartRate;
    public boolean isBleTransfer;

    /**
     * otaConfig sits after curUser in the parcel, not in declaration order, and toString leaves it
     * out.
     */
    public QNBleOTAConfig otaConfig;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "QNWspConfig{" +
                "wifiConfig=" + wifiConfig +
                ", deleteUsers=" + deleteUsers +
                ", curUser=" + curUser +
                ", isRegist=" + isRegist +
                ", isChange=" + isChange +
                ", dataUrl='" + dataUrl + '\'' +
                ", otaUrl='" + otaUrl + '\'' +
                ", encryption='" + encryption + '\'' +
                ", isVisitor=" + isVisitor +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", isReadSN=" + isReadSN +
                ", isDelayScreenOff=" + isDelayScreenOff +
                ", isHideWeight=" + isHideWeight +
                ", isCloseHeartRate=" + isCloseHeartRate +
                ", isBleTransfer=" + isBleTransfer +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is wifiConfig, deleteUsers, curUser, otaConfig, then the flags and
        // strings. Reordering any write breaks the matching reads.
        dest.writeParcelable(this.wifiConfig, flags);
        dest.writeList(this.deleteUsers);
        dest.writeParcelable(this.curUser, flags);
        dest.writeParcelable(this.otaConfig, flags);
        dest.writeByte(this.isRegist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChange ? (byte) 1 : (byte) 0);
        dest.writeString(this.dataUrl);
        dest.writeString(this.otaUrl);
        dest.writeString(this.encryption);
        dest.writeByte(this.isVisitor ? (byte) 1 : (byte) 0);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeByte(this.isReadSN ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelayScreenOff ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHideWeight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCloseHeartRate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBleTransfer ? (byte) 1 : (byte) 0);
    }

    public QNWspConfig() {
    }

    /**
     * The defaults are set first, then replaced by the parcel values, including null strings.
     */
    protected QNWspConfig(Parcel in) {
        this.deleteUsers = new ArrayList();
        this.otaUrl = "https://ota.vendor.example";
        this.encryption = "placeholder_key_";
        this.wifiConfig = in.readParcelable(QNWiFiConfig.class.getClassLoader());
        // The reads below follow writeToParcel exactly, so otaConfig comes straight after curUser.
        this.deleteUsers = new ArrayList();
        in.readList(this.deleteUsers, Integer.class.getClassLoader());
        this.curUser = in.readParcelable(QNUser.class.getClassLoader());
        this.otaConfig = in.readParcelable(QNBleOTAConfig.class.getClassLoader());
        this.isRegist = in.readByte() != 0;
        this.isChange = in.readByte() != 0;
        this.dataUrl = in.readString();
        this.otaUrl = in.readString();
        this.encryption = in.readString();
        this.isVisitor = in.readByte() != 0;
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.isReadSN = in.readByte() != 0;
        this.isDelayScreenOff = in.readByte() != 0;
        this.isHideWeight = in.readByte() != 0;
        this.isCloseHeartRate = in.readByte() != 0;
        this.isBleTransfer = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the config and arrays of it.
     */
    public static final Parcelable.Creator<QNWspConfig> CREATOR = new Parcelable.Creator<QNWspConfig>() {
        @Override
        public QNWspConfig createFromParcel(Parcel source) {
            return new QNWspConfig(source);
        }

        @Override
        public QNWspConfig[] newArray(int size) {
            return new QNWspConfig[size];
        }
    };
}
