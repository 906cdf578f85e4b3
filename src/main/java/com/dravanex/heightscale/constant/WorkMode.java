/*
 * Decodes a device byte into a work mode: only byte 2 gives FAT, and any other byte defaults to
 * WEIGHT.
 */
package com.dravanex.heightscale.constant;

public enum WorkMode {
   WEIGHT(0x1),        //体重模式
   FAT(0x2);           //体脂模式

   private final int code;

   WorkMode(int state) {
      this.code = state;
   }

   public static WorkMode createWorkMode(byte code) {
      if (code == (byte) 2) {
         return FAT;
      }
      return WEIGHT;
   }

   public int getCode() {
      return code;
   }
}
