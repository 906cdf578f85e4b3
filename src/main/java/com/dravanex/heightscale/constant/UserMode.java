/*
 * Decodes a device byte into a user mode: 0xFF gives NO_CHANGE, 1 gives BUSINESS, 2 gives
 * BAR_CODE, and every other byte, including 0, gives FAMILY.
 */
package com.dravanex.heightscale.constant;

/**
 * 用户模式
 */
public enum UserMode {
   FAMILY(0x0),         //家庭模式
   BUSINESS(0x1),       //商用模式
   BAR_CODE(0x2),       //条码会员模式
   NO_CHANGE(0xFF);

   private final int code;

   UserMode(int state) {
      this.code = state;
   }

   public static UserMode createUserMode(byte code) {
      // The cast matters because the int literal 0xFF is 255, while a byte holding those bits is
      // -1.
      if (code == (byte) 0xFF) {
         return NO_CHANGE;
      } else if (code == (byte) 1) {
         return BUSINESS;
      } else if (code == (byte) 2) {
         return BAR_CODE;
      }
      return FAMILY;
   }

   public int getCode() {
      return code;
   }
}
