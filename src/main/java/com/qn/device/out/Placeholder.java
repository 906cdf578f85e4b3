/*
 * Declares an empty public class; it has no declared members.
 */
package com.qn.device.out;

public class Placeholder {
}
