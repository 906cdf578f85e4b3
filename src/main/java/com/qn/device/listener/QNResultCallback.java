/*
 * Single-method callback that reports an outcome as a String errorCode rather than an int.
 */
package com.qn.device.listener;

public interface QNResultCallback {
    public void onResult(String errorCode);
}
