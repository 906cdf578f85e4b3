/*
 * Holds which items a scale should show or announce, one boolean per item, all true after the
 * no-argument constructor, and carries them as an Android Parcelable. writeToParcel and
 * CREATOR.createFromParcel use the same sequence starting at showUserName, which differs from the
 * order the fields are declared in. A new flag has to be added at the same position in both
 * methods, and also to toString if it should appear there.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNIndicateConfig implements Parcelable {
    /**
     * Reads each flag from one byte in writeToParcel's order; nothing in the parcel names the
     * fields, so a read out of place silently gives a flag the value of its neighbour.
     */
    public static final Parcelable.Creator<QNIndicateConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            QNIndicateConfig qNIndicateConfig = new QNIndicateConfig();
            qNIndicateConfig.showUserName = parcel.readByte() != 0;
            qNIndicateConfig.showBmi = parcel.readByte() != 0;
            qNIndicateConfig.showBone = parcel.readByte() != 0;
            qNIndicateConfig.showFat = parcel.readByte() != 0;
            qNIndicateConfig.showMuscle = parcel.readByte() != 0;
            qNIndicateConfig.showWater = parcel.readByte() != 0;
            qNIndicateConfig.showHeartRate = parcel.readByte() != 0;
            qNIndicateConfig.showWeather = parcel.readByte() != 0;
            qNIndicateConfig.weightExtend = parcel.readByte() != 0;
            qNIndicateConfig.showVoice = parcel.readByte() != 0;
            qNIndicateConfig.showMetabolism = parcel.readByte() != 0;
            qNIndicateConfig.showFatGrade = parcel.readByte() != 0;
            qNIndicateConfig.showMuscleRate = parcel.readByte() != 0;
            qNIndicateConfig.showProtein = parcel.readByte() != 0;
            qNIndicateConfig.showWorkoutMode = parcel.readByte() != 0;
            qNIndicateConfig.showWeight = parcel.readByte() != 0;
            qNIndicateConfig.showLeanBodyWeight = parcel.readByte() != 0;
            qNIndicateConfig.showVisceralFat = parcel.readByte() != 0;
            return qNIndicateConfig;
        }

        @Override
        public final Object[] newArray(int i) {
            return new QNIndicateConfig[i];
        }
    };
    /**
     * The order of these declarations does not affect parcelling; only the order of the read and
     * write calls does.
     */
    public boolean showBmi;
    public boolean showBone;
    public boolean showFat;
    public boolean showHeartRate;
    public boolean showMuscle;
    public boolean showUserName;
    public boolean showVoice;
    public boolean showWater;
    public boolean showWeather;
    public boolean weightExtend;
    public boolean showMetabolism;
    public boolean showFatGrade;
    public boolean showMuscleRate;
    public boolean showProtein;
    public boolean showWorkoutMode;
    public boolean showWeight;
    public boolean showLeanBodyWeight;
    public boolean showVisceralFat;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Starts with every flag true, so a caller turns off only what should be hidden; the int
     * constructor gives the opposite starting point.
     */
    public QNIndicateConfig() {
        this.showUserName = true;
        this.showBmi = true;
        this.showBone = true;
        this.showFat = true;
        this.showMuscle = true;
        this.showWater = true;
        this.showHeartRate = true;
        this.showWeather = true;
        this.weightExtend = true;
        this.showVoice = true;
        this.showMetabolism = true;
        this.showFatGrade = true;
        this.showMuscleRate = true;
        this.showProtein = true;
        this.showWorkoutMode = true;
        this.showWeight = true;
        this.showLeanBodyWeight = true;
        this.showVisceralFat = true;
    }

    /**
     * Writes eighteen bytes, one per flag, 1 for true and 0 for false, in the order
     * createFromParcel reads them.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.showUserName ? (byte) 1 : 0);
        parcel.writeByte(this.showBmi ? (byte) 1 : 0);
        parcel.writeByte(this.showBone ? (byte) 1 : 0);
        parcel.writeByte(this.showFat ? (byte) 1 : 0);
        parcel.writeByte(this.showMuscle ? (byte) 1 : 0);
        parcel.writeByte(this.showWater ? (byte) 1 : 0);
        parcel.writeByte(this.showHeartRate ? (byte) 1 : 0);
        parcel.writeByte(this.showWeather ? (byte) 1 : 0);
        parcel.writeByte(this.weightExtend ? (byte) 1 : 0);
        parcel.writeByte(this.showVoice ? (byte) 1 : 0);
        parcel.writeByte(this.showMetabolism ? (byte) 1 : 0);
        parcel.writeByte(this.showFatGrade ? (byte) 1 : 0);
        parcel.writeByte(this.showMuscleRate ? (byte) 1 : 0);
        parcel.writeByte(this.showProtein ? (byte) 1 : 0);
        parcel.writeByte(this.showWorkoutMode ? (byte) 1 : 0);
        parcel.writeByte(this.showWeight ? (byte) 1 : 0);
        parcel.writeByte(this.showLeanBodyWeight ? (byte) 1 : 0);
        parcel.writeByte(this.showVisceralFat ? (byte) 1 : 0);
    }

    /**
     * Lists only the ten flags from showUserName to showVoice; the eight from showMetabolism to
     * showVisceralFat are parcelled but do not appear in this text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QNIndicateConfig{showUserName=");
        sb.append(this.showUserName);
        sb.append(", showBmi=");
        sb.append(this.showBmi);
        sb.append(", showBone=");
        sb.append(this.showBone);
        sb.append(", showFat=");
        sb.append(this.showFat);
        sb.append(", showMuscle=");
        sb.append(this.showMuscle);
        sb.append(", showWater=");
        sb.append(this.showWater);
        sb.append(", showHeartRate=");
        sb.append(this.showHeartRate);
        sb.append(", showWeather=");
        sb.append(this.showWeather);
        sb.append(", weightExtend=");
        sb.append(this.weightExtend);
        sb.append(", showVoice=");
        sb.append(this.showVoice);
        sb.append('}');
        return sb.toString();
    }

    // Leaves all flags false.
    public QNIndicateConfig(int i) {}
}
