package com.qn.device.listener;

/**
 * Empty common supertype of QNUserScaleDataListener and QNWspScaleDataListener.
 */
public interface QNScaleDataListener {
}
