/*
 * Declares an empty utility class that has no members.
 */
package com.qn.device.out;

public class QNUtils {
}
