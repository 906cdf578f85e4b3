/*
 * Bundles a device serial number with one QNScaleData so both pass through a Parcel together.
 * writeToParcel writes sn and then the nested scaleData, and createFromParcel reads them in that
 * order, using QNScaleData's class loader for the nested object; either field may be null.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据的分享
 *
 */
public class QNShareData implements Parcelable {
    // 设备 sn
    public String sn;
    // 测量数据
    public QNScaleData scaleData;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
        dest.writeParcelable(this.scaleData, flags);
    }

    public QNShareData() {
    }

    // 供 CREATOR 使用
    public QNShareData(int unused) {
    }

    public static final Parcelable.Creator<QNShareData> CREATOR = new Parcelable.Creator<QNShareData>() {
        @Override
        public QNShareData createFromParcel(Parcel source) {
            QNShareData data = new QNShareData(0);
            data.sn = source.readString();
            data.scaleData = source.readParcelable(QNScaleData.class.getClassLoader());
            return data;
        }

        @Override
        public QNShareData[] newArray(int size) {
            return new QNShareData[size];
        }
    };

    /**
     * QNScaleData defines no toString, so the measurement part prints as Object's class name and
     * hash code.
     */
    @Override
    public final String toString() {
        return "QNShareData{" +
                "sn='" + sn + '\'' +
                ", qnScaleData=" + scaleData +
                '}';
    }
}
