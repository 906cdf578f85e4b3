/*
 * Carries the settings sent to a user-managed scale: WiFi details, the current user, a user list
 * and users to delete, OTA settings, and feature flags and buzzer mode. The values travel between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order. Nested WiFi, user and OTA objects are written with their own parcel code, and the buzzer
 * enum is sent as its ordinal.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.qn.device.constant.QNBuzzerMode;

import java.util.ArrayList;

/**
 * 秤的用户配置参数
 */
public class QNUserScaleConfig implements Parcelable {

    public QNWiFiConfig wifiConfig; // wifi的配置

    /**
     * A raw list; the Parcel constructor reads its elements back using the Integer class loader.
     */
    public ArrayList deleteUsers = new ArrayList();

    public QNUser curUser; // 当前用户

    public boolean isRegist; // 是否注册

    public boolean isChange; // 是否更改过

    public String otaUrl = "https://ota.vendor.example"; // OTA升级的网址

    public String encryption = ""; // 加密方式

    public boolean isVisitor;

    public boolean isDelayScreenOff;

    public QNBleOTAConfig otaConfig;

    public boolean isReadSN;

    public boolean isCloseMeasureFat = false;

    public boolean isLongTimeValid = false; //是否长期有效
    
    /**
     * Written with writeTypedList and read back through QNUser.CREATOR, so its elements must be
     * QNUser. A null list is written as -1 and reads back as null.
     */
    public ArrayList userList;

    public int qnAreaType = 0;

    public boolean isBabyCarryingModel = false; // 宝宝抱着模式

    /**
     * A null buzzer mode is allowed and makes the round trip as -1.
     */
    public QNBuzzerMode buzzerMode = QNBuzzerMode.DEFAULT; // 蜂鸣器设置

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{" +
                "\"QNUserScaleConfig\": " + "{" +
                "\"wifiConfig\":" + wifiConfig + ", " +
                "\"deleteUsers\":" + deleteUsers + ", " +
                "\"userlist\":" + userList + ", " +
                "\"curUser\":" + curUser + ", " +
                "\"isRegist\":" + isRegist + ", " +
                "\"isChange\":" + isChange + ", " +
                "\"otaUrl\": " + "\"" + otaUrl + "\", " +
                "\"encryption\": " + "\"" + encryption + "\", " +
                "\"isVisitor\":" + isVisitor + ", " +
                "\"isDelayScreenOff\":" + isDelayScreenOff + ", " +
                "\"otaConfig\":" + otaConfig + ", " +
                "\"isReadSN\":" + isReadSN + ", " +
                "\"isCloseMeasureFat\":" + isCloseMeasureFat + ", " +
                "\"isLongTimeValid\":" + isLongTimeValid + ", " +
                "\"qnAreaType\":" + qnAreaType + ", " +
                "\"isBabyCarryingModel\":" + isBabyCarryingModel + ", " +
                "\"buzzerMode\": " + "\"" + buzzerMode + "\"" +
                "}" +
                "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the QNUserScaleConfig(Parcel) reads
        // one for one.
        dest.writeParcelable(this.wifiConfig, flags);
        dest.writeList(this.deleteUsers);
        // A typed list stores no class names, which is why the reader must supply QNUser.CREATOR.
        dest.writeTypedList(this.userList);
        dest.writeParcelable(this.curUser, flags);
        dest.writeByte(this.isRegist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChange ? (byte) 1 : (byte) 0);
        dest.writeString(this.otaUrl);
        dest.writeString(this.encryption);
        dest.writeByte(this.isVisitor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelayScreenOff ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.otaConfig, flags);
        dest.writeByte(this.isReadSN ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCloseMeasureFat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLongTimeValid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.qnAreaType);
        dest.writeByte(this.isBabyCarryingModel ? (byte) 1 : (byte) 0);
        // The enum is sent as its ordinal, with -1 standing for null.
        dest.writeInt(this.buzzerMode == null ? -1 : this.buzzerMode.ordinal());
    }

    public QNUserScaleConfig() {
    }

    /**
     * Field defaults are set again here because this constructor fills the object in place; each
     * one is then replaced by the parcel value.
     */
    protected QNUserScaleConfig(Parcel in) {
        this.deleteUsers = new ArrayList();
        this.otaUrl = "https://ota.vendor.example";
        this.encryption = "";
        this.buzzerMode = QNBuzzerMode.DEFAULT;
        this.wifiConfig = in.readParcelable(QNWiFiConfig.class.getClassLoader());
        this.deleteUsers = new ArrayList();
        // Elements come back as they were written by writeList; the loader only matters for
        // Parcelable elements.
        in.readList(this.deleteUsers, Integer.class.getClassLoader());
        this.userList = in.createTypedArrayList(QNUser.CREATOR);
        this.curUser = in.readParcelable(QNUser.class.getClassLoader());
        this.isRegist = in.readByte() != 0;
        this.isChange = in.readByte() != 0;
        this.otaUrl = in.readString();
        this.encryption = in.readString();
        this.isVisitor = in.readByte() != 0;
        this.isDelayScreenOff = in.readByte() != 0;
        this.otaConfig = in.readParcelable(QNBleOTAConfig.class.getClassLoader());
        this.isReadSN = in.readByte() != 0;
        this.isCloseMeasureFat = in.readByte() != 0;
        this.isLongTimeValid = in.readByte() != 0;
        this.qnAreaType = in.readInt();
        this.isBabyCarryingModel = in.readByte() != 0;
        int tmpBuzzerMode = in.readInt();
        // Reading -1 gives null; any other value indexes values(), so the enum order must match
        // the writer's.
        this.buzzerMode = tmpBuzzerMode == -1 ? null : QNBuzzerMode.values()[tmpBuzzerMode];
    }

    public static final Parcelable.Creator<QNUserScaleConfig> CREATOR = new Parcelable.Creator<QNUserScaleConfig>() {
        @Override
        public QNUserScaleConfig createFromParcel(Parcel source) {
            return new QNUserScaleConfig(source);
        }

        @Override
        public QNUserScaleConfig[] newArray(int size) {
            return new QNUserScaleConfig[size];
        }
    };
}
