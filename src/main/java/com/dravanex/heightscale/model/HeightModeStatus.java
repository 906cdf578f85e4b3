/*
 * Bundles the scale's current user mode, work mode and record-storage mode, and carries them
 * across a Parcel. Each enum is written as its ordinal, with -1 for null. CREATOR reads the three
 * ints back in the same order and indexes values() with them. The ordinal is written, not the
 * device code from getCode, so reordering any enum's constants changes what an already written
 * parcel decodes to.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.heightscale.constant.StorageMeaMode;
import com.dravanex.heightscale.constant.UserMode;
import com.dravanex.heightscale.constant.WorkMode;

/**
 * 身高秤当前工作模式、用户模式、存储测量记录模式
 */
public class HeightModeStatus implements Parcelable {

   public UserMode userMode;         //用户模式
   public WorkMode workMode;         //工作模式
   public StorageMeaMode storageMeaMode;   //存储测量记录模式

   public HeightModeStatus(UserMode userMode, WorkMode workMode, StorageMeaMode storageMeaMode) {
      this.userMode = userMode;
      this.workMode = workMode;
      this.storageMeaMode = storageMeaMode;
   }

   public HeightModeStatus() {
   }

   public static final Creator<HeightModeStatus> CREATOR = new Creator<HeightModeStatus>() {

      @Override
      public HeightModeStatus createFromParcel(Parcel parcel) {
         HeightModeStatus modeStatus = new HeightModeStatus();

         modeStatus.userMode = null;
         modeStatus.workMode = null;
         modeStatus.storageMeaMode = null;

         int index = parcel.readInt();
         // -1 restores null, and any other value is used as an ordinal; for example, WorkMode.FAT
         // is written as 1 and read back as values()[1]. A value outside the enum's range throws
         // ArrayIndexOutOfBoundsException.
         modeStatus.userMode = index == -1 ? null : UserMode.values()[index];
         index = parcel.readInt();
         modeStatus.workMode = index == -1 ? null : WorkMode.values()[index];
         index = parcel.readInt();
         modeStatus.storageMeaMode = index == -1 ? null : StorageMeaMode.values()[index];

         return modeStatus;
      }

      @Override
      public HeightModeStatus[] newArray(int i) {
         return new HeightModeStatus[i];
      }
   };

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      parcel.writeInt(userMode == null ? -1 : userMode.ordinal());
      parcel.writeInt(workMode == null ? -1 : workMode.ordinal());
      parcel.writeInt(storageMeaMode == null ? -1 : storageMeaMode.ordinal());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("{\"HeightModeStatus\": ");
      // A null mode is appended as the text null inside the quotes, e.g. {"HeightModeStatus":
      // {"userMode": "FAMILY", "workMode": "WEIGHT", "storageMeaMode": "null"}}.
      builder.append("{\"userMode\": \"").append(userMode).append("\"");
      builder.append(", \"workMode\": \"").append(workMode).append("\"");
      builder.append(", \"storageMeaMode\": \"").append(storageMeaMode).append("\"");
      builder.append("}");
      builder.append("}");
      return builder.toString();
   }
}
