/*
 * Carries the buzzer and strip-light choices for a scale and parcels each as two ints in a fixed
 * order, buzzer first. Each setting is written as its enum ordinal, with -1 standing for null. The
 * CREATOR reads the same two ints back and rebuilds the settings through values().
 */
package com.dravanex.scale.model.vaconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class VaScaleConfig implements Parcelable {

    public static final Creator<VaScaleConfig> CREATOR = new Creator<VaScaleConfig>() {
        @Override
        public VaScaleConfig createFromParcel(Parcel in) {
            VaScaleConfig config = new VaScaleConfig();

            int tmpBuzzerSetting = in.readInt();
            // The value read back is an ordinal rather than a code, so Buzzer.DISABLE arrives as 1
            // even though its code is 2.
            config.buzzer = tmpBuzzerSetting == -1 ? null : Buzzer.values()[tmpBuzzerSetting];

            int tmpStripLightSetting = in.readInt();
            config.stripLight = tmpStripLightSetting == -1 ? null : StripLight.values()[tmpStripLightSetting];

            return config;
        }

        @Override
        public VaScaleConfig[] newArray(int size) {
            return new VaScaleConfig[size];
        }
    };

    /**
     * 蜂鸣器设置
     */
    public Buzzer buzzer;

    /**
     * 灯带设置
     */
    public StripLight stripLight;

    /**
     * A new config asks for no change to either setting until a field is assigned.
     */
    public VaScaleConfig() {
        this.buzzer = Buzzer.NO_SET;
        this.stripLight = StripLight.NO_CHANGE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{\"VaScaleConfig\": {"
                + "\"buzzerSetting\": \"" + buzzer + "\""
                + ", \"stripLightSetting\": \"" + stripLight + "\""
                + "}}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order here, buzzer then strip light, must match the reads in CREATOR.
        dest.writeInt(buzzer == null ? -1 : buzzer.ordinal());
        dest.writeInt(stripLight == null ? -1 : stripLight.ordinal());
    }
}
