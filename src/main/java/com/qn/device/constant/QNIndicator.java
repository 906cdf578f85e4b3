/*
 * Declares no constants or methods, so it only names a type.
 */
package com.qn.device.constant;

public interface QNIndicator {
}
