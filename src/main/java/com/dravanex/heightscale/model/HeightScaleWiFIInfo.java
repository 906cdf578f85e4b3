/*
 * Holds a height scale's Wi-Fi name, password, IP address, MAC address and server address, and
 * carries them across a Parcel. writeToParcel writes the five strings in field order, and CREATOR
 * reads them back in that same order. Adding or moving a field means changing both methods
 * together.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HeightScaleWiFIInfo implements Parcelable {

   public String ssid;        //wifi名称
   public String password;    //wifi密码
   public String ipAddress;   //wifi ip
   public String macAddress;  //wifi mac
   public String serverAddress; //wifi 连接域名



   public HeightScaleWiFIInfo() {
   }

   public static final Creator<HeightScaleWiFIInfo> CREATOR = new Creator<HeightScaleWiFIInfo>() {
      @Override
      public HeightScaleWiFIInfo createFromParcel(Parcel source) {
         HeightScaleWiFIInfo info = new HeightScaleWiFIInfo();
         info.ssid = source.readString();
         info.password = source.readString();
         info.ipAddress = source.readString();
         info.macAddress = source.readString();
         info.serverAddress = source.readString();
         return info;
      }

      @Override
      public HeightScaleWiFIInfo[] newArray(int size) {
         return new HeightScaleWiFIInfo[size];
      }
   };

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Parcel.writeString accepts null, so a field left unset reads back as null rather than as
      // an empty string.
      dest.writeString(this.ssid);
      dest.writeString(this.password);
      dest.writeString(this.ipAddress);
      dest.writeString(this.macAddress);
      dest.writeString(this.serverAddress);
   }

   public HeightScaleWiFIInfo(int i) {
   }
}
