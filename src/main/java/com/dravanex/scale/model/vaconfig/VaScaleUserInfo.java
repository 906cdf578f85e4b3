/*
 * Adds an index, key, fat grade, body age and weight to the base user fields. Its parcel layout is
 * the base block written by super, then the five added fields, then the base block again.
 * createFromParcel mirrors this. super(in) consumes the first base block, the five added fields
 * follow, and the second base block is then assigned over the values the constructor set. Writer
 * and reader must stay in lockstep, or every later field shifts.
 */
package com.dravanex.scale.model.vaconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.constant.Gender;
import com.dravanex.scale.model.SimpleScaleUserInfo;

public class VaScaleUserInfo extends SimpleScaleUserInfo implements Parcelable {
    /**
     * 用户的index
     */
    public int index;

    /**
     * 用户的key
     */
    public int key;

    /**
     * 体脂等级
     */
    public int fatGrade;

    /**
     * 算法体年龄
     */
    public int algorithmBodyAge;

    /**
     * 体重
     */
    public double weight;
    public static final Creator<VaScaleUserInfo> CREATOR = new Creator<VaScaleUserInfo>() {
        @Override
        public VaScaleUserInfo createFromParcel(Parcel in) {
            // The parcel constructor reads only the first base block; the extra fields and the
            // second base block are read in the lines below.
            VaScaleUserInfo vaScaleUserInfo = new VaScaleUserInfo(in);
            vaScaleUserInfo.index = in.readInt();
            vaScaleUserInfo.key = in.readInt();
            vaScaleUserInfo.fatGrade = in.readInt();
            vaScaleUserInfo.algorithmBodyAge = in.readInt();
            vaScaleUserInfo.weight = in.readDouble();

            // This second copy overwrites what the constructor read, and since both copies come
            // from the same object, the values match.
            int tmpGender = in.readInt();
            vaScaleUserInfo.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
            vaScaleUserInfo.age = in.readInt();
            vaScaleUserInfo.height = in.readDouble();
            vaScaleUserInfo.algorithm = in.readInt();
            vaScaleUserInfo.isAthlete = in.readByte() != 0;
            return vaScaleUserInfo;
        }

        @Override
        public VaScaleUserInfo[] newArray(int size) {
            return new VaScaleUserInfo[size];
        }
    };

    /**
     * A new instance has zero numbers, null gender and false isAthlete; index has no setter and is
     * assigned directly.
     */
    public VaScaleUserInfo() {
    }

    public VaScaleUserInfo(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setAlgorithmBodyAge(int algorithmBodyAge) {
        this.algorithmBodyAge = algorithmBodyAge;
    }

    public final void setFatGrade(int fatGrade) {
        this.fatGrade = fatGrade;
    }

    public final void setKey(int key) {
        this.key = key;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public final String toString() {
        return "{\"VaScaleUserInfo\": {"
                + "\"index\":" + index
                + ", \"key\":" + key
                + ", \"fatGrade\":" + fatGrade
                + ", \"algorithmBodyAge\":" + algorithmBodyAge
                + ", \"weight\":" + weight
                + ", \"gender\": \"" + gender + "\""
                + ", \"age\":" + age
                + ", \"height\":" + height
                + ", \"algorithm\":" + algorithm
                + ", \"isAthlete\":" + isAthlete
                + "}}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Full layout: gender ordinal, age, height, algorithm, athlete byte, index, key, fatGrade,
        // algorithmBodyAge, weight, then gender through athlete byte again.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.index);
        dest.writeInt(this.key);
        dest.writeInt(this.fatGrade);
        dest.writeInt(this.algorithmBodyAge);
        dest.writeDouble(this.weight);

        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeInt(this.age);
        dest.writeDouble(this.height);
        dest.writeInt(this.algorithm);
        dest.writeByte(this.isAthlete ? (byte) 1 : (byte) 0);
    }
}
