/*
 * Holds one named indicator of a measurement (a numeric type code, its value, a flag and a display
 * name) and passes it between components as a Parcelable. writeToParcel and the CREATOR handle the
 * four fields in the same order: type, value, flag, name. A change to one of them must be made in
 * the other too.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体脂具体数据
 *
 */
public class QNScaleItemData implements Parcelable {

    /**
     * 测量的类型，不同的数字分别代表这些常用的类型
     */
    public int type;
    /**
     * 当前类型的数值
     */
    public double value;
    /**
     * 标志位
     */
    public int flag;

    /**
     * 指标名称
     */
    public String name;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeDouble(this.value);
        dest.writeInt(this.flag);
        dest.writeString(this.name);
    }

    public QNScaleItemData() {
    }

    // 供 CREATOR 使用
    public QNScaleItemData(int unused) {
    }

    public static final Parcelable.Creator<QNScaleItemData> CREATOR = new Parcelable.Creator<QNScaleItemData>() {
        @Override
        public QNScaleItemData createFromParcel(Parcel source) {
            // The int argument is ignored; every field is then read from the parcel, in the order
            // writeToParcel wrote it.
            QNScaleItemData data = new QNScaleItemData(0);
            data.type = source.readInt();
            data.value = source.readDouble();
            data.flag = source.readInt();
            data.name = source.readString();
            return data;
        }

        @Override
        public QNScaleItemData[] newArray(int size) {
            return new QNScaleItemData[size];
        }
    };
}
