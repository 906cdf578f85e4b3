/*
 * Reports whether the buzzer and strip-light settings took effect. It parcels them as one byte
 * each, buzzer first, with 1 for true and 0 for false, and the CREATOR reads them back in that
 * same order.
 */
package com.dravanex.scale.model.vaconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class VaScaleConfigResult implements Parcelable {

    /**
     * 是否设置蜂鸣器成功
     */
    public boolean buzzerResult;

    /**
     * 是否设置灯带成功
     */
    public boolean stripLightResult;

    public static final Creator<VaScaleConfigResult> CREATOR = new Creator<VaScaleConfigResult>() {
        @Override
        public VaScaleConfigResult createFromParcel(Parcel in) {
            VaScaleConfigResult configResult = new VaScaleConfigResult();

            // Any nonzero byte reads as true.
            configResult.buzzerResult = in.readByte() != 0;
            configResult.stripLightResult = in.readByte() != 0;
            return configResult;
        }

        @Override
        public VaScaleConfigResult[] newArray(int size) {
            return new VaScaleConfigResult[size];
        }
    };

    /**
     * Both results start as false until they are set.
     */
    public VaScaleConfigResult() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{\"VaScaleConfigResult\": {"
                + "\"setBuzzerResult\":" + buzzerResult
                + ", \"setStripLightResult\":" + stripLightResult
                + "}}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.buzzerResult ? (byte) 1 : 0);
        dest.writeByte(this.stripLightResult ? (byte) 1 : 0);
    }
}
