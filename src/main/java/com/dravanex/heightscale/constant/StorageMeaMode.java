/*
 * Decodes a device byte into a record-storage mode: byte 1 gives WEIGHT, byte 2 gives FAT, and any
 * other byte falls back to NOT_SUPPORT.
 */
package com.dravanex.heightscale.constant;

public enum StorageMeaMode {
   NOT_SUPPORT(0x0),        //0:不支持
   WEIGHT(0x1),        //1:体重
   FAT(0x2);       //2:体脂

   private final int code;

   StorageMeaMode(int code) {
      this.code = code;
   }

   public static StorageMeaMode createStorageMeaMode(byte code) {
      if (code == (byte) 1) {
         return WEIGHT;
      } else if (code == (byte) 2) {
         return FAT;
      }
      return NOT_SUPPORT;
   }

   public int getCode() {
      return code;
   }
}
