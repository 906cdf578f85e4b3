/*
 * Holds four success flags, for weight unit, height unit, voice set and user mode changes, and
 * carries them across a Parcel. writeToParcel stores each flag as one byte, 1 or 0. CREATOR reads
 * the bytes back in the same order, so the field order in both methods must change together.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompatHeightScaleConfigResult implements Parcelable {
   //更改体重单位
   public boolean changeWeightUnitResult;

   //更改身高单位
   public boolean changeHeightUnitResult;

   //更改语音方案
   public boolean changeVoiceSetResult;

   //更改用户模式
   public boolean changeUserModeResult;


   public CompatHeightScaleConfigResult() {
   }

   public static final Creator<CompatHeightScaleConfigResult> CREATOR =
         new Creator<CompatHeightScaleConfigResult>() {


            @Override
            public CompatHeightScaleConfigResult createFromParcel(Parcel source) {
               CompatHeightScaleConfigResult info = new CompatHeightScaleConfigResult();
               // Any nonzero byte reads as true. The four reads follow the write order: weight,
               // height, voice, user mode.
               info.changeWeightUnitResult = source.readByte() != 0;
               info.changeHeightUnitResult = source.readByte() != 0;
               info.changeVoiceSetResult = source.readByte() != 0;
               info.changeUserModeResult = source.readByte() != 0;
               return info;
            }

            @Override
            public CompatHeightScaleConfigResult[] newArray(int size) {
               return new CompatHeightScaleConfigResult[size];
            }
         };

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (changeWeightUnitResult ? 1 : 0));
      dest.writeByte((byte) (changeHeightUnitResult ? 1 : 0));
      dest.writeByte((byte) (changeVoiceSetResult ? 1 : 0));
      dest.writeByte((byte) (changeUserModeResult ? 1 : 0));
   }

   @Override
   public final String toString() {
      // Builds a nested JSON-shaped string by hand with the booleans unquoted, e.g.
      // {"CompatHeightScaleConfigResult": {"changeWeightUnitResult":true,
      // "changeHeightUnitResult":false, ...}}.
      StringBuilder builder = new StringBuilder();
      builder.append("{\"CompatHeightScaleConfigResult\": ");
      builder.append("{\"changeWeightUnitResult\":").append(changeWeightUnitResult);
      builder.append(", \"changeHeightUnitResult\":").append(changeHeightUnitResult);
      builder.append(", \"changeVoiceSetResult\":").append(changeVoiceSetResult);
      builder.append(", \"changeUserModeResult\":").append(changeUserModeResult);
      builder.append("}");
      builder.append("}");
      return builder.toString();
   }

   public CompatHeightScaleConfigResult(int i) {
   }
}
