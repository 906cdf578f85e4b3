/*
 * Two gender constants with no codes or methods attached.
 */
package com.dravanex.qnble.constant;

public enum Gender {

   MALE,
   FEMALE
}
