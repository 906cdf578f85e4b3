/*
 * Declares an empty utility class for tape code, with no members.
 */
package com.dravanex.tape.util;

public class TapeUtils {

}
