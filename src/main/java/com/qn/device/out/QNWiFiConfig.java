/*
 * Holds the WiFi name, password and BSSID a scale should join, and passes them between components
 * as a Parcelable. The three strings are written and read back in the same order, ssid, password,
 * bssid. Null strings survive the round trip because Parcel writes and reads nulls for strings.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * wifi 的详细配置
 */
public class QNWiFiConfig implements Parcelable {

    public String ssid; // wifi的账号名称
    public String password; // wifi的密码
    public String bssid; // wifi的bssid

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order must match the QNWiFiConfig(Parcel) reads exactly.
        dest.writeString(this.ssid);
        dest.writeString(this.password);
        dest.writeString(this.bssid);
    }

    public QNWiFiConfig() {
    }

    protected QNWiFiConfig(Parcel in) {
        this.ssid = in.readString();
        this.password = in.readString();
        this.bssid = in.readString();
    }

    public static final Parcelable.Creator<QNWiFiConfig> CREATOR = new Parcelable.Creator<QNWiFiConfig>() {
        @Override
        public QNWiFiConfig createFromParcel(Parcel source) {
            return new QNWiFiConfig(source);
        }

        @Override
        public QNWiFiConfig[] newArray(int size) {
            return new QNWiFiConfig[size];
        }
    };
}
