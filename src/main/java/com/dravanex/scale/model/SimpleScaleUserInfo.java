/*
 * Holds a user's gender, age, height, body-fat algorithm number and athlete flag, and writes them
 * to and reads them from a Parcel in a fixed order. Gender travels as its enum ordinal, with -1
 * standing for null. setAlgorithmCode turns an external code into the algorithm number and sets
 * the athlete flag.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.constant.Gender;

public class SimpleScaleUserInfo implements Parcelable {
    public Gender gender; // 用户性别
    public int age; // 年龄
    public double height; // 身高
    public int algorithm;
    public boolean isAthlete; // 是否运动员

    public SimpleScaleUserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and VaScaleUserInfo relies on
     * this layout through super(in), so any change must be made on both sides.
     */
    public SimpleScaleUserInfo(Parcel in) {
        int tmpGender = in.readInt();
        // Any value other than -1 indexes Gender.values() directly, so both ends must share the
        // same enum order.
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = in.readInt();
        this.height = in.readDouble();
        this.algorithm = in.readInt();
        this.isAthlete = in.readByte() != 0;
    }

    public static final Creator<SimpleScaleUserInfo> CREATOR = new Creator<SimpleScaleUserInfo>() {
        @Override
        public SimpleScaleUserInfo createFromParcel(Parcel in) {
            return new SimpleScaleUserInfo(in);
        }

        @Override
        public SimpleScaleUserInfo[] newArray(int size) {
            return new SimpleScaleUserInfo[size];
        }
    };

    public final void setAge(int age) {
        this.age = age;
    }

    /**
     * For example, 13 gives isAthlete true and algorithm 2, and 3 gives false and 2. Codes outside
     * 1 to 6 and 11 to 16 leave algorithm unchanged but still set isAthlete from the
     * greater-than-10 test, so 20 sets it to true.
     */
    public final void setAlgorithmCode(int algorithmCode) {
        // 1 ~ 6 与 11 ~ 16 分别为普通人算法 与 运动员算法
        this.isAthlete = algorithmCode > 10;

        switch (algorithmCode) {
            case 1:
            case 11:
                this.algorithm = 3;
                break;
            case 2:
            case 12:
                this.algorithm = 4;
                break;
            case 3:
            case 13:
                this.algorithm = 2;
                break;
            case 4:
            case 14:
                this.algorithm = 5;
                break;
            case 5:
            case 15:
                this.algorithm = 6;
                break;
            case 6:
            case 16:
                this.algorithm = 1;
                break;
            default:

        }
    }

    public final void setHeight(double height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a JSON-like string in which only gender is quoted, and a null gender prints as the
     * quoted text "null".
     */
    @Override
    public String toString() {
        return "{\"VaScaleSimpleUserInfo\": {"
                + "\"gender\": \"" + gender + "\""
                + ", \"age\":" + age
                + ", \"height\":" + height
                + ", \"algorithm\":" + algorithm
                + ", \"isAthlete\":"
                + isAthlete
                + "}}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeInt(this.age);
        dest.writeDouble(this.height);
        dest.writeInt(this.algorithm);
        dest.writeByte(this.isAthlete ? (byte) 1 : (byte) 0);
    }
}
